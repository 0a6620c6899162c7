/*
 * Holds typed references to the eight child views of the fragment_reward_earned layout, whose root
 * is a RelativeLayout. The inflate overloads inflate R.layout.fragment_reward_earned, optionally
 * add it to a parent, and pass it to bind. bind resolves each view by id in a fixed order and
 * builds the instance only when every lookup succeeds; otherwise it throws, naming the first id it
 * could not find. The public fields are final and are set once, in the private constructor.
 */
package com.app.magicmoneyguest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.ui.CustomButtonVarelaRegular;
import com.app.magicmoneyguest.ui.CustomTextViewCenturyBold;
import com.app.magicmoneyguest.ui.CustomTextViewVarelaRegular;

public final class FragmentRewardEarnedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButtonVarelaRegular btnRedeem;

  @NonNull
  public final ImageView imgBasket;

  @NonNull
  public final ImageView imgMoreThan1000;

  @NonNull
  public final LinearLayout linMainLayout;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout relBasket;

  @NonNull
  public final CustomTextViewCenturyBold txtCollectedStars;

  @NonNull
  public final CustomTextViewVarelaRegular txtTotalStars;

  /**
   * Only bind calls this, so each argument is a view already checked for null.
   */
  private FragmentRewardEarnedBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonVarelaRegular btnRedeem, @NonNull ImageView imgBasket,
      @NonNull ImageView imgMoreThan1000, @NonNull LinearLayout linMainLayout,
      @NonNull ProgressBar progressbar, @NonNull RelativeLayout relBasket,
      @NonNull CustomTextViewCenturyBold txtCollectedStars,
      @NonNull CustomTextViewVarelaRegular txtTotalStars) {
    this.rootView = rootView;
    this.btnRedeem = btnRedeem;
    this.imgBasket = imgBasket;
    this.imgMoreThan1000 = imgMoreThan1000;
    this.linMainLayout = linMainLayout;
    this.progressbar = progressbar;
    this.relBasket = relBasket;
    this.txtCollectedStars = txtCollectedStars;
    this.txtTotalStars = txtTotalStars;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardEarnedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardEarnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only supplies layout params, and attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_reward_earned, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here, so a parent is
      // required whenever attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardEarnedBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are missing, only the first in
      // this order is reported.
      id = R.id.btnRedeem;
      CustomButtonVarelaRegular btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.imgBasket;
      ImageView imgBasket = ViewBindings.findChildViewById(rootView, id);
      if (imgBasket == null) {
        break missingId;
      }

      id = R.id.imgMoreThan1000;
      ImageView imgMoreThan1000 = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreThan1000 == null) {
        break missingId;
      }

      id = R.id.linMainLayout;
      LinearLayout linMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (linMainLayout == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.relBasket;
      RelativeLayout relBasket = ViewBindings.findChildViewById(rootView, id);
      if (relBasket == null) {
        break missingId;
      }

      id = R.id.txtCollectedStars;
      CustomTextViewCenturyBold txtCollectedStars = ViewBindings.findChildViewById(rootView, id);
      if (txtCollectedStars == null) {
        break missingId;
      }

      id = R.id.txtTotalStars;
      CustomTextViewVarelaRegular txtTotalStars = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalStars == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; another root type throws
      // ClassCastException. The arguments follow the constructor's order, and the two ImageViews
      // share a type, so swapping them would still compile.
      return new FragmentRewardEarnedBinding((RelativeLayout) rootView, btnRedeem, imgBasket,
          imgMoreThan1000, linMainLayout, progressbar, relBasket, txtCollectedStars, txtTotalStars);
    }
    // Reached only by a break; for example, if progressbar is missing, id holds R.id.progressbar,
    // relBasket and the two text views are never looked up, and the message names progressbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_redeem_eticket layout, whose root is a LinearLayout holding eight required
 * children, among them a ViewPager, three images and two nested LinearLayouts. Callers go through
 * inflate or wrap an existing root with bind. Either way, bind finds each child by id and throws
 * with the id's resource name on the first absent one. Otherwise it passes all eight to the
 * private constructor, and the resulting fields are final and non-null.
 */
package com.app.magicmoneyguest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.ui.CustomTextViewVarelaRegular;

public final class ActivityRedeemEticketBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the received root view to that type; a root of any
   * other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgActionLeft;

  @NonNull
  public final ImageView imgEticketNext;

  @NonNull
  public final ImageView imgEticketPrevious;

  @NonNull
  public final LinearLayout linDots;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final RelativeLayout relTicket;

  @NonNull
  public final CustomTextViewVarelaRegular txtTicketCount;

  /**
   * An androidx ViewPager; the binding only exposes it, and adapters or page listeners are set by
   * whoever uses the binding.
   */
  @NonNull
  public final ViewPager viewPagerTicket;

  private ActivityRedeemEticketBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgActionLeft, @NonNull ImageView imgEticketNext,
      @NonNull ImageView imgEticketPrevious, @NonNull LinearLayout linDots,
      @NonNull LinearLayout linMain, @NonNull RelativeLayout relTicket,
      @NonNull CustomTextViewVarelaRegular txtTicketCount,
      @NonNull ViewPager viewPagerTicket) {
    this.rootView = rootView;
    this.imgActionLeft = imgActionLeft;
    this.imgEticketNext = imgEticketNext;
    this.imgEticketPrevious = imgEticketPrevious;
    this.linDots = linDots;
    this.linMain = linMain;
    this.relTicket = relTicket;
    this.txtTicketCount = txtTicketCount;
    this.viewPagerTicket = viewPagerTicket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root is created without a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityRedeemEticketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemEticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs.
    // Attaching is done separately by addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_redeem_eticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemEticketBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out with id holding that view's id. For example, if linDots
    // is missing, the first three lookups succeed, and the later ones never run.
    missingId: {
      id = R.id.imgActionLeft;
      ImageView imgActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgActionLeft == null) {
        break missingId;
      }

      id = R.id.imgEticketNext;
      ImageView imgEticketNext = ViewBindings.findChildViewById(rootView, id);
      if (imgEticketNext == null) {
        break missingId;
      }

      id = R.id.imgEticketPrevious;
      ImageView imgEticketPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgEticketPrevious == null) {
        break missingId;
      }

      id = R.id.linDots;
      LinearLayout linDots = ViewBindings.findChildViewById(rootView, id);
      if (linDots == null) {
        break missingId;
      }

      id = R.id.linMain;
      LinearLayout linMain = ViewBindings.findChildViewById(rootView, id);
      if (linMain == null) {
        break missingId;
      }

      id = R.id.relTicket;
      RelativeLayout relTicket = ViewBindings.findChildViewById(rootView, id);
      if (relTicket == null) {
        break missingId;
      }

      id = R.id.txtTicketCount;
      CustomTextViewVarelaRegular txtTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketCount == null) {
        break missingId;
      }

      id = R.id.viewPagerTicket;
      ViewPager viewPagerTicket = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTicket == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views, so every constructor argument is
      // non-null.
      return new ActivityRedeemEticketBinding((LinearLayout) rootView, imgActionLeft,
          imgEticketNext, imgEticketPrevious, linDots, linMain, relTicket, txtTicketCount,
          viewPagerTicket);
    }
    // getResourceName converts the failing numeric id into a readable name, so the
    // NullPointerException message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_load_on_pbp layout, so calling code can use
 * them without doing its own id lookups. Either inflate path builds the view tree and passes its
 * root to bind, and bind can also be called on a tree that already exists. bind resolves eight
 * required children by id in a fixed order and constructs the binding only when every one is
 * found. Otherwise it throws a NullPointerException naming the first missing id, so a constructed
 * binding never holds a null view reference.
 */
package com.app.magicmoneyguest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.ui.CustomButtonVarelaRegular;
import com.app.magicmoneyguest.ui.CustomTextViewCenturyBold;

public final class ActivityLoadOnPbpBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is the same object bind was given, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linBottomButton;

  @NonNull
  public final LinearLayout linCustomCredits;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerViewPlans;

  @NonNull
  public final CustomTextViewCenturyBold txtCustomCreditLabel;

  @NonNull
  public final CustomTextViewCenturyBold txtFees;

  @NonNull
  public final CustomTextViewCenturyBold txtLooseCredit;

  @NonNull
  public final CustomButtonVarelaRegular txtPay;

  /**
   * Private, so instances come only from bind, after all eight lookups have returned non-null
   * views.
   */
  private ActivityLoadOnPbpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linBottomButton, @NonNull LinearLayout linCustomCredits,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerViewPlans,
      @NonNull CustomTextViewCenturyBold txtCustomCreditLabel,
      @NonNull CustomTextViewCenturyBold txtFees, @NonNull CustomTextViewCenturyBold txtLooseCredit,
      @NonNull CustomButtonVarelaRegular txtPay) {
    this.rootView = rootView;
    this.linBottomButton = linBottomButton;
    this.linCustomCredits = linCustomCredits;
    this.progressbar = progressbar;
    this.recyclerViewPlans = recyclerViewPlans;
    this.txtCustomCreditLabel = txtCustomCreditLabel;
    this.txtFees = txtFees;
    this.txtLooseCredit = txtLooseCredit;
    this.txtPay = txtPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadOnPbpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadOnPbpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root instead of parent, which is what
    // bind needs; parent, when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_load_on_pbp, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadOnPbpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block past the return and lands on the throw. For
    // example, a layout without txtFees reaches the throw with id equal to R.id.txtFees.
    missingId: {
      id = R.id.linBottomButton;
      LinearLayout linBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (linBottomButton == null) {
        break missingId;
      }

      id = R.id.linCustomCredits;
      LinearLayout linCustomCredits = ViewBindings.findChildViewById(rootView, id);
      if (linCustomCredits == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlans;
      RecyclerView recyclerViewPlans = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlans == null) {
        break missingId;
      }

      id = R.id.txtCustomCreditLabel;
      CustomTextViewCenturyBold txtCustomCreditLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomCreditLabel == null) {
        break missingId;
      }

      id = R.id.txtFees;
      CustomTextViewCenturyBold txtFees = ViewBindings.findChildViewById(rootView, id);
      if (txtFees == null) {
        break missingId;
      }

      id = R.id.txtLooseCredit;
      CustomTextViewCenturyBold txtLooseCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtLooseCredit == null) {
        break missingId;
      }

      id = R.id.txtPay;
      CustomButtonVarelaRegular txtPay = ViewBindings.findChildViewById(rootView, id);
      if (txtPay == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityLoadOnPbpBinding((LinearLayout) rootView, linBottomButton,
          linCustomCredits, progressbar, recyclerViewPlans, txtCustomCreditLabel, txtFees,
          txtLooseCredit, txtPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

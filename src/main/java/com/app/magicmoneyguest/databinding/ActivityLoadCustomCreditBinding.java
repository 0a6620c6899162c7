/*
 * Gives typed access to the custom-credit layout's root and six required child views, including a
 * pay button, a seek bar and three text views. Each inflate overload builds the tree and calls
 * bind. bind resolves the children by id in order, stops at the first one missing to throw with
 * its name, and otherwise constructs the binding.
 */
package com.app.magicmoneyguest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.ui.CustomButtonVarelaRegular;
import com.app.magicmoneyguest.ui.CustomTextViewCenturyBold;

public final class ActivityLoadCustomCreditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButtonVarelaRegular btnPay;

  /**
   * A LinearLayout child distinct from the root, which is also a LinearLayout; getRoot returns the
   * root, not this.
   */
  @NonNull
  public final LinearLayout linBottomLayout;

  /**
   * Found here only; its range and listener are not set in this class.
   */
  @NonNull
  public final SeekBar seekBarCredit;

  @NonNull
  public final CustomTextViewCenturyBold txtCustomCredit;

  @NonNull
  public final CustomTextViewCenturyBold txtFees;

  @NonNull
  public final CustomTextViewCenturyBold txtLabelCredit;

  /**
   * Private, so only bind creates instances, after all six views are found.
   */
  private ActivityLoadCustomCreditBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtonVarelaRegular btnPay, @NonNull LinearLayout linBottomLayout,
      @NonNull SeekBar seekBarCredit, @NonNull CustomTextViewCenturyBold txtCustomCredit,
      @NonNull CustomTextViewCenturyBold txtFees, @NonNull CustomTextViewCenturyBold txtLabelCredit) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.linBottomLayout = linBottomLayout;
    this.seekBarCredit = seekBarCredit;
    this.txtCustomCredit = txtCustomCredit;
    this.txtFees = txtFees;
    this.txtLabelCredit = txtLabelCredit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadCustomCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root is neither attached nor given layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadCustomCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached regardless of attachToParent; the addView below attaches it and needs
    // parent to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_load_custom_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadCustomCreditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnPay;
      CustomButtonVarelaRegular btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.linBottomLayout;
      LinearLayout linBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (linBottomLayout == null) {
        break missingId;
      }

      id = R.id.seekBarCredit;
      SeekBar seekBarCredit = ViewBindings.findChildViewById(rootView, id);
      if (seekBarCredit == null) {
        break missingId;
      }

      id = R.id.txtCustomCredit;
      CustomTextViewCenturyBold txtCustomCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomCredit == null) {
        break missingId;
      }

      id = R.id.txtFees;
      CustomTextViewCenturyBold txtFees = ViewBindings.findChildViewById(rootView, id);
      if (txtFees == null) {
        break missingId;
      }

      id = R.id.txtLabelCredit;
      CustomTextViewCenturyBold txtLabelCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelCredit == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException.
      return new ActivityLoadCustomCreditBinding((LinearLayout) rootView, btnPay, linBottomLayout,
          seekBarCredit, txtCustomCredit, txtFees, txtLabelCredit);
    }
    // E.g. if txtFees is missing, btnPay through txtCustomCredit are found, the fifth check breaks
    // out, and the message ends with id/txtFees.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

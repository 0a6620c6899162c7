/*
 * Binds the six child views of the activity_welcome_pay_via_phone layout, among them a button, an
 * ImageView, a LinearLayout and three text views, to public final fields. The inflate overloads
 * create the tree and hand its root to bind. bind checks the ids one by one and builds the binding
 * through the private constructor only when none is missing.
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

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.ui.CustomButtonCenturyGothicBold;
import com.app.magicmoneyguest.ui.CustomTextViewCenturyBold;
import com.app.magicmoneyguest.ui.CustomTextViewVarelaRegular;

public final class ActivityWelcomePayViaPhoneBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButtonCenturyGothicBold btnAccept;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout linFees;

  @NonNull
  public final CustomTextViewCenturyBold txtActivationCharge;

  @NonNull
  public final CustomTextViewVarelaRegular txtDescription;

  @NonNull
  public final CustomTextViewVarelaRegular txtFees;

  /**
   * Assigns each reference as given; code outside this class cannot call it.
   */
  private ActivityWelcomePayViaPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonCenturyGothicBold btnAccept, @NonNull ImageView imgClose,
      @NonNull LinearLayout linFees, @NonNull CustomTextViewCenturyBold txtActivationCharge,
      @NonNull CustomTextViewVarelaRegular txtDescription,
      @NonNull CustomTextViewVarelaRegular txtFees) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.imgClose = imgClose;
    this.linFees = linFees;
    this.txtActivationCharge = txtActivationCharge;
    this.txtDescription = txtDescription;
    this.txtFees = txtFees;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomePayViaPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Default form: no parent and nothing attached, with the same lookups as the longer overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomePayViaPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome_pay_via_phone, parent, false);
    // Never attaches during inflation; the manual addView below applies the caller's choice and
    // still leaves the inflated root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById call searches below rootView, from btnAccept first to txtFees last, so
   * a layout lacking both imgClose and txtFees reports imgClose.
   */
  @NonNull
  public static ActivityWelcomePayViaPhoneBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAccept;
      CustomButtonCenturyGothicBold btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.linFees;
      LinearLayout linFees = ViewBindings.findChildViewById(rootView, id);
      if (linFees == null) {
        break missingId;
      }

      id = R.id.txtActivationCharge;
      CustomTextViewCenturyBold txtActivationCharge = ViewBindings.findChildViewById(rootView, id);
      if (txtActivationCharge == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      CustomTextViewVarelaRegular txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtFees;
      CustomTextViewVarelaRegular txtFees = ViewBindings.findChildViewById(rootView, id);
      if (txtFees == null) {
        break missingId;
      }

      // Reached only when all six views exist; a root that is not a RelativeLayout fails this
      // cast.
      return new ActivityWelcomePayViaPhoneBinding((RelativeLayout) rootView, btnAccept, imgClose,
          linFees, txtActivationCharge, txtDescription, txtFees);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, so the failing layout can be matched to the missing
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

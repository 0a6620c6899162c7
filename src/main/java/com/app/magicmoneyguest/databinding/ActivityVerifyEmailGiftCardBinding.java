/*
 * Binds the ten child views of the activity_verify_email_gift_card layout to public final fields,
 * so callers reach each one without a fresh lookup. Both inflate overloads turn the layout into a
 * view tree and pass its root to bind. bind finds every child by id in a fixed order and is the
 * only caller of the private constructor. A binding is either complete, with no null field, or
 * never created, since bind throws on the first id it cannot find.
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
import com.app.magicmoneyguest.ui.CustomButtonVarelaRegular;
import com.app.magicmoneyguest.ui.CustomEditTextVarelaRegular;
import com.app.magicmoneyguest.ui.CustomTextViewVarelaRegular;

public final class ActivityVerifyEmailGiftCardBinding implements ViewBinding {
  /**
   * Kept as the concrete RelativeLayout so getRoot returns it without a cast; bind does that cast
   * once.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButtonVarelaRegular btnConfirmEmail;

  @NonNull
  public final CustomButtonVarelaRegular btnOkayGreat;

  @NonNull
  public final CustomEditTextVarelaRegular edtEmailID;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgClearEmail;

  @NonNull
  public final ImageView imgSuccessFailure;

  @NonNull
  public final LinearLayout linGetEmail;

  @NonNull
  public final LinearLayout linSuccess;

  @NonNull
  public final CustomTextViewVarelaRegular txtReloadedCredits;

  @NonNull
  public final CustomTextViewVarelaRegular txtSubTitleMessage;

  /**
   * Private, so each instance comes from bind after every argument was checked against null.
   */
  private ActivityVerifyEmailGiftCardBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonVarelaRegular btnConfirmEmail,
      @NonNull CustomButtonVarelaRegular btnOkayGreat,
      @NonNull CustomEditTextVarelaRegular edtEmailID, @NonNull ImageView imgBackground,
      @NonNull ImageView imgClearEmail, @NonNull ImageView imgSuccessFailure,
      @NonNull LinearLayout linGetEmail, @NonNull LinearLayout linSuccess,
      @NonNull CustomTextViewVarelaRegular txtReloadedCredits,
      @NonNull CustomTextViewVarelaRegular txtSubTitleMessage) {
    this.rootView = rootView;
    this.btnConfirmEmail = btnConfirmEmail;
    this.btnOkayGreat = btnOkayGreat;
    this.edtEmailID = edtEmailID;
    this.imgBackground = imgBackground;
    this.imgClearEmail = imgClearEmail;
    this.imgSuccessFailure = imgSuccessFailure;
    this.linGetEmail = linGetEmail;
    this.linSuccess = linSuccess;
    this.txtReloadedCredits = txtReloadedCredits;
    this.txtSubTitleMessage = txtSubTitleMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyEmailGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against any container;
    // use the other overload when they should be.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyEmailGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; parent is passed only so LayoutInflater can build matching layout
    // parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_verify_email_gift_card, parent, false);
    // Asking to attach with a null parent fails on addView, so a parent is required whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyEmailGiftCardBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the field order: if both btnConfirmEmail and imgClearEmail were absent, id
      // would hold R.id.btnConfirmEmail at the break, so the error names only that first one.
      id = R.id.btnConfirmEmail;
      CustomButtonVarelaRegular btnConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmEmail == null) {
        break missingId;
      }

      id = R.id.btnOkayGreat;
      CustomButtonVarelaRegular btnOkayGreat = ViewBindings.findChildViewById(rootView, id);
      if (btnOkayGreat == null) {
        break missingId;
      }

      id = R.id.edtEmailID;
      CustomEditTextVarelaRegular edtEmailID = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailID == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgClearEmail;
      ImageView imgClearEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgClearEmail == null) {
        break missingId;
      }

      id = R.id.imgSuccessFailure;
      ImageView imgSuccessFailure = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccessFailure == null) {
        break missingId;
      }

      id = R.id.linGetEmail;
      LinearLayout linGetEmail = ViewBindings.findChildViewById(rootView, id);
      if (linGetEmail == null) {
        break missingId;
      }

      id = R.id.linSuccess;
      LinearLayout linSuccess = ViewBindings.findChildViewById(rootView, id);
      if (linSuccess == null) {
        break missingId;
      }

      id = R.id.txtReloadedCredits;
      CustomTextViewVarelaRegular txtReloadedCredits = ViewBindings.findChildViewById(rootView, id);
      if (txtReloadedCredits == null) {
        break missingId;
      }

      id = R.id.txtSubTitleMessage;
      CustomTextViewVarelaRegular txtSubTitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitleMessage == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the root itself must be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new ActivityVerifyEmailGiftCardBinding((RelativeLayout) rootView, btnConfirmEmail,
          btnOkayGreat, edtEmailID, imgBackground, imgClearEmail, imgSuccessFailure, linGetEmail,
          linSuccess, txtReloadedCredits, txtSubTitleMessage);
    }
    // getResourceName turns the numeric id back into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

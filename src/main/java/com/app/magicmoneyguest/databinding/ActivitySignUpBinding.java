/*
 * Gives typed access to the eleven required children of R.layout.activity_sign_up, which sit under
 * a LinearLayout root: a button, four edit texts and six image views. Both inflate overloads
 * delegate to bind, which checks the IDs one by one in declaration order and throws on the first
 * absent one. Otherwise bind passes every reference to the private constructor. The binding stores
 * nothing but these view references.
 */
package com.app.magicmoneyguest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.ui.CustomButtonVarelaRegular;
import com.app.magicmoneyguest.ui.CustomEditTextVarelaRegular;

/**
 * All eleven public fields are final and non-null, because bind throws before construction if any
 * lookup returns null.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButtonVarelaRegular btnJoinNow;

  @NonNull
  public final CustomEditTextVarelaRegular edtConfirmPassword;

  @NonNull
  public final CustomEditTextVarelaRegular edtEmail;

  @NonNull
  public final CustomEditTextVarelaRegular edtFullName;

  @NonNull
  public final CustomEditTextVarelaRegular edtPassword;

  @NonNull
  public final ImageView imgClearConfirmPassword;

  @NonNull
  public final ImageView imgClearEmail;

  @NonNull
  public final ImageView imgClearFullName;

  @NonNull
  public final ImageView imgClearPassword;

  @NonNull
  public final ImageView imgFbLogin;

  @NonNull
  public final ImageView imgGoogleLogin;

  /**
   * Several parameters share a type (four CustomEditTextVarelaRegular, six ImageView), so a
   * swapped argument would still compile. bind passes them in exactly this order.
   */
  private ActivitySignUpBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtonVarelaRegular btnJoinNow,
      @NonNull CustomEditTextVarelaRegular edtConfirmPassword,
      @NonNull CustomEditTextVarelaRegular edtEmail,
      @NonNull CustomEditTextVarelaRegular edtFullName,
      @NonNull CustomEditTextVarelaRegular edtPassword,
      @NonNull ImageView imgClearConfirmPassword, @NonNull ImageView imgClearEmail,
      @NonNull ImageView imgClearFullName, @NonNull ImageView imgClearPassword,
      @NonNull ImageView imgFbLogin, @NonNull ImageView imgGoogleLogin) {
    this.rootView = rootView;
    this.btnJoinNow = btnJoinNow;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtEmail = edtEmail;
    this.edtFullName = edtFullName;
    this.edtPassword = edtPassword;
    this.imgClearConfirmPassword = imgClearConfirmPassword;
    this.imgClearEmail = imgClearEmail;
    this.imgClearFullName = imgClearFullName;
    this.imgClearPassword = imgClearPassword;
    this.imgFbLogin = imgFbLogin;
    this.imgGoogleLogin = imgGoogleLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, inflation produces a detached root without container layout params, so
   * getRoot() has to be added to a container by the caller.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so LayoutInflater returns the layout root that bind needs.
   * Attaching, if requested, happens through addView and needs a non-null parent.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Example: if the first five views exist but imgClearConfirmPassword does not, id equals
    // R.id.imgClearConfirmPassword at the break. The five references already found are discarded
    // along with the exception.
    missingId: {
      id = R.id.btnJoinNow;
      CustomButtonVarelaRegular btnJoinNow = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinNow == null) {
        break missingId;
      }

      id = R.id.edtConfirmPassword;
      CustomEditTextVarelaRegular edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      CustomEditTextVarelaRegular edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtFullName;
      CustomEditTextVarelaRegular edtFullName = ViewBindings.findChildViewById(rootView, id);
      if (edtFullName == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      CustomEditTextVarelaRegular edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.imgClearConfirmPassword;
      ImageView imgClearConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgClearConfirmPassword == null) {
        break missingId;
      }

      id = R.id.imgClearEmail;
      ImageView imgClearEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgClearEmail == null) {
        break missingId;
      }

      id = R.id.imgClearFullName;
      ImageView imgClearFullName = ViewBindings.findChildViewById(rootView, id);
      if (imgClearFullName == null) {
        break missingId;
      }

      id = R.id.imgClearPassword;
      ImageView imgClearPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgClearPassword == null) {
        break missingId;
      }

      id = R.id.imgFbLogin;
      ImageView imgFbLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgFbLogin == null) {
        break missingId;
      }

      id = R.id.imgGoogleLogin;
      ImageView imgGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgGoogleLogin == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only here, after every child lookup. A root of another class
      // therefore passes all eleven lookups and then fails with ClassCastException.
      return new ActivitySignUpBinding((LinearLayout) rootView, btnJoinNow, edtConfirmPassword,
          edtEmail, edtFullName, edtPassword, imgClearConfirmPassword, imgClearEmail,
          imgClearFullName, imgClearPassword, imgFbLogin, imgGoogleLogin);
    }
    // The message joins the fixed prefix with the full resource name. For example, it ends in
    // id/edtEmail if edtEmail was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

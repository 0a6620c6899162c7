/*
 * Gives typed access to eight views of the activity_log_in layout through final fields set once in
 * the private constructor. inflate builds the layout and hands its root to bind, which can also
 * wrap a tree created elsewhere. bind looks the children up by id in the same order the fields are
 * declared and returns a binding only when all are present. The first missing one aborts with a
 * NullPointerException carrying its resource name, so the references of a binding never change
 * after creation and are never null.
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
import com.app.magicmoneyguest.ui.CustomTextViewVarelaRegular;

public final class ActivityLogInBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout, exactly the view bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButtonVarelaRegular btnLogin;

  @NonNull
  public final CustomEditTextVarelaRegular edtPassword;

  @NonNull
  public final CustomEditTextVarelaRegular edtUsername;

  @NonNull
  public final ImageView imgClearPassword;

  @NonNull
  public final ImageView imgClearUsername;

  @NonNull
  public final ImageView imgFbLogin;

  @NonNull
  public final ImageView imgGoogleLogin;

  @NonNull
  public final CustomTextViewVarelaRegular txtForgotPassword;

  private ActivityLogInBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtonVarelaRegular btnLogin, @NonNull CustomEditTextVarelaRegular edtPassword,
      @NonNull CustomEditTextVarelaRegular edtUsername, @NonNull ImageView imgClearPassword,
      @NonNull ImageView imgClearUsername, @NonNull ImageView imgFbLogin,
      @NonNull ImageView imgGoogleLogin, @NonNull CustomTextViewVarelaRegular txtForgotPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.edtPassword = edtPassword;
    this.edtUsername = edtUsername;
    this.imgClearPassword = imgClearPassword;
    this.imgClearUsername = imgClearUsername;
    this.imgFbLogin = imgFbLogin;
    this.imgGoogleLogin = imgGoogleLogin;
    this.txtForgotPassword = txtForgotPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root receives no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned View is the layout root itself, the object bind must
    // receive; attachment is handled separately below.
    View root = inflater.inflate(R.layout.activity_log_in, parent, false);
    if (attachToParent) {
      // parent must be non-null here; with attachToParent true and a null parent this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogInBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Control leaves this block by break only on a null lookup; reaching its end means every view
    // was found and the return runs.
    missingId: {
      id = R.id.btnLogin;
      // findChildViewById searches the children of rootView for the id. The assignment also casts,
      // so a view with this id but another class would fail with ClassCastException.
      CustomButtonVarelaRegular btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      CustomEditTextVarelaRegular edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtUsername;
      CustomEditTextVarelaRegular edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.imgClearPassword;
      ImageView imgClearPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgClearPassword == null) {
        break missingId;
      }

      id = R.id.imgClearUsername;
      ImageView imgClearUsername = ViewBindings.findChildViewById(rootView, id);
      if (imgClearUsername == null) {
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

      id = R.id.txtForgotPassword;
      CustomTextViewVarelaRegular txtForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, matching the layout's expected top-level element.
      return new ActivityLogInBinding((LinearLayout) rootView, btnLogin, edtPassword, edtUsername,
          imgClearPassword, imgClearUsername, imgFbLogin, imgGoogleLogin, txtForgotPassword);
    }
    // Converts the numeric id into its package:type/entry name; for example, a missing edtPassword
    // yields a message ending in id/edtPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

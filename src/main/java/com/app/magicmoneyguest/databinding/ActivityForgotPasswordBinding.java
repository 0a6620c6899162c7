/*
 * Gives typed access to the forgot-password layout's root and three required child views. Both
 * inflate overloads build the view tree from the layout resource and pass its root to bind. bind
 * looks each child up by id in a fixed order, then either constructs the binding or throws naming
 * the first id not found. bind also works on a root inflated elsewhere.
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

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButtonVarelaRegular btnResetPassword;

  @NonNull
  public final CustomEditTextVarelaRegular edtEmail;

  @NonNull
  public final ImageView imgClearEmail;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtonVarelaRegular btnResetPassword,
      @NonNull CustomEditTextVarelaRegular edtEmail, @NonNull ImageView imgClearEmail) {
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.edtEmail = edtEmail;
    this.imgClearEmail = imgClearEmail;
  }

  /**
   * Hands back the root passed to bind, narrowed from View to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches below with addView, so parent only lends layout parameters;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnResetPassword;
      CustomButtonVarelaRegular btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      CustomEditTextVarelaRegular edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.imgClearEmail;
      ImageView imgClearEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgClearEmail == null) {
        break missingId;
      }

      return new ActivityForgotPasswordBinding((LinearLayout) rootView, btnResetPassword, edtEmail,
          imgClearEmail);
    }
    // E.g. when btnResetPassword is found but edtEmail is not, id still holds R.id.edtEmail and
    // the message ends with id/edtEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the navigation-header layout the same way: inflate builds the view from the nav_header
 * resource, and bind finds the email and name text views by ID. bind fails with a
 * NullPointerException naming the first absent view, and casts the root, so the root must be a
 * LinearLayout.
 */
package com.app.magicmoneyguest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.ui.CustomTextViewVarelaRegular;

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextViewVarelaRegular txtEmail;

  @NonNull
  public final CustomTextViewVarelaRegular txtName;

  private NavHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextViewVarelaRegular txtEmail, @NonNull CustomTextViewVarelaRegular txtName) {
    this.rootView = rootView;
    this.txtEmail = txtEmail;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout params; calling with attachToParent true and a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so the break leaves it on the missing view's ID; txtEmail is
    // checked first, so if both views are missing only txtEmail is named.
    missingId: {
      id = R.id.txtEmail;
      CustomTextViewVarelaRegular txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtName;
      CustomTextViewVarelaRegular txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new NavHeaderBinding((LinearLayout) rootView, txtEmail, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

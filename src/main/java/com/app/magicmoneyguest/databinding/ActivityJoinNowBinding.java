/*
 * Gives typed access to the join-now layout's root and five required child views, among them a
 * Facebook login button and two images. Both inflate overloads inflate the layout and defer to
 * bind. bind finds each child by id in a fixed order and constructs the binding only when none is
 * missing, else throws naming the first missing id.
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
import com.facebook.login.widget.LoginButton;

public final class ActivityJoinNowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButtonVarelaRegular btnJoinNow;

  /**
   * Looked up by R.id.facebook_button rather than a matching id name, so a layout id rename must
   * be mirrored in bind.
   */
  @NonNull
  public final LoginButton facebookButton;

  @NonNull
  public final ImageView imgFbLogin;

  @NonNull
  public final ImageView imgGoogleLogin;

  @NonNull
  public final LinearLayout linLogin;

  /**
   * Private; bind calls it only after all five lookups returned a view.
   */
  private ActivityJoinNowBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonVarelaRegular btnJoinNow, @NonNull LoginButton facebookButton,
      @NonNull ImageView imgFbLogin, @NonNull ImageView imgGoogleLogin,
      @NonNull LinearLayout linLogin) {
    this.rootView = rootView;
    this.btnJoinNow = btnJoinNow;
    this.facebookButton = facebookButton;
    this.imgFbLogin = imgFbLogin;
    this.imgGoogleLogin = imgGoogleLogin;
    this.linLogin = linLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when attachToParent is true, so addView below is the single
    // attach step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_join_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinNowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnJoinNow;
      CustomButtonVarelaRegular btnJoinNow = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinNow == null) {
        break missingId;
      }

      id = R.id.facebook_button;
      LoginButton facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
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

      id = R.id.linLogin;
      LinearLayout linLogin = ViewBindings.findChildViewById(rootView, id);
      if (linLogin == null) {
        break missingId;
      }

      // Cast requires a RelativeLayout root, or a ClassCastException is thrown.
      return new ActivityJoinNowBinding((RelativeLayout) rootView, btnJoinNow, facebookButton,
          imgFbLogin, imgGoogleLogin, linLogin);
    }
    // E.g. if only imgGoogleLogin is missing, the first three lookups succeed and the message ends
    // with id/imgGoogleLogin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

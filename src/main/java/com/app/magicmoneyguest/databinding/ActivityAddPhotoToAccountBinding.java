/*
 * Binds the add-photo screen layout, whose root is a RelativeLayout, into an object exposing one
 * button, a back image and two text views. Callers get an instance either by inflating the layout
 * or by passing an existing root view to bind. Both paths reach bind, which checks the four
 * children in declaration order and throws on the first one it cannot find. On success every field
 * is non-null and refers to a view inside the root returned by getRoot.
 */
package com.app.magicmoneyguest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.ui.CustomButtonVarelaRegular;
import com.app.magicmoneyguest.ui.CustomTextViewVarelaRegular;

public final class ActivityAddPhotoToAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButtonVarelaRegular btnAddPhotos;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final CustomTextViewVarelaRegular txtBandAddedMsg;

  @NonNull
  public final CustomTextViewVarelaRegular txtSkip;

  private ActivityAddPhotoToAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonVarelaRegular btnAddPhotos, @NonNull ImageView imgBack,
      @NonNull CustomTextViewVarelaRegular txtBandAddedMsg,
      @NonNull CustomTextViewVarelaRegular txtSkip) {
    this.rootView = rootView;
    this.btnAddPhotos = btnAddPhotos;
    this.imgBack = imgBack;
    this.txtBandAddedMsg = txtBandAddedMsg;
    this.txtSkip = txtSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root gets no layout params from a container and is left detached for
   * the caller to add.
   */
  @NonNull
  public static ActivityAddPhotoToAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through the inflater. When attachToParent is true the root is added
   * afterwards with addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivityAddPhotoToAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_photo_to_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPhotoToAccountBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // Lookups run in the order btnAddPhotos, imgBack, txtBandAddedMsg, txtSkip. If both imgBack
    // and txtSkip are missing, the break happens with id set to imgBack, so only that name appears
    // in the exception.
    missingId: {
      id = R.id.btnAddPhotos;
      CustomButtonVarelaRegular btnAddPhotos = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhotos == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.txtBandAddedMsg;
      CustomTextViewVarelaRegular txtBandAddedMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtBandAddedMsg == null) {
        break missingId;
      }

      id = R.id.txtSkip;
      CustomTextViewVarelaRegular txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, otherwise ClassCastException is thrown
      // after all lookups succeed.
      return new ActivityAddPhotoToAccountBinding((RelativeLayout) rootView, btnAddPhotos, imgBack,
          txtBandAddedMsg, txtSkip);
    }
    // Reached only through a break, so id names the child that was not found. getResourceName
    // gives the package:type/entry form, and an id unknown to the resources would raise
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_photo_verification layout, whose RelativeLayout root holds a CameraView,
 * three ImageViews, a nested RelativeLayout and two text views. inflate creates the layout and
 * delegates to bind. bind resolves each child by id and fails with the missing id's resource name
 * if any is absent; otherwise it passes all seven to the private constructor, which stores them as
 * final fields.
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
import com.app.magicmoneyguest.ui.CustomTextViewVarelaRegular;
import com.google.android.cameraview.CameraView;

public final class ActivityPhotoVerificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The CameraView type comes from the com.google.android.cameraview package. The binding only
   * holds the reference; nothing here starts or stops the camera.
   */
  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgCapture;

  @NonNull
  public final ImageView imgChangeCamera;

  @NonNull
  public final RelativeLayout relActionBar;

  @NonNull
  public final CustomTextViewVarelaRegular txtActionTitle;

  @NonNull
  public final CustomTextViewVarelaRegular txtVerificationText;

  private ActivityPhotoVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraView camera, @NonNull ImageView imgCancel, @NonNull ImageView imgCapture,
      @NonNull ImageView imgChangeCamera, @NonNull RelativeLayout relActionBar,
      @NonNull CustomTextViewVarelaRegular txtActionTitle,
      @NonNull CustomTextViewVarelaRegular txtVerificationText) {
    this.rootView = rootView;
    this.camera = camera;
    this.imgCancel = imgCancel;
    this.imgCapture = imgCapture;
    this.imgChangeCamera = imgChangeCamera;
    this.relActionBar = relActionBar;
    this.txtActionTitle = txtActionTitle;
    this.txtVerificationText = txtVerificationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent is used for layout params and nothing is
   * attached.
   */
  @NonNull
  public static ActivityPhotoVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own root element. If attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_photo_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoVerificationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order. For example, if camera is missing, no other lookup happens and
    // the error names camera.
    missingId: {
      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgCapture;
      ImageView imgCapture = ViewBindings.findChildViewById(rootView, id);
      if (imgCapture == null) {
        break missingId;
      }

      id = R.id.imgChangeCamera;
      ImageView imgChangeCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeCamera == null) {
        break missingId;
      }

      id = R.id.relActionBar;
      RelativeLayout relActionBar = ViewBindings.findChildViewById(rootView, id);
      if (relActionBar == null) {
        break missingId;
      }

      id = R.id.txtActionTitle;
      CustomTextViewVarelaRegular txtActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtActionTitle == null) {
        break missingId;
      }

      id = R.id.txtVerificationText;
      CustomTextViewVarelaRegular txtVerificationText = ViewBindings.findChildViewById(rootView, id);
      if (txtVerificationText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, which matches getRoot's declared return
      // type.
      return new ActivityPhotoVerificationBinding((RelativeLayout) rootView, camera, imgCancel,
          imgCapture, imgChangeCamera, relActionBar, txtActionTitle, txtVerificationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

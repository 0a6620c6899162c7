/*
 * Binds the photo-capture screen layout, a RelativeLayout root, into one object. It exposes a
 * CameraView, three image views, an inner RelativeLayout and two text views. Callers inflate the
 * layout or pass an existing root to bind, and both routes end in bind. bind finds the seven
 * children by id in declaration order and throws a NullPointerException naming the first one
 * absent, so a returned instance has every field set.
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

public final class ActivityCapturePhotosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgCapture;

  @NonNull
  public final ImageView imgChangeCamera;

  /**
   * Held only as a plain RelativeLayout, so its own children are not checked as a group. The title
   * text view is found separately by its own id.
   */
  @NonNull
  public final RelativeLayout relActionBar;

  @NonNull
  public final CustomTextViewVarelaRegular txtActionTitle;

  @NonNull
  public final CustomTextViewVarelaRegular txtBandDetails;

  /**
   * Private so that only bind constructs instances, after each child has been found non-null.
   */
  private ActivityCapturePhotosBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraView camera, @NonNull ImageView imgCancel, @NonNull ImageView imgCapture,
      @NonNull ImageView imgChangeCamera, @NonNull RelativeLayout relActionBar,
      @NonNull CustomTextViewVarelaRegular txtActionTitle,
      @NonNull CustomTextViewVarelaRegular txtBandDetails) {
    this.rootView = rootView;
    this.camera = camera;
    this.imgCancel = imgCancel;
    this.imgCapture = imgCapture;
    this.imgChangeCamera = imgChangeCamera;
    this.relActionBar = relActionBar;
    this.txtActionTitle = txtActionTitle;
    this.txtBandDetails = txtBandDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so no parent-derived layout params are applied and the root stays detached.
   */
  @NonNull
  public static ActivityCapturePhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after inflation rather than by the inflater. A true
   * attachToParent therefore requires a non-null parent.
   */
  @NonNull
  public static ActivityCapturePhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_capture_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCapturePhotosBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // Lookups go camera, imgCancel, imgCapture, imgChangeCamera, relActionBar, txtActionTitle,
    // txtBandDetails. id is overwritten before each, so a break leaves it naming the first missing
    // child, and the remaining lookups are skipped.
    missingId: {
      id = R.id.camera;
      // The found view is cast to CameraView by the assignment, so a different view class under
      // this id throws ClassCastException.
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

      id = R.id.txtBandDetails;
      CustomTextViewVarelaRegular txtBandDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtBandDetails == null) {
        break missingId;
      }

      // All seven children are non-null here. The root must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new ActivityCapturePhotosBinding((RelativeLayout) rootView, camera, imgCancel,
          imgCapture, imgChangeCamera, relActionBar, txtActionTitle, txtBandDetails);
    }
    // Only reached by a break, so id is the missing child. Its resource name is fetched and put
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

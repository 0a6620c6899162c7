/*
 * Binds the full-view barcode layout, a RelativeLayout root, into an object holding a close image,
 * an image button and the code image. The inflate methods produce the view tree and pass its root
 * to bind, which is also callable on an existing tree. bind looks up the three children in a fixed
 * order and builds the object only if none is missing.
 */
package com.app.magicmoneyguest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.magicmoneyguest.R;

public final class ActivityBarcodeFullviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * Declared as ImageButton rather than ImageView, so the view under this id must be an
   * ImageButton or binding fails with ClassCastException.
   */
  @NonNull
  public final ImageButton imgGpayPass;

  @NonNull
  public final ImageView imgQrCode;

  private ActivityBarcodeFullviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageButton imgGpayPass,
      @NonNull ImageView imgQrCode) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgGpayPass = imgGpayPass;
    this.imgQrCode = imgQrCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeFullviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation but is attached to only through addView.
   * That call needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityBarcodeFullviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_barcode_fullview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeFullviewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // The first id whose lookup returns null is kept in id and reported. If imgClose is missing,
    // neither later child is searched.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgGpayPass;
      ImageButton imgGpayPass = ViewBindings.findChildViewById(rootView, id);
      if (imgGpayPass == null) {
        break missingId;
      }

      id = R.id.imgQrCode;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityBarcodeFullviewBinding((RelativeLayout) rootView, imgClose, imgGpayPass,
          imgQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

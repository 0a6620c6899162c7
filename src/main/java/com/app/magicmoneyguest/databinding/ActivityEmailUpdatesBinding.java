/*
 * Wraps the inflated email-updates layout and keeps direct references to its two buttons, preview
 * image and message text. Both inflate methods build the view tree and pass it to bind. Bind looks
 * up each required child by id and either returns a fully populated binding or throws, naming the
 * first view it could not find. Every field is set once in the private constructor, so a binding
 * never holds a null view.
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

public final class ActivityEmailUpdatesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButtonVarelaRegular btnAbsolutely;

  @NonNull
  public final CustomButtonVarelaRegular btnRatherNo;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final CustomTextViewVarelaRegular txtBandAddedMsg;

  private ActivityEmailUpdatesBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonVarelaRegular btnAbsolutely,
      @NonNull CustomButtonVarelaRegular btnRatherNo, @NonNull ImageView imgPreview,
      @NonNull CustomTextViewVarelaRegular txtBandAddedMsg) {
    this.rootView = rootView;
    this.btnAbsolutely = btnAbsolutely;
    this.btnRatherNo = btnRatherNo;
    this.imgPreview = imgPreview;
    this.txtBandAddedMsg = txtBandAddedMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated with no parent to supply layout parameters, and it
    // is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root detached while still letting a given parent supply layout
    // parameters. The root is added by hand below only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_email_updates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailUpdatesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      id = R.id.btnAbsolutely;
      CustomButtonVarelaRegular btnAbsolutely = ViewBindings.findChildViewById(rootView, id);
      if (btnAbsolutely == null) {
        break missingId;
      }

      id = R.id.btnRatherNo;
      CustomButtonVarelaRegular btnRatherNo = ViewBindings.findChildViewById(rootView, id);
      if (btnRatherNo == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.txtBandAddedMsg;
      CustomTextViewVarelaRegular txtBandAddedMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtBandAddedMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout, even when
      // every child was found.
      return new ActivityEmailUpdatesBinding((RelativeLayout) rootView, btnAbsolutely, btnRatherNo,
          imgPreview, txtBandAddedMsg);
    }
    // Example: if btnAbsolutely exists but btnRatherNo does not, id still holds R.id.btnRatherNo
    // here. The message then ends with the full resource name, in the form package:id/btnRatherNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

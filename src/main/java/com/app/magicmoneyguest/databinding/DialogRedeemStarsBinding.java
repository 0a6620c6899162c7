/*
 * Binds the four child views of the dialog_redeem_stars layout (a button, an ImageView, a
 * ProgressBar and a text view) under a RelativeLayout root. inflate builds the view tree and calls
 * bind, which finds all four ids in order and returns the binding, or throws naming the first one
 * missing.
 */
package com.app.magicmoneyguest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.ui.CustomButtonVarelaRegular;
import com.app.magicmoneyguest.ui.CustomTextViewVarelaRegular;

public final class DialogRedeemStarsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButtonVarelaRegular btnClose;

  @NonNull
  public final ImageView imgBarcode;

  @NonNull
  public final ProgressBar progressbarDialog;

  @NonNull
  public final CustomTextViewVarelaRegular txtBarcodeNumber;

  /**
   * Only bind calls this, once all four lookups have succeeded.
   */
  private DialogRedeemStarsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonVarelaRegular btnClose, @NonNull ImageView imgBarcode,
      @NonNull ProgressBar progressbarDialog,
      @NonNull CustomTextViewVarelaRegular txtBarcodeNumber) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgBarcode = imgBarcode;
    this.progressbarDialog = progressbarDialog;
    this.txtBarcodeNumber = txtBarcodeNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedeemStarsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, leaving it to the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedeemStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes layout parameters; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_redeem_stars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btnClose, imgBarcode, progressbarDialog and txtBarcodeNumber in that order; if only
   * progressbarDialog is absent, the first two are found and the third breaks out with its id.
   */
  @NonNull
  public static DialogRedeemStarsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnClose;
      CustomButtonVarelaRegular btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgBarcode;
      ImageView imgBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imgBarcode == null) {
        break missingId;
      }

      id = R.id.progressbarDialog;
      ProgressBar progressbarDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressbarDialog == null) {
        break missingId;
      }

      id = R.id.txtBarcodeNumber;
      CustomTextViewVarelaRegular txtBarcodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtBarcodeNumber == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout for this cast to succeed.
      return new DialogRedeemStarsBinding((RelativeLayout) rootView, btnClose, imgBarcode,
          progressbarDialog, txtBarcodeNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so bind's @NonNull result holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of R.layout.activity_scan_reciept. Both inflate overloads funnel
 * into bind, which resolves the child IDs in a fixed order. It stops at the first one not found
 * and throws with that ID's resource name; otherwise it hands all references to the private
 * constructor. A returned binding only holds references into that one hierarchy and keeps no
 * further state.
 */
package com.app.magicmoneyguest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.ui.CustomEditTextVarelaRegular;
import com.app.magicmoneyguest.ui.CustomTextViewVarelaRegular;

/**
 * Binding for the scan receipt layout. Its root is a FrameLayout, and getRoot returns that type.
 * All eleven child views are required.
 */
public final class ActivityScanRecieptBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast to FrameLayout, so a root of any other class
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomEditTextVarelaRegular edtBarcode;

  /**
   * This is distinct from the root even though it has the same class. It is a descendant found by
   * R.id.frameBarcodeView, because the lookup never matches the root itself.
   */
  @NonNull
  public final FrameLayout frameBarcodeView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgChangeCamera;

  @NonNull
  public final ImageView imgClearBarcode;

  @NonNull
  public final LinearLayout linManualView;

  @NonNull
  public final RelativeLayout relActionBar;

  @NonNull
  public final RelativeLayout relBarcodeView;

  @NonNull
  public final CustomTextViewVarelaRegular txtActionTitle;

  @NonNull
  public final CustomTextViewVarelaRegular txtNotes;

  @NonNull
  public final CustomTextViewVarelaRegular txtUseKeyBoard;

  /**
   * Private so that bind is the only way to build an instance. It copies the references without
   * checking them.
   */
  private ActivityScanRecieptBinding(@NonNull FrameLayout rootView,
      @NonNull CustomEditTextVarelaRegular edtBarcode, @NonNull FrameLayout frameBarcodeView,
      @NonNull ImageView imgCancel, @NonNull ImageView imgChangeCamera,
      @NonNull ImageView imgClearBarcode, @NonNull LinearLayout linManualView,
      @NonNull RelativeLayout relActionBar, @NonNull RelativeLayout relBarcodeView,
      @NonNull CustomTextViewVarelaRegular txtActionTitle,
      @NonNull CustomTextViewVarelaRegular txtNotes,
      @NonNull CustomTextViewVarelaRegular txtUseKeyBoard) {
    this.rootView = rootView;
    this.edtBarcode = edtBarcode;
    this.frameBarcodeView = frameBarcodeView;
    this.imgCancel = imgCancel;
    this.imgChangeCamera = imgChangeCamera;
    this.imgClearBarcode = imgClearBarcode;
    this.linManualView = linManualView;
    this.relActionBar = relActionBar;
    this.relBarcodeView = relBarcodeView;
    this.txtActionTitle = txtActionTitle;
    this.txtNotes = txtNotes;
    this.txtUseKeyBoard = txtUseKeyBoard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing null as parent means the root gets no container layout params, so the caller must
   * attach getRoot() itself.
   */
  @NonNull
  public static ActivityScanRecieptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is never told to attach, so it returns the inflated root rather than parent.
   * addView then attaches that root when requested, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityScanRecieptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_reciept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanRecieptBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Lookup order only decides which ID gets reported. For example, with edtBarcode present and
    // frameBarcodeView absent, the block is left at the second lookup and later IDs such as
    // imgCancel are never searched.
    missingId: {
      id = R.id.edtBarcode;
      // A view that has this ID but is not a CustomEditTextVarelaRegular fails with
      // ClassCastException at this assignment instead of taking the missing-ID path.
      CustomEditTextVarelaRegular edtBarcode = ViewBindings.findChildViewById(rootView, id);
      if (edtBarcode == null) {
        break missingId;
      }

      id = R.id.frameBarcodeView;
      FrameLayout frameBarcodeView = ViewBindings.findChildViewById(rootView, id);
      if (frameBarcodeView == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgChangeCamera;
      ImageView imgChangeCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeCamera == null) {
        break missingId;
      }

      id = R.id.imgClearBarcode;
      ImageView imgClearBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imgClearBarcode == null) {
        break missingId;
      }

      id = R.id.linManualView;
      LinearLayout linManualView = ViewBindings.findChildViewById(rootView, id);
      if (linManualView == null) {
        break missingId;
      }

      id = R.id.relActionBar;
      RelativeLayout relActionBar = ViewBindings.findChildViewById(rootView, id);
      if (relActionBar == null) {
        break missingId;
      }

      id = R.id.relBarcodeView;
      RelativeLayout relBarcodeView = ViewBindings.findChildViewById(rootView, id);
      if (relBarcodeView == null) {
        break missingId;
      }

      id = R.id.txtActionTitle;
      CustomTextViewVarelaRegular txtActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtActionTitle == null) {
        break missingId;
      }

      id = R.id.txtNotes;
      CustomTextViewVarelaRegular txtNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtNotes == null) {
        break missingId;
      }

      id = R.id.txtUseKeyBoard;
      CustomTextViewVarelaRegular txtUseKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (txtUseKeyBoard == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. Several constructor parameters share a type (three
      // ImageView, three CustomTextViewVarelaRegular), so the compiler cannot catch swapped
      // arguments and this order must match the parameter list.
      return new ActivityScanRecieptBinding((FrameLayout) rootView, edtBarcode, frameBarcodeView,
          imgCancel, imgChangeCamera, imgClearBarcode, linManualView, relActionBar, relBarcodeView,
          txtActionTitle, txtNotes, txtUseKeyBoard);
    }
    // getResourceName turns the int id into a readable resource name. For example, the message
    // ends in id/txtNotes when txtNotes is the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

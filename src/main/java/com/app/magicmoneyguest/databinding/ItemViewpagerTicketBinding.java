/*
 * Holds typed references to the six child views of the item_viewpager_ticket layout: two
 * ImageViews and four custom text views, under a LinearLayout root. The inflate overloads inflate
 * R.layout.item_viewpager_ticket and pass it to bind. bind resolves each view by id in a fixed
 * order, builds the instance only when all six are found, and otherwise throws, naming the first
 * missing id. The fields are final and set once, in the private constructor.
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
import com.app.magicmoneyguest.ui.CustomTextViewCenturyBold;
import com.app.magicmoneyguest.ui.CustomTextViewVarelaRegular;

public final class ItemViewpagerTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFairLogo;

  @NonNull
  public final ImageView imgPresoldBarcode;

  @NonNull
  public final CustomTextViewVarelaRegular txtBarcode;

  @NonNull
  public final CustomTextViewCenturyBold txtFairDate;

  @NonNull
  public final CustomTextViewCenturyBold txtFairName;

  @NonNull
  public final CustomTextViewCenturyBold txtPlanName;

  /**
   * Three consecutive parameters are all CustomTextViewCenturyBold, so passing txtFairDate,
   * txtFairName and txtPlanName out of order would compile but bind the wrong views; bind is the
   * only caller.
   */
  private ItemViewpagerTicketBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFairLogo, @NonNull ImageView imgPresoldBarcode,
      @NonNull CustomTextViewVarelaRegular txtBarcode, @NonNull CustomTextViewCenturyBold txtFairDate,
      @NonNull CustomTextViewCenturyBold txtFairName,
      @NonNull CustomTextViewCenturyBold txtPlanName) {
    this.rootView = rootView;
    this.imgFairLogo = imgFairLogo;
    this.imgPresoldBarcode = imgPresoldBarcode;
    this.txtBarcode = txtBarcode;
    this.txtFairDate = txtFairDate;
    this.txtFairName = txtFairName;
    this.txtPlanName = txtPlanName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewpagerTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewpagerTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only supplies layout params, and attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.item_viewpager_ticket, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewpagerTicketBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are missing, only the first in
      // this order is reported.
      id = R.id.imgFairLogo;
      ImageView imgFairLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgFairLogo == null) {
        break missingId;
      }

      id = R.id.imgPresoldBarcode;
      ImageView imgPresoldBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imgPresoldBarcode == null) {
        break missingId;
      }

      id = R.id.txtBarcode;
      CustomTextViewVarelaRegular txtBarcode = ViewBindings.findChildViewById(rootView, id);
      if (txtBarcode == null) {
        break missingId;
      }

      id = R.id.txtFairDate;
      CustomTextViewCenturyBold txtFairDate = ViewBindings.findChildViewById(rootView, id);
      if (txtFairDate == null) {
        break missingId;
      }

      id = R.id.txtFairName;
      CustomTextViewCenturyBold txtFairName = ViewBindings.findChildViewById(rootView, id);
      if (txtFairName == null) {
        break missingId;
      }

      id = R.id.txtPlanName;
      CustomTextViewCenturyBold txtPlanName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ItemViewpagerTicketBinding((LinearLayout) rootView, imgFairLogo, imgPresoldBarcode,
          txtBarcode, txtFairDate, txtFairName, txtPlanName);
    }
    // Reached only by a break; if txtBarcode is missing, id holds R.id.txtBarcode, the three later
    // text views are never looked up, and the message names txtBarcode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

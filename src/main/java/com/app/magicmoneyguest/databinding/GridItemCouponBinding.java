/*
 * Holds typed references to the eleven child views of the grid_item_coupon layout, under a
 * RelativeLayout root. The inflate overloads inflate R.layout.grid_item_coupon and pass it to
 * bind, which resolves every view by id before anything is constructed. When a lookup returns
 * null, bind stops there and throws with that view's resource name, so a returned instance always
 * has all eleven fields set. The fields are final and assigned once, in the private constructor.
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
import com.app.magicmoneyguest.ui.CustomTextViewCenturyBold;
import com.app.magicmoneyguest.ui.CustomTextViewCenturyReg;

public final class GridItemCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButtonVarelaRegular btnClaim;

  @NonNull
  public final ImageView imgCoupon;

  @NonNull
  public final ImageView imgDummy;

  @NonNull
  public final LinearLayout linCouponUnUsed;

  @NonNull
  public final LinearLayout linCouponUsed;

  @NonNull
  public final LinearLayout linMainLayout;

  @NonNull
  public final CustomTextViewCenturyBold txtCouponDetails;

  @NonNull
  public final CustomTextViewCenturyReg txtCouponTitle;

  @NonNull
  public final CustomTextViewCenturyBold txtDummy;

  @NonNull
  public final View viewHorizontalLineTop;

  @NonNull
  public final View viewVerticalLine;

  /**
   * Several parameters share a type (three LinearLayouts, two CustomTextViewCenturyBold, two
   * ImageViews, two Views), so the compiler cannot catch arguments passed in the wrong order; bind
   * is the only caller and must keep this order.
   */
  private GridItemCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonVarelaRegular btnClaim, @NonNull ImageView imgCoupon,
      @NonNull ImageView imgDummy, @NonNull LinearLayout linCouponUnUsed,
      @NonNull LinearLayout linCouponUsed, @NonNull LinearLayout linMainLayout,
      @NonNull CustomTextViewCenturyBold txtCouponDetails,
      @NonNull CustomTextViewCenturyReg txtCouponTitle,
      @NonNull CustomTextViewCenturyBold txtDummy, @NonNull View viewHorizontalLineTop,
      @NonNull View viewVerticalLine) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.imgCoupon = imgCoupon;
    this.imgDummy = imgDummy;
    this.linCouponUnUsed = linCouponUnUsed;
    this.linCouponUsed = linCouponUsed;
    this.linMainLayout = linMainLayout;
    this.txtCouponDetails = txtCouponDetails;
    this.txtCouponTitle = txtCouponTitle;
    this.txtDummy = txtDummy;
    this.viewHorizontalLineTop = viewHorizontalLineTop;
    this.viewVerticalLine = viewVerticalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only supplies layout params, and attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.grid_item_coupon, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemCouponBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are missing, only the first in
      // this order is reported.
      id = R.id.btnClaim;
      CustomButtonVarelaRegular btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.id.imgCoupon;
      ImageView imgCoupon = ViewBindings.findChildViewById(rootView, id);
      if (imgCoupon == null) {
        break missingId;
      }

      id = R.id.imgDummy;
      ImageView imgDummy = ViewBindings.findChildViewById(rootView, id);
      if (imgDummy == null) {
        break missingId;
      }

      id = R.id.linCouponUnUsed;
      LinearLayout linCouponUnUsed = ViewBindings.findChildViewById(rootView, id);
      if (linCouponUnUsed == null) {
        break missingId;
      }

      // Both linCouponUnUsed and linCouponUsed must be in the layout; a layout holding only one of
      // them fails bind.
      id = R.id.linCouponUsed;
      LinearLayout linCouponUsed = ViewBindings.findChildViewById(rootView, id);
      if (linCouponUsed == null) {
        break missingId;
      }

      id = R.id.linMainLayout;
      LinearLayout linMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (linMainLayout == null) {
        break missingId;
      }

      id = R.id.txtCouponDetails;
      CustomTextViewCenturyBold txtCouponDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponDetails == null) {
        break missingId;
      }

      id = R.id.txtCouponTitle;
      CustomTextViewCenturyReg txtCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponTitle == null) {
        break missingId;
      }

      id = R.id.txtDummy;
      CustomTextViewCenturyBold txtDummy = ViewBindings.findChildViewById(rootView, id);
      if (txtDummy == null) {
        break missingId;
      }

      id = R.id.viewHorizontalLineTop;
      View viewHorizontalLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLineTop == null) {
        break missingId;
      }

      id = R.id.viewVerticalLine;
      View viewVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. The arguments must match the
      // constructor's order: swapping txtCouponDetails and txtDummy, or the two Views, would
      // compile yet set the wrong fields.
      return new GridItemCouponBinding((RelativeLayout) rootView, btnClaim, imgCoupon, imgDummy,
          linCouponUnUsed, linCouponUsed, linMainLayout, txtCouponDetails, txtCouponTitle, txtDummy,
          viewHorizontalLineTop, viewVerticalLine);
    }
    // Reached only by a break; if txtCouponTitle is absent, id holds R.id.txtCouponTitle, the last
    // three views are never looked up, and the message names txtCouponTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

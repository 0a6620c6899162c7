/*
 * Binds the claim-coupon screen layout, a RelativeLayout root, into one object. It exposes three
 * images, four text views of three custom types, a divider view and a nested action bar binding.
 * The inflate methods create the tree and pass its root to bind. bind resolves ten ids in order
 * and, for the included action bar, delegates to ActivityActionbarBinding.bind so that bar's own
 * children are verified too. An instance is only returned when every lookup, the nested bind
 * included, succeeds.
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
import com.app.magicmoneyguest.ui.CustomTextViewCenturyBold;
import com.app.magicmoneyguest.ui.CustomTextViewCenturyReg;
import com.app.magicmoneyguest.ui.CustomTextViewVarelaRegular;

public final class ActivityClaimCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCouponWithPlan;

  @NonNull
  public final ImageView imgNormalCoupon;

  @NonNull
  public final ImageView imgPlanBarcode;

  /**
   * Holds a binding object rather than a view, so the action bar's Toolbar and children are
   * reached through its fields and getRoot.
   */
  @NonNull
  public final ActivityActionbarBinding layoutActionBar;

  @NonNull
  public final CustomTextViewVarelaRegular txtBarcodeNumber;

  @NonNull
  public final CustomTextViewCenturyBold txtCouponDetails;

  @NonNull
  public final CustomTextViewCenturyReg txtCouponTitle;

  @NonNull
  public final CustomTextViewCenturyReg txtFairName;

  @NonNull
  public final CustomTextViewCenturyReg txtShowBarcode;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private so that instances come only from bind, which passes the nested binding already built.
   */
  private ActivityClaimCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCouponWithPlan, @NonNull ImageView imgNormalCoupon,
      @NonNull ImageView imgPlanBarcode, @NonNull ActivityActionbarBinding layoutActionBar,
      @NonNull CustomTextViewVarelaRegular txtBarcodeNumber,
      @NonNull CustomTextViewCenturyBold txtCouponDetails,
      @NonNull CustomTextViewCenturyReg txtCouponTitle,
      @NonNull CustomTextViewCenturyReg txtFairName,
      @NonNull CustomTextViewCenturyReg txtShowBarcode, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgCouponWithPlan = imgCouponWithPlan;
    this.imgNormalCoupon = imgNormalCoupon;
    this.imgPlanBarcode = imgPlanBarcode;
    this.layoutActionBar = layoutActionBar;
    this.txtBarcodeNumber = txtBarcodeNumber;
    this.txtCouponDetails = txtCouponDetails;
    this.txtCouponTitle = txtCouponTitle;
    this.txtFairName = txtFairName;
    this.txtShowBarcode = txtShowBarcode;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClaimCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params only. When attachToParent is true it must be non-null,
   * since addView is then called on it.
   */
  @NonNull
  public static ActivityClaimCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_claim_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClaimCouponBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // id tracks the current lookup, so the first null result is the one reported. Later ids are
    // not searched once a break happens.
    missingId: {
      id = R.id.imgCouponWithPlan;
      ImageView imgCouponWithPlan = ViewBindings.findChildViewById(rootView, id);
      if (imgCouponWithPlan == null) {
        break missingId;
      }

      id = R.id.imgNormalCoupon;
      ImageView imgNormalCoupon = ViewBindings.findChildViewById(rootView, id);
      if (imgNormalCoupon == null) {
        break missingId;
      }

      id = R.id.imgPlanBarcode;
      ImageView imgPlanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imgPlanBarcode == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      // Looked up as a plain View because it is only handed on to the nested binding below.
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Calling the nested bind first means a missing child inside the action bar, such as
      // imgActionLeft, throws from that method with its own id. That error surfaces before any
      // later child of this layout is checked. The nested bind also throws ClassCastException if
      // this view is not a Toolbar.
      ActivityActionbarBinding binding_layoutActionBar = ActivityActionbarBinding.bind(layoutActionBar);

      id = R.id.txtBarcodeNumber;
      CustomTextViewVarelaRegular txtBarcodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtBarcodeNumber == null) {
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

      id = R.id.txtFairName;
      CustomTextViewCenturyReg txtFairName = ViewBindings.findChildViewById(rootView, id);
      if (txtFairName == null) {
        break missingId;
      }

      id = R.id.txtShowBarcode;
      CustomTextViewCenturyReg txtShowBarcode = ViewBindings.findChildViewById(rootView, id);
      if (txtShowBarcode == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only once all ten lookups and the nested bind have succeeded. The root must be a
      // RelativeLayout for the cast.
      return new ActivityClaimCouponBinding((RelativeLayout) rootView, imgCouponWithPlan,
          imgNormalCoupon, imgPlanBarcode, binding_layoutActionBar, txtBarcodeNumber,
          txtCouponDetails, txtCouponTitle, txtFairName, txtShowBarcode, viewLine);
    }
    // Reached only via a break, so id is the first missing direct lookup. Errors from the nested
    // action bar binding never get here because they are thrown inside that call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

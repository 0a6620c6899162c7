/*
 * Binds list_item_my_bands: a LinearLayout root containing an ImageButton, an ImageView, a
 * ShapeableImageView, two nested LinearLayouts, a RecyclerView, a VerticalTextView, eight
 * CustomTextViewVarelaRegular views and two plain Views. inflate creates the tree and calls bind.
 * bind looks up all 17 children by ID in declared order and returns a holder of them with the
 * root, or throws NullPointerException naming the first missing ID. Nothing here sets an adapter
 * or layout manager on the RecyclerView; the binding only holds references.
 */
package com.app.magicmoneyguest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.ui.CustomTextViewVarelaRegular;
import com.app.magicmoneyguest.ui.VerticalTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ListItemMyBandsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgBarcode;

  @NonNull
  public final ImageView imgCardType;

  @NonNull
  public final ShapeableImageView imgProfile;

  @NonNull
  public final LinearLayout linCardLeftBg;

  /**
   * Only the reference is held here; configuring the nested list is left to whoever uses the
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerGateAddons;

  /**
   * bind must find a LinearLayout under this ID; a view of another class fails the assignment with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout relCredit;

  @NonNull
  public final CustomTextViewVarelaRegular txtBalanceCredit;

  @NonNull
  public final CustomTextViewVarelaRegular txtBandUserName;

  @NonNull
  public final CustomTextViewVarelaRegular txtCardType;

  /**
   * The one text field typed as VerticalTextView, so the view found under txtFairName must be that
   * class.
   */
  @NonNull
  public final VerticalTextView txtFairName;

  @NonNull
  public final CustomTextViewVarelaRegular txtLabelCredits;

  @NonNull
  public final CustomTextViewVarelaRegular txtManageBand;

  @NonNull
  public final CustomTextViewVarelaRegular txtNoPlans;

  @NonNull
  public final CustomTextViewVarelaRegular txtReloadBand;

  @NonNull
  public final CustomTextViewVarelaRegular txtWristbandID;

  /**
   * Plain View fields accept any view class found under their IDs.
   */
  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  /**
   * Private; only bind calls it, after checking each of the 17 views against null.
   */
  private ListItemMyBandsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgBarcode, @NonNull ImageView imgCardType,
      @NonNull ShapeableImageView imgProfile, @NonNull LinearLayout linCardLeftBg,
      @NonNull RecyclerView recyclerGateAddons, @NonNull LinearLayout relCredit,
      @NonNull CustomTextViewVarelaRegular txtBalanceCredit,
      @NonNull CustomTextViewVarelaRegular txtBandUserName,
      @NonNull CustomTextViewVarelaRegular txtCardType,
      @NonNull VerticalTextView txtFairName,
      @NonNull CustomTextViewVarelaRegular txtLabelCredits,
      @NonNull CustomTextViewVarelaRegular txtManageBand,
      @NonNull CustomTextViewVarelaRegular txtNoPlans,
      @NonNull CustomTextViewVarelaRegular txtReloadBand,
      @NonNull CustomTextViewVarelaRegular txtWristbandID, @NonNull View viewDivider1,
      @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.imgBarcode = imgBarcode;
    this.imgCardType = imgCardType;
    this.imgProfile = imgProfile;
    this.linCardLeftBg = linCardLeftBg;
    this.recyclerGateAddons = recyclerGateAddons;
    this.relCredit = relCredit;
    this.txtBalanceCredit = txtBalanceCredit;
    this.txtBandUserName = txtBandUserName;
    this.txtCardType = txtCardType;
    this.txtFairName = txtFairName;
    this.txtLabelCredits = txtLabelCredits;
    this.txtManageBand = txtManageBand;
    this.txtNoPlans = txtNoPlans;
    this.txtReloadBand = txtReloadBand;
    this.txtWristbandID = txtWristbandID;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyBandsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyBandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the row; attaching happens via addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_my_bands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyBandsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // First of 17 lookups; they follow field order, and each failure stops the chain so later
      // IDs are not searched.
      id = R.id.imgBarcode;
      ImageButton imgBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imgBarcode == null) {
        break missingId;
      }

      id = R.id.imgCardType;
      ImageView imgCardType = ViewBindings.findChildViewById(rootView, id);
      if (imgCardType == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.linCardLeftBg;
      LinearLayout linCardLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (linCardLeftBg == null) {
        break missingId;
      }

      id = R.id.recyclerGateAddons;
      // The RecyclerView is found by the same ID lookup as the plain widgets, since the search
      // covers nested descendants of the root.
      RecyclerView recyclerGateAddons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGateAddons == null) {
        break missingId;
      }

      id = R.id.relCredit;
      LinearLayout relCredit = ViewBindings.findChildViewById(rootView, id);
      if (relCredit == null) {
        break missingId;
      }

      id = R.id.txtBalanceCredit;
      CustomTextViewVarelaRegular txtBalanceCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceCredit == null) {
        break missingId;
      }

      id = R.id.txtBandUserName;
      CustomTextViewVarelaRegular txtBandUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtBandUserName == null) {
        break missingId;
      }

      id = R.id.txtCardType;
      CustomTextViewVarelaRegular txtCardType = ViewBindings.findChildViewById(rootView, id);
      if (txtCardType == null) {
        break missingId;
      }

      id = R.id.txtFairName;
      VerticalTextView txtFairName = ViewBindings.findChildViewById(rootView, id);
      if (txtFairName == null) {
        break missingId;
      }

      id = R.id.txtLabelCredits;
      CustomTextViewVarelaRegular txtLabelCredits = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelCredits == null) {
        break missingId;
      }

      id = R.id.txtManageBand;
      CustomTextViewVarelaRegular txtManageBand = ViewBindings.findChildViewById(rootView, id);
      if (txtManageBand == null) {
        break missingId;
      }

      id = R.id.txtNoPlans;
      CustomTextViewVarelaRegular txtNoPlans = ViewBindings.findChildViewById(rootView, id);
      if (txtNoPlans == null) {
        break missingId;
      }

      id = R.id.txtReloadBand;
      CustomTextViewVarelaRegular txtReloadBand = ViewBindings.findChildViewById(rootView, id);
      if (txtReloadBand == null) {
        break missingId;
      }

      id = R.id.txtWristbandID;
      CustomTextViewVarelaRegular txtWristbandID = ViewBindings.findChildViewById(rootView, id);
      if (txtWristbandID == null) {
        break missingId;
      }

      id = R.id.viewDivider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.viewDivider2;
      // Last check; passing it means every lookup returned a view.
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ListItemMyBandsBinding((LinearLayout) rootView, imgBarcode, imgCardType, imgProfile,
          linCardLeftBg, recyclerGateAddons, relCredit, txtBalanceCredit, txtBandUserName,
          txtCardType, txtFairName, txtLabelCredits, txtManageBand, txtNoPlans, txtReloadBand,
          txtWristbandID, viewDivider1, viewDivider2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout missing txtNoPlans and viewDivider2 reports txtNoPlans, because it is
    // checked earlier in the chain.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

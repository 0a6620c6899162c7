/*
 * Binds the views of the activity_manage_wristband layout to typed, final fields so callers can
 * reach each widget without their own id lookups. Callers either use inflate, which builds the
 * layout from R.layout.activity_manage_wristband and then hands the root to bind, or call bind
 * directly on a view tree they already have. bind looks up every required id under the root in a
 * fixed order and fails fast with a NullPointerException naming the first id it cannot find. Once
 * built, an instance holds references to the same view objects found in the tree and adds no state
 * of its own.
 */
package com.app.magicmoneyguest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.ui.CustomEditTextVarelaRegular;
import com.app.magicmoneyguest.ui.CustomTextViewVarelaRegular;
import com.app.magicmoneyguest.ui.VerticalTextView;

/**
 * Implements ViewBinding so code that only knows that interface can still get the root through
 * getRoot; instances come only from bind, since the constructor is private.
 */
public final class ActivityManageWristbandBinding implements ViewBinding {
  /**
   * The inflated or supplied root, kept private and exposed through getRoot; bind casts the root
   * to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the app's own edit-text class, so bind requires the view with this id to be that
   * class or a subclass of it.
   */
  @NonNull
  public final CustomEditTextVarelaRegular edtBandUserName;

  @NonNull
  public final ImageView imgAddAnotherBand;

  @NonNull
  public final ImageView imgAutoReload;

  @NonNull
  public final ImageView imgCardTypeIcon;

  @NonNull
  public final ImageView imgEditName;

  @NonNull
  public final ImageView imgExpandBottom;

  /**
   * The only ImageButton among the img fields; the view with this id must be an ImageButton, not a
   * plain ImageView, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageButton imgGpayPass;

  @NonNull
  public final ImageView imgPauseResumeBand;

  @NonNull
  public final ImageView imgPayment;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final ImageView imgRedeemToGift;

  @NonNull
  public final ImageView imgReload;

  @NonNull
  public final ImageView imgRemoveBand;

  @NonNull
  public final ImageView imgReplaceBand;

  @NonNull
  public final ImageView imgReportIssue;

  @NonNull
  public final ImageView imgUsePhoneToPay;

  @NonNull
  public final ImageView imgVisitHistory;

  @NonNull
  public final LinearLayout linAddonsView;

  @NonNull
  public final LinearLayout linBandUsername;

  @NonNull
  public final LinearLayout linBottomMenus;

  @NonNull
  public final LinearLayout linFairNameLeft;

  @NonNull
  public final ScrollView mainScrollview;

  /**
   * Only a reference to the list view is kept; nothing here sets an adapter or layout manager, so
   * the caller must set both before any items show.
   */
  @NonNull
  public final RecyclerView recyclerGateAddons;

  @NonNull
  public final RelativeLayout relAddAnotherBand;

  @NonNull
  public final RelativeLayout relAutoReload;

  /**
   * Typed as LinearLayout despite its prefix, matching the lookup in bind; code that treats it as
   * a RelativeLayout will not compile.
   */
  @NonNull
  public final LinearLayout relCredit;

  @NonNull
  public final RelativeLayout relImageView;

  @NonNull
  public final RelativeLayout relPauseLost;

  @NonNull
  public final RelativeLayout relPayment;

  @NonNull
  public final RelativeLayout relRedeemToGift;

  @NonNull
  public final RelativeLayout relReload;

  @NonNull
  public final RelativeLayout relRemoveBand;

  @NonNull
  public final RelativeLayout relReplaceBand;

  @NonNull
  public final RelativeLayout relReportIssue;

  @NonNull
  public final RelativeLayout relUsePhoneToPay;

  @NonNull
  public final RelativeLayout relVisitHistory;

  @NonNull
  public final CustomTextViewVarelaRegular txtAutoReload;

  @NonNull
  public final CustomTextViewVarelaRegular txtAutoReloadOnOFF;

  @NonNull
  public final CustomTextViewVarelaRegular txtCreditBalance;

  @NonNull
  public final CustomTextViewVarelaRegular txtCreditLabel;

  @NonNull
  public final CustomTextViewVarelaRegular txtExpandLabel;

  /**
   * Uses the app's VerticalTextView class rather than the custom text view used by the other txt
   * fields, so its id must resolve to that class.
   */
  @NonNull
  public final VerticalTextView txtFairName;

  @NonNull
  public final CustomTextViewVarelaRegular txtPauseResumeBand;

  @NonNull
  public final CustomTextViewVarelaRegular txtPaymentMethod;

  @NonNull
  public final CustomTextViewVarelaRegular txtReload;

  @NonNull
  public final CustomTextViewVarelaRegular txtUsePhoneToPay;

  @NonNull
  public final CustomTextViewVarelaRegular txtWristbandRFID;

  /**
   * Private so every instance passes through bind's null checks; each parameter is stored
   * unchanged in the field of the same name.
   */
  private ActivityManageWristbandBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditTextVarelaRegular edtBandUserName,
      @NonNull ImageView imgAddAnotherBand, @NonNull ImageView imgAutoReload,
      @NonNull ImageView imgCardTypeIcon, @NonNull ImageView imgEditName,
      @NonNull ImageView imgExpandBottom, @NonNull ImageButton imgGpayPass,
      @NonNull ImageView imgPauseResumeBand, @NonNull ImageView imgPayment,
      @NonNull ImageView imgProfile, @NonNull ImageView imgQrCode,
      @NonNull ImageView imgRedeemToGift, @NonNull ImageView imgReload,
      @NonNull ImageView imgRemoveBand, @NonNull ImageView imgReplaceBand,
      @NonNull ImageView imgReportIssue, @NonNull ImageView imgUsePhoneToPay,
      @NonNull ImageView imgVisitHistory, @NonNull LinearLayout linAddonsView,
      @NonNull LinearLayout linBandUsername, @NonNull LinearLayout linBottomMenus,
      @NonNull LinearLayout linFairNameLeft, @NonNull ScrollView mainScrollview,
      @NonNull RecyclerView recyclerGateAddons, @NonNull RelativeLayout relAddAnotherBand,
      @NonNull RelativeLayout relAutoReload, @NonNull LinearLayout relCredit,
      @NonNull RelativeLayout relImageView, @NonNull RelativeLayout relPauseLost,
      @NonNull RelativeLayout relPayment, @NonNull RelativeLayout relRedeemToGift,
      @NonNull RelativeLayout relReload, @NonNull RelativeLayout relRemoveBand,
      @NonNull RelativeLayout relReplaceBand, @NonNull RelativeLayout relReportIssue,
      @NonNull RelativeLayout relUsePhoneToPay, @NonNull RelativeLayout relVisitHistory,
      @NonNull CustomTextViewVarelaRegular txtAutoReload,
      @NonNull CustomTextViewVarelaRegular txtAutoReloadOnOFF,
      @NonNull CustomTextViewVarelaRegular txtCreditBalance,
      @NonNull CustomTextViewVarelaRegular txtCreditLabel,
      @NonNull CustomTextViewVarelaRegular txtExpandLabel,
      @NonNull VerticalTextView txtFairName,
      @NonNull CustomTextViewVarelaRegular txtPauseResumeBand,
      @NonNull CustomTextViewVarelaRegular txtPaymentMethod,
      @NonNull CustomTextViewVarelaRegular txtReload,
      @NonNull CustomTextViewVarelaRegular txtUsePhoneToPay,
      @NonNull CustomTextViewVarelaRegular txtWristbandRFID) {
    // The argument list is positional, so a new field needs a matching parameter here and an
    // argument in the same place in bind's constructor call; where neighbouring types match, a
    // misplaced argument compiles but puts views in the wrong fields.
    this.rootView = rootView;
    this.edtBandUserName = edtBandUserName;
    this.imgAddAnotherBand = imgAddAnotherBand;
    this.imgAutoReload = imgAutoReload;
    this.imgCardTypeIcon = imgCardTypeIcon;
    this.imgEditName = imgEditName;
    this.imgExpandBottom = imgExpandBottom;
    this.imgGpayPass = imgGpayPass;
    this.imgPauseResumeBand = imgPauseResumeBand;
    this.imgPayment = imgPayment;
    this.imgProfile = imgProfile;
    this.imgQrCode = imgQrCode;
    this.imgRedeemToGift = imgRedeemToGift;
    this.imgReload = imgReload;
    this.imgRemoveBand = imgRemoveBand;
    this.imgReplaceBand = imgReplaceBand;
    this.imgReportIssue = imgReportIssue;
    this.imgUsePhoneToPay = imgUsePhoneToPay;
    this.imgVisitHistory = imgVisitHistory;
    this.linAddonsView = linAddonsView;
    this.linBandUsername = linBandUsername;
    this.linBottomMenus = linBottomMenus;
    this.linFairNameLeft = linFairNameLeft;
    this.mainScrollview = mainScrollview;
    this.recyclerGateAddons = recyclerGateAddons;
    this.relAddAnotherBand = relAddAnotherBand;
    this.relAutoReload = relAutoReload;
    this.relCredit = relCredit;
    this.relImageView = relImageView;
    this.relPauseLost = relPauseLost;
    this.relPayment = relPayment;
    this.relRedeemToGift = relRedeemToGift;
    this.relReload = relReload;
    this.relRemoveBand = relRemoveBand;
    this.relReplaceBand = relReplaceBand;
    this.relReportIssue = relReportIssue;
    this.relUsePhoneToPay = relUsePhoneToPay;
    this.relVisitHistory = relVisitHistory;
    this.txtAutoReload = txtAutoReload;
    this.txtAutoReloadOnOFF = txtAutoReloadOnOFF;
    this.txtCreditBalance = txtCreditBalance;
    this.txtCreditLabel = txtCreditLabel;
    this.txtExpandLabel = txtExpandLabel;
    this.txtFairName = txtFairName;
    this.txtPauseResumeBand = txtPauseResumeBand;
    this.txtPaymentMethod = txtPaymentMethod;
    this.txtReload = txtReload;
    this.txtUsePhoneToPay = txtUsePhoneToPay;
    this.txtWristbandRFID = txtWristbandRFID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind received, not a copy, so it can be handed to an
    // activity or a parent container directly.
    return rootView;
  }

  @NonNull
  public static ActivityManageWristbandBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageWristbandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true; a non-null parent
    // still lets the inflater build layout params for the root, and attaching is done by hand
    // below so the value returned here is always the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_manage_wristband, parent, false);
    // Attaching happens before bind, so if a required view is missing the root is already added to
    // parent when the NullPointerException is thrown.
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    // Hands the fresh tree to bind, which does all the id checks; inflate itself checks no views.
    return bind(root);
  }

  @NonNull
  public static ActivityManageWristbandBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that failed; a new
      // lookup added without updating id first would report the previous view's id instead.
      id = R.id.edtBandUserName;
      // findChildViewById searches the views under rootView for the id and returns it as the
      // variable's type; that cast is unchecked, so a view of the wrong class fails at this
      // assignment with a ClassCastException rather than reaching the null check.
      CustomEditTextVarelaRegular edtBandUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtBandUserName == null) {
        // Leaves the labelled block at once, skipping every later lookup and the constructor call,
        // so only the first missing id is ever reported.
        break missingId;
      }

      // Lookups run in the same order as the field declarations; this order decides which id is
      // named when several views are missing.
      id = R.id.imgAddAnotherBand;
      ImageView imgAddAnotherBand = ViewBindings.findChildViewById(rootView, id);
      if (imgAddAnotherBand == null) {
        break missingId;
      }

      id = R.id.imgAutoReload;
      ImageView imgAutoReload = ViewBindings.findChildViewById(rootView, id);
      if (imgAutoReload == null) {
        break missingId;
      }

      id = R.id.imgCardTypeIcon;
      ImageView imgCardTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCardTypeIcon == null) {
        break missingId;
      }

      id = R.id.imgEditName;
      ImageView imgEditName = ViewBindings.findChildViewById(rootView, id);
      if (imgEditName == null) {
        break missingId;
      }

      id = R.id.imgExpandBottom;
      ImageView imgExpandBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandBottom == null) {
        break missingId;
      }

      id = R.id.imgGpayPass;
      ImageButton imgGpayPass = ViewBindings.findChildViewById(rootView, id);
      if (imgGpayPass == null) {
        break missingId;
      }

      id = R.id.imgPauseResumeBand;
      ImageView imgPauseResumeBand = ViewBindings.findChildViewById(rootView, id);
      if (imgPauseResumeBand == null) {
        break missingId;
      }

      id = R.id.imgPayment;
      ImageView imgPayment = ViewBindings.findChildViewById(rootView, id);
      if (imgPayment == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      // Example: if the layout has no view with id imgQrCode, every lookup before it succeeds, id
      // is left as R.id.imgQrCode, the break skips the rest, and the error names imgQrCode even if
      // later views such as imgRedeemToGift are missing too.
      id = R.id.imgQrCode;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.imgRedeemToGift;
      ImageView imgRedeemToGift = ViewBindings.findChildViewById(rootView, id);
      if (imgRedeemToGift == null) {
        break missingId;
      }

      id = R.id.imgReload;
      ImageView imgReload = ViewBindings.findChildViewById(rootView, id);
      if (imgReload == null) {
        break missingId;
      }

      id = R.id.imgRemoveBand;
      ImageView imgRemoveBand = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveBand == null) {
        break missingId;
      }

      id = R.id.imgReplaceBand;
      ImageView imgReplaceBand = ViewBindings.findChildViewById(rootView, id);
      if (imgReplaceBand == null) {
        break missingId;
      }

      id = R.id.imgReportIssue;
      ImageView imgReportIssue = ViewBindings.findChildViewById(rootView, id);
      if (imgReportIssue == null) {
        break missingId;
      }

      id = R.id.imgUsePhoneToPay;
      ImageView imgUsePhoneToPay = ViewBindings.findChildViewById(rootView, id);
      if (imgUsePhoneToPay == null) {
        break missingId;
      }

      id = R.id.imgVisitHistory;
      ImageView imgVisitHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgVisitHistory == null) {
        break missingId;
      }

      id = R.id.linAddonsView;
      LinearLayout linAddonsView = ViewBindings.findChildViewById(rootView, id);
      if (linAddonsView == null) {
        break missingId;
      }

      id = R.id.linBandUsername;
      LinearLayout linBandUsername = ViewBindings.findChildViewById(rootView, id);
      if (linBandUsername == null) {
        break missingId;
      }

      id = R.id.linBottomMenus;
      LinearLayout linBottomMenus = ViewBindings.findChildViewById(rootView, id);
      if (linBottomMenus == null) {
        break missingId;
      }

      id = R.id.linFairNameLeft;
      LinearLayout linFairNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (linFairNameLeft == null) {
        break missingId;
      }

      id = R.id.mainScrollview;
      // Looked up under the root like every other view; since the root is cast to LinearLayout,
      // this ScrollView is a separate view inside it, not the root.
      ScrollView mainScrollview = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollview == null) {
        break missingId;
      }

      id = R.id.recyclerGateAddons;
      RecyclerView recyclerGateAddons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGateAddons == null) {
        break missingId;
      }

      id = R.id.relAddAnotherBand;
      RelativeLayout relAddAnotherBand = ViewBindings.findChildViewById(rootView, id);
      if (relAddAnotherBand == null) {
        break missingId;
      }

      id = R.id.relAutoReload;
      RelativeLayout relAutoReload = ViewBindings.findChildViewById(rootView, id);
      if (relAutoReload == null) {
        break missingId;
      }

      id = R.id.relCredit;
      // The local is a LinearLayout to match the relCredit field; changing this view's class in
      // the layout means changing both this type and the field's type.
      LinearLayout relCredit = ViewBindings.findChildViewById(rootView, id);
      if (relCredit == null) {
        break missingId;
      }

      id = R.id.relImageView;
      RelativeLayout relImageView = ViewBindings.findChildViewById(rootView, id);
      if (relImageView == null) {
        break missingId;
      }

      id = R.id.relPauseLost;
      RelativeLayout relPauseLost = ViewBindings.findChildViewById(rootView, id);
      if (relPauseLost == null) {
        break missingId;
      }

      id = R.id.relPayment;
      RelativeLayout relPayment = ViewBindings.findChildViewById(rootView, id);
      if (relPayment == null) {
        break missingId;
      }

      id = R.id.relRedeemToGift;
      RelativeLayout relRedeemToGift = ViewBindings.findChildViewById(rootView, id);
      if (relRedeemToGift == null) {
        break missingId;
      }

      id = R.id.relReload;
      RelativeLayout relReload = ViewBindings.findChildViewById(rootView, id);
      if (relReload == null) {
        break missingId;
      }

      id = R.id.relRemoveBand;
      RelativeLayout relRemoveBand = ViewBindings.findChildViewById(rootView, id);
      if (relRemoveBand == null) {
        break missingId;
      }

      id = R.id.relReplaceBand;
      RelativeLayout relReplaceBand = ViewBindings.findChildViewById(rootView, id);
      if (relReplaceBand == null) {
        break missingId;
      }

      id = R.id.relReportIssue;
      RelativeLayout relReportIssue = ViewBindings.findChildViewById(rootView, id);
      if (relReportIssue == null) {
        break missingId;
      }

      id = R.id.relUsePhoneToPay;
      RelativeLayout relUsePhoneToPay = ViewBindings.findChildViewById(rootView, id);
      if (relUsePhoneToPay == null) {
        break missingId;
      }

      id = R.id.relVisitHistory;
      RelativeLayout relVisitHistory = ViewBindings.findChildViewById(rootView, id);
      if (relVisitHistory == null) {
        break missingId;
      }

      id = R.id.txtAutoReload;
      CustomTextViewVarelaRegular txtAutoReload = ViewBindings.findChildViewById(rootView, id);
      if (txtAutoReload == null) {
        break missingId;
      }

      id = R.id.txtAutoReloadOnOFF;
      CustomTextViewVarelaRegular txtAutoReloadOnOFF = ViewBindings.findChildViewById(rootView, id);
      if (txtAutoReloadOnOFF == null) {
        break missingId;
      }

      id = R.id.txtCreditBalance;
      CustomTextViewVarelaRegular txtCreditBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditBalance == null) {
        break missingId;
      }

      id = R.id.txtCreditLabel;
      CustomTextViewVarelaRegular txtCreditLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditLabel == null) {
        break missingId;
      }

      id = R.id.txtExpandLabel;
      CustomTextViewVarelaRegular txtExpandLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtExpandLabel == null) {
        break missingId;
      }

      id = R.id.txtFairName;
      VerticalTextView txtFairName = ViewBindings.findChildViewById(rootView, id);
      if (txtFairName == null) {
        break missingId;
      }

      id = R.id.txtPauseResumeBand;
      CustomTextViewVarelaRegular txtPauseResumeBand = ViewBindings.findChildViewById(rootView, id);
      if (txtPauseResumeBand == null) {
        break missingId;
      }

      id = R.id.txtPaymentMethod;
      CustomTextViewVarelaRegular txtPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentMethod == null) {
        break missingId;
      }

      id = R.id.txtReload;
      CustomTextViewVarelaRegular txtReload = ViewBindings.findChildViewById(rootView, id);
      if (txtReload == null) {
        break missingId;
      }

      id = R.id.txtUsePhoneToPay;
      CustomTextViewVarelaRegular txtUsePhoneToPay = ViewBindings.findChildViewById(rootView, id);
      if (txtUsePhoneToPay == null) {
        break missingId;
      }

      id = R.id.txtWristbandRFID;
      // The last lookup; getting past it means every field will receive a non-null view, which is
      // what the NonNull markings on the fields rely on.
      CustomTextViewVarelaRegular txtWristbandRFID = ViewBindings.findChildViewById(rootView, id);
      if (txtWristbandRFID == null) {
        break missingId;
      }

      // Casts the root to LinearLayout for the rootView field; a root of any other class throws
      // ClassCastException here, after all child lookups have already succeeded.
      return new ActivityManageWristbandBinding((LinearLayout) rootView, edtBandUserName,
          imgAddAnotherBand, imgAutoReload, imgCardTypeIcon, imgEditName, imgExpandBottom,
          imgGpayPass, imgPauseResumeBand, imgPayment, imgProfile, imgQrCode, imgRedeemToGift,
          imgReload, imgRemoveBand, imgReplaceBand, imgReportIssue, imgUsePhoneToPay,
          imgVisitHistory, linAddonsView, linBandUsername, linBottomMenus, linFairNameLeft,
          mainScrollview, recyclerGateAddons, relAddAnotherBand, relAutoReload, relCredit,
          relImageView, relPauseLost, relPayment, relRedeemToGift, relReload, relRemoveBand,
          relReplaceBand, relReportIssue, relUsePhoneToPay, relVisitHistory, txtAutoReload,
          txtAutoReloadOnOFF, txtCreditBalance, txtCreditLabel, txtExpandLabel, txtFairName,
          txtPauseResumeBand, txtPaymentMethod, txtReload, txtUsePhoneToPay, txtWristbandRFID);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name of the form package:id/entry, so a missing imgQrCode gives a message ending in
    // id/imgQrCode.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound instance; inflate
    // does not catch it, so it reaches inflate's caller too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

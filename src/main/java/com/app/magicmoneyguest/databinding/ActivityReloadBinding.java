/*
 * Gives typed access to the views of the R.layout.activity_reload hierarchy. Callers either
 * inflate the layout through one of the two inflate overloads or hand an already inflated root to
 * bind. Both paths end in bind, which resolves nineteen IDs in a fixed order, wraps the included
 * action bar in an ActivityActionbarBinding and passes everything to the private constructor. The
 * resulting object only holds view references and does no further work after construction.
 */
package com.app.magicmoneyguest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.ui.CustomButtonVarelaRegular;
import com.app.magicmoneyguest.ui.CustomTextViewCenturyBold;
import com.app.magicmoneyguest.ui.CustomTextViewVarelaRegular;

/**
 * Instances can only come from bind, because the constructor is private. By then every view field
 * except includeActionBar has passed a null check.
 */
public final class ActivityReloadBinding implements ViewBinding {
  /**
   * This is the root of the inflated hierarchy, exposed through getRoot. bind fills it by casting
   * the view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButtonVarelaRegular btnOkay;

  @NonNull
  public final ImageView imgSuccessFailure;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view. bind builds it from
   * the child with ID includeActionBar, so that bar's views are reached through it.
   */
  @NonNull
  public final ActivityActionbarBinding includeActionBar;

  @NonNull
  public final LinearLayout linAlertLayout;

  @NonNull
  public final LinearLayout linBottomLayout;

  @NonNull
  public final LinearLayout linMainLayout;

  @NonNull
  public final LinearLayout linPayButton;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView recyclerViewAddons;

  @NonNull
  public final RecyclerView recyclerViewCredits;

  @NonNull
  public final ScrollView scrollViewAlert;

  @NonNull
  public final CustomTextViewVarelaRegular txtBalanceCredit;

  @NonNull
  public final CustomTextViewVarelaRegular txtCreditLabel;

  @NonNull
  public final CustomTextViewCenturyBold txtFees;

  @NonNull
  public final CustomTextViewVarelaRegular txtOrAddLabel;

  @NonNull
  public final CustomTextViewVarelaRegular txtPay;

  @NonNull
  public final CustomTextViewVarelaRegular txtReloadedCredits;

  @NonNull
  public final CustomTextViewVarelaRegular txtSubTitleMessage;

  @NonNull
  public final CustomTextViewVarelaRegular txtTitleMessage;

  /**
   * Stores the references exactly as bind found them. It does no lookups or checks of its own, so
   * the non-null guarantee rests entirely on bind.
   */
  private ActivityReloadBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtonVarelaRegular btnOkay, @NonNull ImageView imgSuccessFailure,
      @NonNull ActivityActionbarBinding includeActionBar, @NonNull LinearLayout linAlertLayout,
      @NonNull LinearLayout linBottomLayout, @NonNull LinearLayout linMainLayout,
      @NonNull LinearLayout linPayButton, @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView recyclerViewAddons, @NonNull RecyclerView recyclerViewCredits,
      @NonNull ScrollView scrollViewAlert, @NonNull CustomTextViewVarelaRegular txtBalanceCredit,
      @NonNull CustomTextViewVarelaRegular txtCreditLabel, @NonNull CustomTextViewCenturyBold txtFees,
      @NonNull CustomTextViewVarelaRegular txtOrAddLabel, @NonNull CustomTextViewVarelaRegular txtPay,
      @NonNull CustomTextViewVarelaRegular txtReloadedCredits,
      @NonNull CustomTextViewVarelaRegular txtSubTitleMessage,
      @NonNull CustomTextViewVarelaRegular txtTitleMessage) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.imgSuccessFailure = imgSuccessFailure;
    this.includeActionBar = includeActionBar;
    this.linAlertLayout = linAlertLayout;
    this.linBottomLayout = linBottomLayout;
    this.linMainLayout = linMainLayout;
    this.linPayButton = linPayButton;
    this.nestedScroll = nestedScroll;
    this.recyclerViewAddons = recyclerViewAddons;
    this.recyclerViewCredits = recyclerViewCredits;
    this.scrollViewAlert = scrollViewAlert;
    this.txtBalanceCredit = txtBalanceCredit;
    this.txtCreditLabel = txtCreditLabel;
    this.txtFees = txtFees;
    this.txtOrAddLabel = txtOrAddLabel;
    this.txtPay = txtPay;
    this.txtReloadedCredits = txtReloadedCredits;
    this.txtSubTitleMessage = txtSubTitleMessage;
    this.txtTitleMessage = txtTitleMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached, so the
   * caller must add getRoot() to whatever hosts it.
   */
  @NonNull
  public static ActivityReloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, because LayoutInflater is always told
   * not to attach. Attaching happens afterwards through addView, so the view handed to bind is the
   * layout root and not the parent. parent must be non-null when attachToParent is true, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static ActivityReloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches below rootView, and its generic result is cast to each variable's
   * declared type. A view that carries the right ID but has another class therefore fails with
   * ClassCastException instead of reaching the missing-ID path.
   */
  @NonNull
  public static ActivityReloadBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the ID that was not
    // found.
    missingId: {
      id = R.id.btnOkay;
      CustomButtonVarelaRegular btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.imgSuccessFailure;
      ImageView imgSuccessFailure = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccessFailure == null) {
        break missingId;
      }

      id = R.id.includeActionBar;
      View includeActionBar = ViewBindings.findChildViewById(rootView, id);
      if (includeActionBar == null) {
        break missingId;
      }
      // The included layout is found as a plain View and wrapped only after its null check.
      // Anything this call throws leaves bind unchanged, and the lookups after it never run.
      ActivityActionbarBinding binding_includeActionBar = ActivityActionbarBinding.bind(includeActionBar);

      id = R.id.linAlertLayout;
      LinearLayout linAlertLayout = ViewBindings.findChildViewById(rootView, id);
      if (linAlertLayout == null) {
        break missingId;
      }

      id = R.id.linBottomLayout;
      LinearLayout linBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (linBottomLayout == null) {
        break missingId;
      }

      id = R.id.linMainLayout;
      LinearLayout linMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (linMainLayout == null) {
        break missingId;
      }

      id = R.id.linPayButton;
      LinearLayout linPayButton = ViewBindings.findChildViewById(rootView, id);
      if (linPayButton == null) {
        break missingId;
      }

      // nestedScroll is an androidx NestedScrollView, while scrollViewAlert is a framework
      // ScrollView. Each variable's type decides the cast, so the layout must use those exact
      // classes.
      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.recyclerViewAddons;
      RecyclerView recyclerViewAddons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAddons == null) {
        break missingId;
      }

      id = R.id.recyclerViewCredits;
      RecyclerView recyclerViewCredits = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCredits == null) {
        break missingId;
      }

      id = R.id.scrollViewAlert;
      ScrollView scrollViewAlert = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewAlert == null) {
        break missingId;
      }

      id = R.id.txtBalanceCredit;
      CustomTextViewVarelaRegular txtBalanceCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceCredit == null) {
        break missingId;
      }

      id = R.id.txtCreditLabel;
      CustomTextViewVarelaRegular txtCreditLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditLabel == null) {
        break missingId;
      }

      id = R.id.txtFees;
      CustomTextViewCenturyBold txtFees = ViewBindings.findChildViewById(rootView, id);
      if (txtFees == null) {
        break missingId;
      }

      id = R.id.txtOrAddLabel;
      CustomTextViewVarelaRegular txtOrAddLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtOrAddLabel == null) {
        break missingId;
      }

      id = R.id.txtPay;
      CustomTextViewVarelaRegular txtPay = ViewBindings.findChildViewById(rootView, id);
      if (txtPay == null) {
        break missingId;
      }

      id = R.id.txtReloadedCredits;
      CustomTextViewVarelaRegular txtReloadedCredits = ViewBindings.findChildViewById(rootView, id);
      if (txtReloadedCredits == null) {
        break missingId;
      }

      id = R.id.txtSubTitleMessage;
      CustomTextViewVarelaRegular txtSubTitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitleMessage == null) {
        break missingId;
      }

      id = R.id.txtTitleMessage;
      CustomTextViewVarelaRegular txtTitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleMessage == null) {
        break missingId;
      }

      // This line is reached only when all nineteen lookups succeeded. The cast additionally
      // requires rootView itself to be a LinearLayout, which the lookups never check because they
      // search only below the root.
      return new ActivityReloadBinding((LinearLayout) rootView, btnOkay, imgSuccessFailure,
          binding_includeActionBar, linAlertLayout, linBottomLayout, linMainLayout, linPayButton,
          nestedScroll, recyclerViewAddons, recyclerViewCredits, scrollViewAlert, txtBalanceCredit,
          txtCreditLabel, txtFees, txtOrAddLabel, txtPay, txtReloadedCredits, txtSubTitleMessage,
          txtTitleMessage);
    }
    // Example: if btnOkay and imgSuccessFailure are found but includeActionBar is not, id still
    // equals R.id.includeActionBar here. The message then ends with a resource name ending in
    // id/includeActionBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

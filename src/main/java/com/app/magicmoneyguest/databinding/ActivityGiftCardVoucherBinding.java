/*
 * Gives typed access to the gift-card-voucher layout's root, a progress bar, a list and a title
 * text view. Each inflate overload builds the tree and calls bind, which resolves the three
 * children by id in order and either returns the binding or throws naming the first one absent.
 */
package com.app.magicmoneyguest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.ui.CustomTextViewVarelaRegular;

public final class ActivityGiftCardVoucherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Only located here; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewVouchers;

  @NonNull
  public final CustomTextViewVarelaRegular txtTitle;

  private ActivityGiftCardVoucherBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerViewVouchers,
      @NonNull CustomTextViewVarelaRegular txtTitle) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.recyclerViewVouchers = recyclerViewVouchers;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftCardVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller is left to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCardVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching happens through addView below, which requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gift_card_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCardVoucherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyclerViewVouchers;
      RecyclerView recyclerViewVouchers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVouchers == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      CustomTextViewVarelaRegular txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a RelativeLayout for the
      // cast to hold.
      return new ActivityGiftCardVoucherBinding((RelativeLayout) rootView, progressbar,
          recyclerViewVouchers, txtTitle);
    }
    // E.g. a layout without txtTitle passes the first two checks, so id equals R.id.txtTitle here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

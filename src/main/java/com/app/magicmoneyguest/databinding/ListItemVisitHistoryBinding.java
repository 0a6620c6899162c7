/*
 * Binds the visit-history list-item layout. The static inflate methods build the view tree from
 * the layout resource and pass it to bind, which finds each required child by ID and keeps it in a
 * public final field for callers to fill. The layout's root must be a LinearLayout, because bind
 * casts it. All six children must exist, or bind throws a NullPointerException that names the
 * first missing ID.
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
import com.app.magicmoneyguest.ui.CustomTextViewVarelaRegular;

public final class ListItemVisitHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final CustomTextViewVarelaRegular txtAddonsLeft;

  @NonNull
  public final CustomTextViewVarelaRegular txtName;

  @NonNull
  public final CustomTextViewVarelaRegular txtTransactionAmount;

  @NonNull
  public final CustomTextViewVarelaRegular txtTransactionState;

  @NonNull
  public final CustomTextViewVarelaRegular txtTransactionTime;

  private ListItemVisitHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCoin,
      @NonNull CustomTextViewVarelaRegular txtAddonsLeft, @NonNull CustomTextViewVarelaRegular txtName,
      @NonNull CustomTextViewVarelaRegular txtTransactionAmount,
      @NonNull CustomTextViewVarelaRegular txtTransactionState,
      @NonNull CustomTextViewVarelaRegular txtTransactionTime) {
    this.rootView = rootView;
    this.imgCoin = imgCoin;
    this.txtAddonsLeft = txtAddonsLeft;
    this.txtName = txtName;
    this.txtTransactionAmount = txtTransactionAmount;
    this.txtTransactionState = txtTransactionState;
    this.txtTransactionTime = txtTransactionTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVisitHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVisitHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it; attach is always
    // false so that bind receives the inflated root itself, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.list_item_visit_history, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVisitHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a failed lookup breaks out with id
    // still naming the view that was not found; lookups run in field order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.imgCoin;
      ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.txtAddonsLeft;
      CustomTextViewVarelaRegular txtAddonsLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtAddonsLeft == null) {
        break missingId;
      }

      id = R.id.txtName;
      CustomTextViewVarelaRegular txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtTransactionAmount;
      CustomTextViewVarelaRegular txtTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionAmount == null) {
        break missingId;
      }

      id = R.id.txtTransactionState;
      CustomTextViewVarelaRegular txtTransactionState = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionState == null) {
        break missingId;
      }

      id = R.id.txtTransactionTime;
      CustomTextViewVarelaRegular txtTransactionTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionTime == null) {
        break missingId;
      }

      return new ListItemVisitHistoryBinding((LinearLayout) rootView, imgCoin, txtAddonsLeft,
          txtName, txtTransactionAmount, txtTransactionState, txtTransactionTime);
    }
    // Turns the numeric ID into its resource name so the exception text shows the layout's ID name
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

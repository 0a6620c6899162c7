/*
 * Binds the six child views of the activity_visit_history layout, whose root is a LinearLayout, to
 * public final fields. inflate builds the view tree and defers to bind. bind looks up every id in
 * turn and constructs the binding only once all six are found; otherwise it throws, naming the
 * first missing id.
 */
package com.app.magicmoneyguest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.ui.CustomTextViewVarelaRegular;

public final class ActivityVisitHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, matching the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNextDate;

  @NonNull
  public final ImageView imgPreviousDate;

  @NonNull
  public final ListView listVisitHistory;

  @NonNull
  public final RelativeLayout relDateLayout;

  @NonNull
  public final CustomTextViewVarelaRegular txtDate;

  @NonNull
  public final CustomTextViewVarelaRegular txtNoDataFound;

  /**
   * Stores the given references as they are; only bind calls it, after checking each one for null.
   */
  private ActivityVisitHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgNextDate, @NonNull ImageView imgPreviousDate,
      @NonNull ListView listVisitHistory, @NonNull RelativeLayout relDateLayout,
      @NonNull CustomTextViewVarelaRegular txtDate,
      @NonNull CustomTextViewVarelaRegular txtNoDataFound) {
    this.rootView = rootView;
    this.imgNextDate = imgNextDate;
    this.imgPreviousDate = imgPreviousDate;
    this.listVisitHistory = listVisitHistory;
    this.relDateLayout = relDateLayout;
    this.txtDate = txtDate;
    this.txtNoDataFound = txtNoDataFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the layout's root are not turned into
    // LayoutParams at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching goes through addView below and bind sees the
    // same root either way.
    View root = inflater.inflate(R.layout.activity_visit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search beneath rootView, and each failure jumps to the end of the labeled block with
   * id still set; for example, a missing listVisitHistory stops the search before relDateLayout is
   * examined.
   */
  @NonNull
  public static ActivityVisitHistoryBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgNextDate;
      ImageView imgNextDate = ViewBindings.findChildViewById(rootView, id);
      if (imgNextDate == null) {
        break missingId;
      }

      id = R.id.imgPreviousDate;
      ImageView imgPreviousDate = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviousDate == null) {
        break missingId;
      }

      id = R.id.listVisitHistory;
      ListView listVisitHistory = ViewBindings.findChildViewById(rootView, id);
      if (listVisitHistory == null) {
        break missingId;
      }

      id = R.id.relDateLayout;
      RelativeLayout relDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (relDateLayout == null) {
        break missingId;
      }

      id = R.id.txtDate;
      CustomTextViewVarelaRegular txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtNoDataFound;
      CustomTextViewVarelaRegular txtNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataFound == null) {
        break missingId;
      }

      // All six views were found here, so the constructor's non-null contract holds.
      return new ActivityVisitHistoryBinding((LinearLayout) rootView, imgNextDate, imgPreviousDate,
          listVisitHistory, relDateLayout, txtDate, txtNoDataFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result: a caller gets a full binding or this exception, never
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds list_item_load_pbp_plans: a LinearLayout root holding a nested LinearLayout, two
 * CustomTextViewCenturyBold views and a plain View. inflate builds the tree and passes it to bind.
 * bind resolves the four children by ID in field order and returns the holder, or throws
 * NullPointerException for the first missing ID.
 */
package com.app.magicmoneyguest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.ui.CustomTextViewCenturyBold;

public final class ListItemLoadPbpPlansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linPlans;

  @NonNull
  public final CustomTextViewCenturyBold txtPlanName;

  @NonNull
  public final CustomTextViewCenturyBold txtPlanPrice;

  /**
   * Typed as plain View, so whatever view class carries this ID satisfies the lookup; the typed
   * fields above instead fail with ClassCastException when the found view has another class.
   */
  @NonNull
  public final View viewDivider;

  private ListItemLoadPbpPlansBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linPlans, @NonNull CustomTextViewCenturyBold txtPlanName,
      @NonNull CustomTextViewCenturyBold txtPlanPrice, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.linPlans = linPlans;
    this.txtPlanName = txtPlanName;
    this.txtPlanPrice = txtPlanPrice;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLoadPbpPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLoadPbpPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params; a true attachToParent requires it
    // to be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.list_item_load_pbp_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLoadPbpPlansBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.linPlans;
      LinearLayout linPlans = ViewBindings.findChildViewById(rootView, id);
      if (linPlans == null) {
        break missingId;
      }

      id = R.id.txtPlanName;
      CustomTextViewCenturyBold txtPlanName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanName == null) {
        break missingId;
      }

      id = R.id.txtPlanPrice;
      CustomTextViewCenturyBold txtPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanPrice == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // Last lookup; if it succeeds, all four children exist and the holder is built.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException.
      return new ListItemLoadPbpPlansBinding((LinearLayout) rootView, linPlans, txtPlanName,
          txtPlanPrice, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

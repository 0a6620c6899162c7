/*
 * Binds the views of the list_item_eticket_plans layout: a LinearLayout root holding a nested
 * LinearLayout and a CustomTextViewCenturyBold, exposed as final fields. The inflate overloads
 * build the view tree from the layout resource and hand it to bind. bind looks up each child by ID
 * and either returns a holder of the root and both children or throws, naming the first ID it
 * could not find.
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

public final class ListItemEticketPlansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linPlans;

  @NonNull
  public final CustomTextViewCenturyBold txtPlanName;

  private ListItemEticketPlansBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linPlans, @NonNull CustomTextViewCenturyBold txtPlanName) {
    this.rootView = rootView;
    this.linPlans = linPlans;
    this.txtPlanName = txtPlanName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEticketPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEticketPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means the returned view is the layout's own root rather
    // than the parent, while a non-null parent still supplies layout params; parent must be
    // non-null whenever attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.list_item_eticket_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEticketPlansBinding bind(@NonNull View rootView) {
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

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new ListItemEticketPlansBinding((LinearLayout) rootView, linPlans, txtPlanName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if neither child exists, linPlans is checked first, so the message names the
    // linPlans resource and txtPlanName is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds list_item_gate_addons, a LinearLayout root with one CustomTextViewCenturyReg and two
 * CustomTextViewCenturyBold children. inflate produces the view tree and calls bind. bind finds
 * the three children by ID, in order, and returns a holder of them plus the root, or throws
 * NullPointerException naming the first ID not found.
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
import com.app.magicmoneyguest.ui.CustomTextViewCenturyReg;

public final class ListItemGateAddonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextViewCenturyReg txtGateDate;

  @NonNull
  public final CustomTextViewCenturyBold txtGateName;

  @NonNull
  public final CustomTextViewCenturyBold txtRemainingGate;

  /**
   * Private; bind is the only caller, so none of the fields is ever null.
   */
  private ListItemGateAddonsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextViewCenturyReg txtGateDate,
      @NonNull CustomTextViewCenturyBold txtGateName,
      @NonNull CustomTextViewCenturyBold txtRemainingGate) {
    this.rootView = rootView;
    this.txtGateDate = txtGateDate;
    this.txtGateName = txtGateName;
    this.txtRemainingGate = txtRemainingGate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGateAddonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGateAddonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the returned root is the row
    // itself; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_gate_addons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGateAddonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // Checks run txtGateDate, txtGateName, txtRemainingGate, and the first missing one decides
      // the message.
      id = R.id.txtGateDate;
      CustomTextViewCenturyReg txtGateDate = ViewBindings.findChildViewById(rootView, id);
      if (txtGateDate == null) {
        break missingId;
      }

      id = R.id.txtGateName;
      CustomTextViewCenturyBold txtGateName = ViewBindings.findChildViewById(rootView, id);
      if (txtGateName == null) {
        break missingId;
      }

      id = R.id.txtRemainingGate;
      CustomTextViewCenturyBold txtRemainingGate = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainingGate == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new ListItemGateAddonsBinding((LinearLayout) rootView, txtGateDate, txtGateName,
          txtRemainingGate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name that getResourceName
    // returns for the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the list_item_fair layout: a RelativeLayout root with an ImageView and two
 * CustomTextViewVarelaRegular children. inflate creates the view tree and defers to bind. bind
 * fetches the three children by ID in field order and builds the holder, or throws
 * NullPointerException for the first missing ID.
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
import com.app.magicmoneyguest.ui.CustomTextViewVarelaRegular;

public final class ListItemFairBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final CustomTextViewVarelaRegular txtFairDistance;

  @NonNull
  public final CustomTextViewVarelaRegular txtFairName;

  /**
   * Reached only from bind, after every argument has been checked against null.
   */
  private ListItemFairBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSelected,
      @NonNull CustomTextViewVarelaRegular txtFairDistance,
      @NonNull CustomTextViewVarelaRegular txtFairName) {
    this.rootView = rootView;
    this.imgSelected = imgSelected;
    this.txtFairDistance = txtFairDistance;
    this.txtFairName = txtFairName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFairBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching happens separately so that
    // bind receives the row root. A true attachToParent needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.list_item_fair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFairBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // imgSelected is checked first, so if it is absent the error names it even when the text
      // views are also missing.
      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.txtFairDistance;
      CustomTextViewVarelaRegular txtFairDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtFairDistance == null) {
        break missingId;
      }

      id = R.id.txtFairName;
      CustomTextViewVarelaRegular txtFairName = ViewBindings.findChildViewById(rootView, id);
      if (txtFairName == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a RelativeLayout.
      return new ListItemFairBinding((RelativeLayout) rootView, imgSelected, txtFairDistance,
          txtFairName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

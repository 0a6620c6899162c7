/*
 * Binds the list_item_event_list layout, whose RelativeLayout root holds three ImageViews, a
 * nested RelativeLayout and four custom text views. inflate builds the tree from the layout
 * resource and passes it to bind. bind resolves the eight children by ID in a fixed order and
 * either packages them with the root or throws for the first one it cannot find. Callers then
 * reach the views through the public final fields and getRoot.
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
import com.app.magicmoneyguest.ui.CustomTextViewCenturyReg;
import com.app.magicmoneyguest.ui.CustomTextViewVarelaRegular;

/**
 * Instances come only from bind, which checks every child against null first, so each field is
 * non-null once an object exists.
 */
public final class ListItemEventListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgEventCover;

  @NonNull
  public final ImageView imgEventIcon;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final RelativeLayout relImageView;

  @NonNull
  public final CustomTextViewVarelaRegular txtEventDate;

  @NonNull
  public final CustomTextViewCenturyReg txtEventLocation;

  @NonNull
  public final CustomTextViewVarelaRegular txtEventName;

  @NonNull
  public final CustomTextViewVarelaRegular txtFairDistance;

  /**
   * Private so that construction has to go through bind and its null checks.
   */
  private ListItemEventListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgEventCover, @NonNull ImageView imgEventIcon,
      @NonNull ImageView imgRight, @NonNull RelativeLayout relImageView,
      @NonNull CustomTextViewVarelaRegular txtEventDate,
      @NonNull CustomTextViewCenturyReg txtEventLocation,
      @NonNull CustomTextViewVarelaRegular txtEventName,
      @NonNull CustomTextViewVarelaRegular txtFairDistance) {
    this.rootView = rootView;
    this.imgEventCover = imgEventCover;
    this.imgEventIcon = imgEventIcon;
    this.imgRight = imgRight;
    this.relImageView = relImageView;
    this.txtEventDate = txtEventDate;
    this.txtEventLocation = txtEventLocation;
    this.txtEventName = txtEventName;
    this.txtFairDistance = txtFairDistance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEventListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the row unattached and without layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attaching
    // is left to the addView call below so the returned view is the row root; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_item_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEventListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared; the first null stops the chain, so later
      // IDs are never searched.
      id = R.id.imgEventCover;
      ImageView imgEventCover = ViewBindings.findChildViewById(rootView, id);
      if (imgEventCover == null) {
        break missingId;
      }

      id = R.id.imgEventIcon;
      ImageView imgEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgEventIcon == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.relImageView;
      RelativeLayout relImageView = ViewBindings.findChildViewById(rootView, id);
      if (relImageView == null) {
        break missingId;
      }

      id = R.id.txtEventDate;
      CustomTextViewVarelaRegular txtEventDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEventDate == null) {
        break missingId;
      }

      id = R.id.txtEventLocation;
      CustomTextViewCenturyReg txtEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtEventLocation == null) {
        break missingId;
      }

      id = R.id.txtEventName;
      CustomTextViewVarelaRegular txtEventName = ViewBindings.findChildViewById(rootView, id);
      if (txtEventName == null) {
        break missingId;
      }

      // Last check; reaching the constructor means all eight lookups returned a view.
      id = R.id.txtFairDistance;
      CustomTextViewVarelaRegular txtFairDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtFairDistance == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ListItemEventListBinding((RelativeLayout) rootView, imgEventCover, imgEventIcon,
          imgRight, relImageView, txtEventDate, txtEventLocation, txtEventName, txtFairDistance);
    }
    // getResourceName turns the int ID into its resource name for the message; for example, a
    // layout lacking both txtEventDate and txtFairDistance reports only txtEventDate, because it
    // is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pay-by-phone event confirmation screen: a RelativeLayout root with cancel and confirm
 * buttons, six images, two nested layout containers and four event text views. Either inflate
 * method produces the view tree and hands it to bind. Bind resolves all fourteen children in
 * declaration order, stopping at the first missing id and turning it into a readable resource name
 * for the exception. On success, the private constructor stores every reference once in public
 * final fields. Callers then read those fields for as long as the inflated views live.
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
import com.app.magicmoneyguest.ui.CustomButtonCenturyGothicBold;
import com.app.magicmoneyguest.ui.CustomButtonVarelaRegular;
import com.app.magicmoneyguest.ui.CustomTextViewGothicA1Regular;
import com.app.magicmoneyguest.ui.CustomTextViewVarelaRegular;

public final class ActivityEventConfirmationPbpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButtonVarelaRegular btnCancel;

  @NonNull
  public final CustomButtonCenturyGothicBold btnConfirmEvent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCalender;

  @NonNull
  public final ImageView imgEventCover;

  @NonNull
  public final ImageView imgEventIcon;

  @NonNull
  public final ImageView imgEventTime;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final RelativeLayout relCardView;

  @NonNull
  public final RelativeLayout relImageView;

  @NonNull
  public final CustomTextViewGothicA1Regular txtEventDuration;

  @NonNull
  public final CustomTextViewGothicA1Regular txtEventLocation;

  @NonNull
  public final CustomTextViewVarelaRegular txtEventName;

  @NonNull
  public final CustomTextViewGothicA1Regular txtEventTime;

  /**
   * Six ImageView parameters and four text-view parameters share types. Swapping two of them, here
   * or in the call from bind, would still compile but wire a field to the wrong view, so the
   * argument order must match field by field.
   */
  private ActivityEventConfirmationPbpBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonVarelaRegular btnCancel,
      @NonNull CustomButtonCenturyGothicBold btnConfirmEvent, @NonNull ImageView imgBack,
      @NonNull ImageView imgCalender, @NonNull ImageView imgEventCover,
      @NonNull ImageView imgEventIcon, @NonNull ImageView imgEventTime,
      @NonNull ImageView imgLocation, @NonNull RelativeLayout relCardView,
      @NonNull RelativeLayout relImageView,
      @NonNull CustomTextViewGothicA1Regular txtEventDuration,
      @NonNull CustomTextViewGothicA1Regular txtEventLocation,
      @NonNull CustomTextViewVarelaRegular txtEventName,
      @NonNull CustomTextViewGothicA1Regular txtEventTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirmEvent = btnConfirmEvent;
    this.imgBack = imgBack;
    this.imgCalender = imgCalender;
    this.imgEventCover = imgEventCover;
    this.imgEventIcon = imgEventIcon;
    this.imgEventTime = imgEventTime;
    this.imgLocation = imgLocation;
    this.relCardView = relCardView;
    this.relImageView = relImageView;
    this.txtEventDuration = txtEventDuration;
    this.txtEventLocation = txtEventLocation;
    this.txtEventName = txtEventName;
    this.txtEventTime = txtEventTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventConfirmationPbpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; layout parameters on the root
    // element are then not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventConfirmationPbpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, even when a parent is given. The addView call below
    // attaches it only if requested, and it throws if parent is null in that case.
    View root = inflater.inflate(R.layout.activity_event_confirmation_pbp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventConfirmationPbpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // The lookup is generic, so the returned view is cast to the declared type at this
      // assignment.
      CustomButtonVarelaRegular btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirmEvent;
      CustomButtonCenturyGothicBold btnConfirmEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmEvent == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCalender;
      ImageView imgCalender = ViewBindings.findChildViewById(rootView, id);
      if (imgCalender == null) {
        break missingId;
      }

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

      id = R.id.imgEventTime;
      ImageView imgEventTime = ViewBindings.findChildViewById(rootView, id);
      if (imgEventTime == null) {
        break missingId;
      }

      id = R.id.imgLocation;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.relCardView;
      // Found by id like any leaf view. A null result here stops the search before any of the four
      // text views are checked.
      RelativeLayout relCardView = ViewBindings.findChildViewById(rootView, id);
      if (relCardView == null) {
        break missingId;
      }

      id = R.id.relImageView;
      RelativeLayout relImageView = ViewBindings.findChildViewById(rootView, id);
      if (relImageView == null) {
        break missingId;
      }

      id = R.id.txtEventDuration;
      CustomTextViewGothicA1Regular txtEventDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtEventDuration == null) {
        break missingId;
      }

      id = R.id.txtEventLocation;
      CustomTextViewGothicA1Regular txtEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtEventLocation == null) {
        break missingId;
      }

      id = R.id.txtEventName;
      CustomTextViewVarelaRegular txtEventName = ViewBindings.findChildViewById(rootView, id);
      if (txtEventName == null) {
        break missingId;
      }

      id = R.id.txtEventTime;
      CustomTextViewGothicA1Regular txtEventTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEventTime == null) {
        break missingId;
      }

      // Runs only when all fourteen lookups returned non-null views. The root cast throws
      // ClassCastException if the layout's top element is not a RelativeLayout.
      return new ActivityEventConfirmationPbpBinding((RelativeLayout) rootView, btnCancel,
          btnConfirmEvent, imgBack, imgCalender, imgEventCover, imgEventIcon, imgEventTime,
          imgLocation, relCardView, relImageView, txtEventDuration, txtEventLocation, txtEventName,
          txtEventTime);
    }
    // Example: if every view up to imgEventCover is present but imgEventCover is absent, id equals
    // R.id.imgEventCover. The exception names that resource even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_no_of_wristband layout: its RelativeLayout root
 * plus eighteen required children (two buttons, seven images, two nested RelativeLayouts and seven
 * text views). A caller either inflates the layout through one of the inflate methods or passes an
 * already inflated root to bind. Both paths end in bind, which resolves every child by id and
 * hands them all to the private constructor. After construction the binding holds only final
 * references, so callers read fields such as txtNoOfbands or btnBuyMore directly. If any child is
 * absent from the layout, construction stops with an exception naming that id.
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
import com.app.magicmoneyguest.ui.CustomTextViewCenturyBold;
import com.app.magicmoneyguest.ui.CustomTextViewGothicA1Regular;
import com.app.magicmoneyguest.ui.CustomTextViewVarelaRegular;

public final class ActivityNoOfWristbandBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to RelativeLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is set once by bind to the child with the same id. None is ever null
   * after construction, because bind throws instead of passing on a missing view.
   */
  @NonNull
  public final CustomButtonVarelaRegular btnBuyMore;

  @NonNull
  public final CustomButtonCenturyGothicBold btnContinueToEvent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBandAdded;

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
  public final CustomTextViewVarelaRegular txtBandAddedMsg;

  @NonNull
  public final CustomTextViewGothicA1Regular txtEventDuration;

  @NonNull
  public final CustomTextViewGothicA1Regular txtEventLocation;

  @NonNull
  public final CustomTextViewVarelaRegular txtEventName;

  @NonNull
  public final CustomTextViewGothicA1Regular txtEventTime;

  @NonNull
  public final CustomTextViewVarelaRegular txtNoOfbands;

  @NonNull
  public final CustomTextViewCenturyBold txtWelcome;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private ActivityNoOfWristbandBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonVarelaRegular btnBuyMore,
      @NonNull CustomButtonCenturyGothicBold btnContinueToEvent, @NonNull ImageView imgBack,
      @NonNull ImageView imgBandAdded, @NonNull ImageView imgCalender,
      @NonNull ImageView imgEventCover, @NonNull ImageView imgEventIcon,
      @NonNull ImageView imgEventTime, @NonNull ImageView imgLocation,
      @NonNull RelativeLayout relCardView, @NonNull RelativeLayout relImageView,
      @NonNull CustomTextViewVarelaRegular txtBandAddedMsg,
      @NonNull CustomTextViewGothicA1Regular txtEventDuration,
      @NonNull CustomTextViewGothicA1Regular txtEventLocation,
      @NonNull CustomTextViewVarelaRegular txtEventName,
      @NonNull CustomTextViewGothicA1Regular txtEventTime,
      @NonNull CustomTextViewVarelaRegular txtNoOfbands,
      @NonNull CustomTextViewCenturyBold txtWelcome) {
    this.rootView = rootView;
    this.btnBuyMore = btnBuyMore;
    this.btnContinueToEvent = btnContinueToEvent;
    this.imgBack = imgBack;
    this.imgBandAdded = imgBandAdded;
    this.imgCalender = imgCalender;
    this.imgEventCover = imgEventCover;
    this.imgEventIcon = imgEventIcon;
    this.imgEventTime = imgEventTime;
    this.imgLocation = imgLocation;
    this.relCardView = relCardView;
    this.relImageView = relImageView;
    this.txtBandAddedMsg = txtBandAddedMsg;
    this.txtEventDuration = txtEventDuration;
    this.txtEventLocation = txtEventLocation;
    this.txtEventName = txtEventName;
    this.txtEventTime = txtEventTime;
    this.txtNoOfbands = txtNoOfbands;
    this.txtWelcome = txtWelcome;
  }

  /**
   * Returns the same view that bind received, typed as the layout's RelativeLayout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, layout_* attributes on the root
   * element that depend on a parent's layout params are not applied.
   */
  @NonNull
  public static ActivityNoOfWristbandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is then used to add the new
   * root.
   */
  @NonNull
  public static ActivityNoOfWristbandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attachToRoot is always false here. With true, inflate would return the parent rather than
    // the layout root that bind needs, so attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_no_of_wristband, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in declaration order, and the first absent one aborts the whole
   * bind. For example, if a layout lacks imgLocation, the first eight lookups succeed, the ninth
   * breaks out, and the exception reports imgLocation's resource name.
   */
  @NonNull
  public static ActivityNoOfWristbandBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A labeled block stands in for nested ifs: every break skips the return and lands on the
    // error path, with id still holding the lookup that failed.
    missingId: {
      id = R.id.btnBuyMore;
      CustomButtonVarelaRegular btnBuyMore = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyMore == null) {
        break missingId;
      }

      id = R.id.btnContinueToEvent;
      CustomButtonCenturyGothicBold btnContinueToEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueToEvent == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBandAdded;
      ImageView imgBandAdded = ViewBindings.findChildViewById(rootView, id);
      if (imgBandAdded == null) {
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
      RelativeLayout relCardView = ViewBindings.findChildViewById(rootView, id);
      if (relCardView == null) {
        break missingId;
      }

      id = R.id.relImageView;
      RelativeLayout relImageView = ViewBindings.findChildViewById(rootView, id);
      if (relImageView == null) {
        break missingId;
      }

      id = R.id.txtBandAddedMsg;
      CustomTextViewVarelaRegular txtBandAddedMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtBandAddedMsg == null) {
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

      id = R.id.txtNoOfbands;
      CustomTextViewVarelaRegular txtNoOfbands = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOfbands == null) {
        break missingId;
      }

      id = R.id.txtWelcome;
      CustomTextViewCenturyBold txtWelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtWelcome == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast assumes rootView is the layout's
      // RelativeLayout root.
      return new ActivityNoOfWristbandBinding((RelativeLayout) rootView, btnBuyMore,
          btnContinueToEvent, imgBack, imgBandAdded, imgCalender, imgEventCover, imgEventIcon,
          imgEventTime, imgLocation, relCardView, relImageView, txtBandAddedMsg, txtEventDuration,
          txtEventLocation, txtEventName, txtEventTime, txtNoOfbands, txtWelcome);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

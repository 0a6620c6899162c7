/*
 * Binds the event details screen: a RelativeLayout root whose eighteen required children cover two
 * action texts, six images, two linear containers, two relative containers and six text views. The
 * inflate methods create the tree and always pass it through bind. Bind checks every child in a
 * fixed sequence and either builds the binding or throws on the first absent id. All references
 * are assigned once in the private constructor and exposed as public final fields. Callers can
 * therefore reach any child without another lookup.
 */
package com.app.magicmoneyguest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.ui.CustomTextViewGothicA1Regular;
import com.app.magicmoneyguest.ui.CustomTextViewVarelaRegular;

public final class ActivityEventDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextViewVarelaRegular btnKeepMyCredits;

  @NonNull
  public final CustomTextViewVarelaRegular btnLetsDoIT;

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
  public final LinearLayout linAddYourBand;

  @NonNull
  public final LinearLayout linPayByPhone;

  @NonNull
  public final RelativeLayout relCardView;

  @NonNull
  public final RelativeLayout relImageView;

  @NonNull
  public final CustomTextViewVarelaRegular txtBackTOMyBands;

  @NonNull
  public final CustomTextViewGothicA1Regular txtEventDuration;

  @NonNull
  public final CustomTextViewGothicA1Regular txtEventLocation;

  @NonNull
  public final CustomTextViewVarelaRegular txtEventName;

  @NonNull
  public final CustomTextViewGothicA1Regular txtEventTime;

  @NonNull
  public final CustomTextViewGothicA1Regular txtRulesAndInstruction;

  /**
   * The parameter order mirrors the call in bind. Several parameters share a type, such as six
   * ImageViews and five text views of the Gothic class, so a swapped pair would compile silently.
   */
  private ActivityEventDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextViewVarelaRegular btnKeepMyCredits,
      @NonNull CustomTextViewVarelaRegular btnLetsDoIT, @NonNull ImageView imgBack,
      @NonNull ImageView imgCalender, @NonNull ImageView imgEventCover,
      @NonNull ImageView imgEventIcon, @NonNull ImageView imgEventTime,
      @NonNull ImageView imgLocation, @NonNull LinearLayout linAddYourBand,
      @NonNull LinearLayout linPayByPhone, @NonNull RelativeLayout relCardView,
      @NonNull RelativeLayout relImageView,
      @NonNull CustomTextViewVarelaRegular txtBackTOMyBands,
      @NonNull CustomTextViewGothicA1Regular txtEventDuration,
      @NonNull CustomTextViewGothicA1Regular txtEventLocation,
      @NonNull CustomTextViewVarelaRegular txtEventName,
      @NonNull CustomTextViewGothicA1Regular txtEventTime,
      @NonNull CustomTextViewGothicA1Regular txtRulesAndInstruction) {
    this.rootView = rootView;
    this.btnKeepMyCredits = btnKeepMyCredits;
    this.btnLetsDoIT = btnLetsDoIT;
    this.imgBack = imgBack;
    this.imgCalender = imgCalender;
    this.imgEventCover = imgEventCover;
    this.imgEventIcon = imgEventIcon;
    this.imgEventTime = imgEventTime;
    this.imgLocation = imgLocation;
    this.linAddYourBand = linAddYourBand;
    this.linPayByPhone = linPayByPhone;
    this.relCardView = relCardView;
    this.relImageView = relImageView;
    this.txtBackTOMyBands = txtBackTOMyBands;
    this.txtEventDuration = txtEventDuration;
    this.txtEventLocation = txtEventLocation;
    this.txtEventName = txtEventName;
    this.txtEventTime = txtEventTime;
    this.txtRulesAndInstruction = txtRulesAndInstruction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach the root. When attachToParent is true it is added explicitly
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_event_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      id = R.id.btnKeepMyCredits;
      // Searches the views beneath rootView, not rootView itself. The generic result is cast to
      // this declared class, and a mismatched class throws ClassCastException here.
      CustomTextViewVarelaRegular btnKeepMyCredits = ViewBindings.findChildViewById(rootView, id);
      if (btnKeepMyCredits == null) {
        break missingId;
      }

      id = R.id.btnLetsDoIT;
      CustomTextViewVarelaRegular btnLetsDoIT = ViewBindings.findChildViewById(rootView, id);
      if (btnLetsDoIT == null) {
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

      id = R.id.linAddYourBand;
      // A container found here also stays reachable through its own child views. Those children
      // are found independently because the search covers the whole subtree.
      LinearLayout linAddYourBand = ViewBindings.findChildViewById(rootView, id);
      if (linAddYourBand == null) {
        break missingId;
      }

      id = R.id.linPayByPhone;
      LinearLayout linPayByPhone = ViewBindings.findChildViewById(rootView, id);
      if (linPayByPhone == null) {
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

      id = R.id.txtBackTOMyBands;
      CustomTextViewVarelaRegular txtBackTOMyBands = ViewBindings.findChildViewById(rootView, id);
      if (txtBackTOMyBands == null) {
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

      id = R.id.txtRulesAndInstruction;
      CustomTextViewGothicA1Regular txtRulesAndInstruction = ViewBindings.findChildViewById(rootView, id);
      if (txtRulesAndInstruction == null) {
        break missingId;
      }

      // Reached only once every one of the eighteen views is non-null, so the finished binding
      // never carries a null field.
      return new ActivityEventDetailsBinding((RelativeLayout) rootView, btnKeepMyCredits, btnLetsDoIT,
          imgBack, imgCalender, imgEventCover, imgEventIcon, imgEventTime, imgLocation,
          linAddYourBand, linPayByPhone, relCardView, relImageView, txtBackTOMyBands, txtEventDuration,
          txtEventLocation, txtEventName, txtEventTime, txtRulesAndInstruction);
    }
    // Example: with linAddYourBand present but linPayByPhone absent, id is R.id.linPayByPhone. The
    // message gives its full resource name even if later views such as txtEventName are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the gift-card-amount layout's root and five required child views: two
 * buttons, an image and two text views. Each inflate overload ends in bind, so inflating and
 * binding share one path. bind resolves the children by id one after another and constructs the
 * binding only once all five are present, otherwise throwing for the first gap.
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
import com.app.magicmoneyguest.ui.CustomButtonVarelaRegular;
import com.app.magicmoneyguest.ui.CustomTextViewVarelaRegular;

public final class ActivityGiftCardAmountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and btnLetsDoIT share a type, so only their ids keep them apart; swapping the ids in the
   * layout would swap the buttons with no error.
   */
  @NonNull
  public final CustomButtonVarelaRegular btnKeepMyCredits;

  @NonNull
  public final CustomButtonVarelaRegular btnLetsDoIT;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final CustomTextViewVarelaRegular txtLeftOverAmount;

  @NonNull
  public final CustomTextViewVarelaRegular txtLeftOverCredit;

  private ActivityGiftCardAmountBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonVarelaRegular btnKeepMyCredits,
      @NonNull CustomButtonVarelaRegular btnLetsDoIT, @NonNull ImageView imgPreview,
      @NonNull CustomTextViewVarelaRegular txtLeftOverAmount,
      @NonNull CustomTextViewVarelaRegular txtLeftOverCredit) {
    this.rootView = rootView;
    this.btnKeepMyCredits = btnKeepMyCredits;
    this.btnLetsDoIT = btnLetsDoIT;
    this.imgPreview = imgPreview;
    this.txtLeftOverAmount = txtLeftOverAmount;
    this.txtLeftOverCredit = txtLeftOverCredit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftCardAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflater has no container from which to build layout parameters for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCardAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout parameters without attaching; addView below
    // does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gift_card_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCardAmountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnKeepMyCredits;
      CustomButtonVarelaRegular btnKeepMyCredits = ViewBindings.findChildViewById(rootView, id);
      if (btnKeepMyCredits == null) {
        break missingId;
      }

      id = R.id.btnLetsDoIT;
      CustomButtonVarelaRegular btnLetsDoIT = ViewBindings.findChildViewById(rootView, id);
      if (btnLetsDoIT == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.txtLeftOverAmount;
      CustomTextViewVarelaRegular txtLeftOverAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtLeftOverAmount == null) {
        break missingId;
      }

      id = R.id.txtLeftOverCredit;
      CustomTextViewVarelaRegular txtLeftOverCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtLeftOverCredit == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityGiftCardAmountBinding((RelativeLayout) rootView, btnKeepMyCredits,
          btnLetsDoIT, imgPreview, txtLeftOverAmount, txtLeftOverCredit);
    }
    // E.g. with btnKeepMyCredits and btnLetsDoIT present but imgPreview absent, the third check
    // breaks out, so the message names imgPreview and no later id is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

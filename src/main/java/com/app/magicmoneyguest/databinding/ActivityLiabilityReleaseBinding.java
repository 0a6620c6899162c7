/*
 * Gives typed access to the liability-release layout's root and nine required child views: text
 * views, an image, and nested linear and relative layouts. The inflate overloads produce the view
 * tree and pass it to bind. bind walks the nine ids in a fixed order, returning a binding only
 * when each is found and otherwise throwing with the name of the first one absent.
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
import com.app.magicmoneyguest.ui.CustomTextViewCenturyBold;
import com.app.magicmoneyguest.ui.CustomTextViewVarelaRegular;

public final class ActivityLiabilityReleaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as CustomTextViewVarelaRegular, so callers get only text view methods on it without a
   * cast.
   */
  @NonNull
  public final CustomTextViewVarelaRegular btnKeepMyCredits;

  @NonNull
  public final ImageView imgEventIcon;

  @NonNull
  public final LinearLayout linAgree;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LinearLayout linCancel;

  /**
   * This and relTop share the root's RelativeLayout type but are separate children; the cast in
   * bind applies only to the root.
   */
  @NonNull
  public final RelativeLayout relImageView;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final CustomTextViewVarelaRegular txtLiabilityText;

  @NonNull
  public final CustomTextViewCenturyBold txtSafetyFirst;

  /**
   * Private, so a binding exists only after bind has found all nine views.
   */
  private ActivityLiabilityReleaseBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextViewVarelaRegular btnKeepMyCredits, @NonNull ImageView imgEventIcon,
      @NonNull LinearLayout linAgree, @NonNull LinearLayout linBottom,
      @NonNull LinearLayout linCancel, @NonNull RelativeLayout relImageView,
      @NonNull RelativeLayout relTop, @NonNull CustomTextViewVarelaRegular txtLiabilityText,
      @NonNull CustomTextViewCenturyBold txtSafetyFirst) {
    this.rootView = rootView;
    this.btnKeepMyCredits = btnKeepMyCredits;
    this.imgEventIcon = imgEventIcon;
    this.linAgree = linAgree;
    this.linBottom = linBottom;
    this.linCancel = linCancel;
    this.relImageView = relImageView;
    this.relTop = relTop;
    this.txtLiabilityText = txtLiabilityText;
    this.txtSafetyFirst = txtSafetyFirst;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiabilityReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's own layout attributes get no container to be generated
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiabilityReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the optional parent only informs layout parameters, and addView below
    // attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_liability_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiabilityReleaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnKeepMyCredits;
      CustomTextViewVarelaRegular btnKeepMyCredits = ViewBindings.findChildViewById(rootView, id);
      if (btnKeepMyCredits == null) {
        break missingId;
      }

      id = R.id.imgEventIcon;
      ImageView imgEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgEventIcon == null) {
        break missingId;
      }

      id = R.id.linAgree;
      LinearLayout linAgree = ViewBindings.findChildViewById(rootView, id);
      if (linAgree == null) {
        break missingId;
      }

      id = R.id.linBottom;
      LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.linCancel;
      LinearLayout linCancel = ViewBindings.findChildViewById(rootView, id);
      if (linCancel == null) {
        break missingId;
      }

      id = R.id.relImageView;
      RelativeLayout relImageView = ViewBindings.findChildViewById(rootView, id);
      if (relImageView == null) {
        break missingId;
      }

      id = R.id.relTop;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.txtLiabilityText;
      CustomTextViewVarelaRegular txtLiabilityText = ViewBindings.findChildViewById(rootView, id);
      if (txtLiabilityText == null) {
        break missingId;
      }

      id = R.id.txtSafetyFirst;
      CustomTextViewCenturyBold txtSafetyFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtSafetyFirst == null) {
        break missingId;
      }

      // Cast needs a RelativeLayout root; any other root type throws ClassCastException.
      return new ActivityLiabilityReleaseBinding((RelativeLayout) rootView, btnKeepMyCredits,
          imgEventIcon, linAgree, linBottom, linCancel, relImageView, relTop, txtLiabilityText,
          txtSafetyFirst);
    }
    // E.g. if relTop, the seventh id, is absent, the six views found before it are dropped and the
    // message ends with id/relTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

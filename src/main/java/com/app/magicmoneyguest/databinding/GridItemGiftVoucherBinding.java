/*
 * Holds typed references to the three child views of the grid_item_gift_voucher layout, whose root
 * is a LinearLayout. The inflate overloads inflate R.layout.grid_item_gift_voucher and pass the
 * root to bind. bind resolves an ImageView, a CardView and a text view by id, and builds the
 * instance only when all three are found. Otherwise it throws, naming the first missing id.
 */
package com.app.magicmoneyguest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.ui.CustomTextViewCenturyBold;

public final class GridItemGiftVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVendorIcon;

  @NonNull
  public final CardView mediaCardView;

  @NonNull
  public final CustomTextViewCenturyBold txtBrandName;

  /**
   * Private, so instances come only from bind, with non-null views.
   */
  private GridItemGiftVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgVendorIcon, @NonNull CardView mediaCardView,
      @NonNull CustomTextViewCenturyBold txtBrandName) {
    this.rootView = rootView;
    this.imgVendorIcon = imgVendorIcon;
    this.mediaCardView = mediaCardView;
    this.txtBrandName = txtBrandName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemGiftVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemGiftVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only supplies layout params, and attaching
    // is done separately below; attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.grid_item_gift_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemGiftVoucherBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.imgVendorIcon;
      ImageView imgVendorIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgVendorIcon == null) {
        break missingId;
      }

      // The resource id is media_card_view while the field is mediaCardView, so a failure here
      // names media_card_view in the message.
      id = R.id.media_card_view;
      CardView mediaCardView = ViewBindings.findChildViewById(rootView, id);
      if (mediaCardView == null) {
        break missingId;
      }

      id = R.id.txtBrandName;
      CustomTextViewCenturyBold txtBrandName = ViewBindings.findChildViewById(rootView, id);
      if (txtBrandName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new GridItemGiftVoucherBinding((LinearLayout) rootView, imgVendorIcon, mediaCardView,
          txtBrandName);
    }
    // Reached only by a break, with id holding the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

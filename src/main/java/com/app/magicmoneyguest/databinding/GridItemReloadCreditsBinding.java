/*
 * Holds a typed reference to the single text view of the grid_item_reload_credits layout, under a
 * LinearLayout root. The inflate overloads inflate R.layout.grid_item_reload_credits and pass it
 * to bind, which finds txtCredit by id. An instance is built only when that lookup succeeds.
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
import com.app.magicmoneyguest.ui.CustomTextViewVarelaRegular;

public final class GridItemReloadCreditsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextViewVarelaRegular txtCredit;

  private GridItemReloadCreditsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextViewVarelaRegular txtCredit) {
    this.rootView = rootView;
    this.txtCredit = txtCredit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemReloadCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemReloadCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only supplies layout params, and a null
    // parent with attachToParent true throws a NullPointerException below.
    View root = inflater.inflate(R.layout.grid_item_reload_credits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemReloadCreditsBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.txtCredit;
      CustomTextViewVarelaRegular txtCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtCredit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new GridItemReloadCreditsBinding((LinearLayout) rootView, txtCredit);
    }
    // Reached only when txtCredit is absent, since that is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_my_wristbands layout to typed fields: its LinearLayout root, a ProgressBar
 * and a RecyclerView. inflate builds the layout and passes its root to bind, which looks up both
 * child views by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.app.magicmoneyguest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.magicmoneyguest.R;

public final class ActivityMyWristbandsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerViewBands;

  private ActivityMyWristbandsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerViewBands) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.recyclerViewBands = recyclerViewBands;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWristbandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWristbandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent by hand, so parent must be non-null
    // when attachToParent is true; the root is already attached if bind then throws.
    View root = inflater.inflate(R.layout.activity_my_wristbands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWristbandsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // progressbar is checked first, so if both views are missing the error names progressbar,
      // not recyclerViewBands.
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyclerViewBands;
      RecyclerView recyclerViewBands = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBands == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // passed.
      return new ActivityMyWristbandsBinding((LinearLayout) rootView, progressbar,
          recyclerViewBands);
    }
    // Turns the failing numeric id into its resource name, so the message reads as
    // package:id/entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_welcome_fair layout: a ProgressBar, a RecyclerView, and an included layout
 * wrapped in its own ActivityActionbarBinding rather than kept as a plain view. inflate builds the
 * tree and calls bind, which resolves the three ids in order and constructs the binding only when
 * all are present.
 */
package com.app.magicmoneyguest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.magicmoneyguest.R;

public final class ActivityWelcomeFairBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Gives access to the included layout's views through its own binding, as fields of
   * includeLayout.
   */
  @NonNull
  public final ActivityActionbarBinding includeLayout;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerViewEvents;

  private ActivityWelcomeFairBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityActionbarBinding includeLayout, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView recyclerViewEvents) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.progressbar = progressbar;
    this.recyclerViewEvents = recyclerViewEvents;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeFairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeFairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_welcome_fair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeFairBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.includeLayout;
      // Looked up as a plain View; its inner views are bound by ActivityActionbarBinding.bind on
      // the next step.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Runs before progressbar is looked up, so anything this nested bind raises surfaces ahead
      // of a missing progressbar or recyclerViewEvents.
      ActivityActionbarBinding binding_includeLayout = ActivityActionbarBinding.bind(includeLayout);

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyclerViewEvents;
      RecyclerView recyclerViewEvents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEvents == null) {
        break missingId;
      }

      return new ActivityWelcomeFairBinding((RelativeLayout) rootView, binding_includeLayout,
          progressbar, recyclerViewEvents);
    }
    // Reached only through a break; id then holds the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

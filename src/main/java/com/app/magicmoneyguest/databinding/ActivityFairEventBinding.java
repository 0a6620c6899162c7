/*
 * Binds the fair events layout, a LinearLayout holding a ListView of events and a progress bar.
 * Inflation always goes through bind, which requires both children and throws with the name of the
 * first one it cannot find. On success, the root and both children are stored once for direct
 * access.
 */
package com.app.magicmoneyguest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.magicmoneyguest.R;

public final class ActivityFairEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up before progressbar, so if both are absent the exception names only listEvents.
   */
  @NonNull
  public final ListView listEvents;

  @NonNull
  public final ProgressBar progressbar;

  private ActivityFairEventBinding(@NonNull LinearLayout rootView, @NonNull ListView listEvents,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.listEvents = listEvents;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFairEventBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot into its own hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFairEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The explicit addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fair_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFairEventBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      id = R.id.listEvents;
      ListView listEvents = ViewBindings.findChildViewById(rootView, id);
      if (listEvents == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new ActivityFairEventBinding((LinearLayout) rootView, listEvents, progressbar);
    }
    // Converts the numeric id into its package:id/name form so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

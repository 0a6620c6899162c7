/*
 * Binds list_item_state, a RelativeLayout root with a single CustomTextViewVarelaRegular child.
 * inflate creates the tree and calls bind, which returns the holder when that one child is found
 * and throws NullPointerException naming its ID otherwise.
 */
package com.app.magicmoneyguest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.ui.CustomTextViewVarelaRegular;

public final class ListItemStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextViewVarelaRegular txtStateName;

  private ListItemStateBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextViewVarelaRegular txtStateName) {
    this.rootView = rootView;
    this.txtStateName = txtStateName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.list_item_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStateBinding bind(@NonNull View rootView) {
    // With only one lookup, the block either returns or breaks for txtStateName, so id at the
    // throw is always that ID.
    int id;
    missingId: {
      id = R.id.txtStateName;
      CustomTextViewVarelaRegular txtStateName = ViewBindings.findChildViewById(rootView, id);
      if (txtStateName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ListItemStateBinding((RelativeLayout) rootView, txtStateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

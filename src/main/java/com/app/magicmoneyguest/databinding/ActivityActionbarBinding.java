/*
 * Wraps the inflated action bar layout in one object whose fields give typed access to its
 * children. The root is a Toolbar holding two image views and a title text view. Both inflate
 * methods end in bind, which is also the entry point for a view that already exists. bind looks up
 * each child by id in a fixed order and builds the object only when all three are found; other
 * bindings call it to cover an included action bar.
 */
package com.app.magicmoneyguest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.ui.CustomTextViewVarelaRegular;

public final class ActivityActionbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView imgActionLeft;

  @NonNull
  public final ImageView imgActionRight;

  @NonNull
  public final CustomTextViewVarelaRegular txtActionTitle;

  private ActivityActionbarBinding(@NonNull Toolbar rootView, @NonNull ImageView imgActionLeft,
      @NonNull ImageView imgActionRight, @NonNull CustomTextViewVarelaRegular txtActionTitle) {
    this.rootView = rootView;
    this.imgActionLeft = imgActionLeft;
    this.imgActionRight = imgActionRight;
    this.txtActionTitle = txtActionTitle;
  }

  /**
   * Returns the same Toolbar that bind received, so this is the view to place in a window or
   * parent.
   */
  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets matching layout params, and it is
   * never attached there. If attachToParent is true, parent must be non-null, or the addView call
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActionbarBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // id is set before each lookup, so the first missing child decides the message. If
    // imgActionRight is absent, id still holds R.id.imgActionRight at the break, and
    // txtActionTitle is never searched.
    missingId: {
      id = R.id.imgActionLeft;
      ImageView imgActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgActionLeft == null) {
        break missingId;
      }

      id = R.id.imgActionRight;
      ImageView imgActionRight = ViewBindings.findChildViewById(rootView, id);
      if (imgActionRight == null) {
        break missingId;
      }

      id = R.id.txtActionTitle;
      CustomTextViewVarelaRegular txtActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtActionTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root view is not a Toolbar, even if all three
      // children were found.
      return new ActivityActionbarBinding((Toolbar) rootView, imgActionLeft, imgActionRight,
          txtActionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

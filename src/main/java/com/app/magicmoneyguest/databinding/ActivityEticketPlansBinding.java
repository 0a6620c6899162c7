/*
 * Binds the e-ticket plans layout, a LinearLayout holding an import button, a left action image,
 * an inner container, a progress bar and a RecyclerView of plans. Inflating always flows into
 * bind, which resolves the five children in a fixed order. Bind returns a binding only when all
 * five exist and otherwise throws with the id of the first absent one. Callers use the public
 * final fields directly; they never change after construction.
 */
package com.app.magicmoneyguest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.ui.CustomButtonVarelaRegular;

public final class ActivityEticketPlansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButtonVarelaRegular btnImportToPhone;

  @NonNull
  public final ImageView imgActionLeft;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerViewPlans;

  private ActivityEticketPlansBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtonVarelaRegular btnImportToPhone, @NonNull ImageView imgActionLeft,
      @NonNull LinearLayout linMain, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView recyclerViewPlans) {
    this.rootView = rootView;
    this.btnImportToPhone = btnImportToPhone;
    this.imgActionLeft = imgActionLeft;
    this.linMain = linMain;
    this.progressbar = progressbar;
    this.recyclerViewPlans = recyclerViewPlans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call; the covariant type spares callers a cast.
    return rootView;
  }

  @NonNull
  public static ActivityEticketPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to add the root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEticketPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attachment is handled by the explicit addView below. The
    // root is therefore already in the parent before bind runs.
    View root = inflater.inflate(R.layout.activity_eticket_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEticketPlansBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      id = R.id.btnImportToPhone;
      // Each lookup searches only beneath rootView. A view with a matching id but a different
      // class fails at this typed assignment with ClassCastException, not NullPointerException.
      CustomButtonVarelaRegular btnImportToPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnImportToPhone == null) {
        break missingId;
      }

      id = R.id.imgActionLeft;
      ImageView imgActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgActionLeft == null) {
        break missingId;
      }

      id = R.id.linMain;
      LinearLayout linMain = ViewBindings.findChildViewById(rootView, id);
      if (linMain == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlans;
      RecyclerView recyclerViewPlans = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlans == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new ActivityEticketPlansBinding((LinearLayout) rootView, btnImportToPhone,
          imgActionLeft, linMain, progressbar, recyclerViewPlans);
    }
    // Because checks stop at the first miss, if progressbar and recyclerViewPlans were both
    // absent, only progressbar would be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

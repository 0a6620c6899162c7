/*
 * Binds the two required children of R.layout.activity_report_issue, a button and an edit text, to
 * typed fields, reached either by inflating that layout or by passing an existing root to bind.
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
import com.app.magicmoneyguest.ui.CustomButtonVarelaRegular;
import com.app.magicmoneyguest.ui.CustomEditTextVarelaRegular;

public final class ActivityReportIssueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButtonVarelaRegular btnSend;

  @NonNull
  public final CustomEditTextVarelaRegular edtNotes;

  private ActivityReportIssueBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtonVarelaRegular btnSend, @NonNull CustomEditTextVarelaRegular edtNotes) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtNotes = edtNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the view passed to bind is the inflated layout rather
    // than parent. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_report_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportIssueBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // If btnSend is absent, id is still R.id.btnSend at the break and the exception names it.
    // edtNotes is then never searched.
    missingId: {
      id = R.id.btnSend;
      CustomButtonVarelaRegular btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edtNotes;
      CustomEditTextVarelaRegular edtNotes = ViewBindings.findChildViewById(rootView, id);
      if (edtNotes == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root passed to bind is itself a
      // LinearLayout.
      return new ActivityReportIssueBinding((LinearLayout) rootView, btnSend, edtNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

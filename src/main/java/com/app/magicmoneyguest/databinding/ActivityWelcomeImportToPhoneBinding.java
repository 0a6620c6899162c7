/*
 * Binds the seven child views of the activity_welcome_import_to_phone layout (two buttons, two
 * images and three text views) to public final fields under a RelativeLayout root. inflate
 * produces the view tree and passes it to bind. bind checks each id in a fixed order and either
 * returns a binding with every field set or throws, naming the first id it could not find.
 */
package com.app.magicmoneyguest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.ui.CustomButtonVarelaRegular;
import com.app.magicmoneyguest.ui.CustomTextViewVarelaRegular;

public final class ActivityWelcomeImportToPhoneBinding implements ViewBinding {
  /**
   * Kept private; getRoot is its only accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButtonVarelaRegular btnImportToPhone;

  @NonNull
  public final CustomButtonVarelaRegular btnRedeem;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLogout;

  @NonNull
  public final CustomTextViewVarelaRegular txtFairName;

  @NonNull
  public final CustomTextViewVarelaRegular txtTicketCount;

  @NonNull
  public final CustomTextViewVarelaRegular txtWelcome;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private ActivityWelcomeImportToPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonVarelaRegular btnImportToPhone,
      @NonNull CustomButtonVarelaRegular btnRedeem, @NonNull ImageView imgClose,
      @NonNull ImageView imgLogout, @NonNull CustomTextViewVarelaRegular txtFairName,
      @NonNull CustomTextViewVarelaRegular txtTicketCount,
      @NonNull CustomTextViewVarelaRegular txtWelcome) {
    this.rootView = rootView;
    this.btnImportToPhone = btnImportToPhone;
    this.btnRedeem = btnRedeem;
    this.imgClose = imgClose;
    this.imgLogout = imgLogout;
    this.txtFairName = txtFairName;
    this.txtTicketCount = txtTicketCount;
    this.txtWelcome = txtWelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeImportToPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeImportToPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for that container, even though
    // attaching is left to the code below.
    View root = inflater.inflate(R.layout.activity_welcome_import_to_phone, parent, false);
    // A null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root already inflated from this layout; a root missing only imgLogout passes the
   * first three checks and throws at the fourth, naming imgLogout.
   */
  @NonNull
  public static ActivityWelcomeImportToPhoneBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnImportToPhone;
      CustomButtonVarelaRegular btnImportToPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnImportToPhone == null) {
        break missingId;
      }

      id = R.id.btnRedeem;
      CustomButtonVarelaRegular btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgLogout;
      ImageView imgLogout = ViewBindings.findChildViewById(rootView, id);
      if (imgLogout == null) {
        break missingId;
      }

      id = R.id.txtFairName;
      CustomTextViewVarelaRegular txtFairName = ViewBindings.findChildViewById(rootView, id);
      if (txtFairName == null) {
        break missingId;
      }

      id = R.id.txtTicketCount;
      CustomTextViewVarelaRegular txtTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketCount == null) {
        break missingId;
      }

      id = R.id.txtWelcome;
      CustomTextViewVarelaRegular txtWelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtWelcome == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityWelcomeImportToPhoneBinding((RelativeLayout) rootView, btnImportToPhone,
          btnRedeem, imgClose, imgLogout, txtFairName, txtTicketCount, txtWelcome);
    }
    // Converts the stored numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the auto-reload screen layout, rooted at a LinearLayout, into one object. Its ten child
 * views are two buttons, an edit text, two images, two nested linear layouts, a recycler view and
 * two text views. inflate creates the view tree and hands its root to bind, while bind alone
 * attaches to an existing tree. bind resolves every child by id in one fixed sequence and builds
 * the object only if all ten are present, so a finished instance never holds a null field. A
 * layout that lacks any listed id stops binding with a NullPointerException naming that id.
 */
package com.app.magicmoneyguest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.ui.CustomButtonVarelaRegular;
import com.app.magicmoneyguest.ui.CustomEditTextVarelaRegular;
import com.app.magicmoneyguest.ui.CustomTextViewVarelaRegular;

public final class ActivityAutoReloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButtonVarelaRegular btnAddCreditCard;

  @NonNull
  public final CustomButtonVarelaRegular btnSetAutoReload;

  @NonNull
  public final CustomTextViewVarelaRegular customTextViewVarelaRegular;

  @NonNull
  public final CustomEditTextVarelaRegular edtAutoReloadCredit;

  @NonNull
  public final ImageView imgAutoReloadOnOFF;

  @NonNull
  public final ImageView imgBgAutoReload;

  @NonNull
  public final LinearLayout linWithCreditCard;

  @NonNull
  public final LinearLayout linWithoutCreditCard;

  /**
   * Only looked up and stored here; its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView recyclerViewCredits;

  @NonNull
  public final CustomTextViewVarelaRegular txtAutoReloadOnOFF;

  /**
   * Private so that instances come only from bind, which guarantees every argument is a found,
   * non-null child.
   */
  private ActivityAutoReloadBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtonVarelaRegular btnAddCreditCard,
      @NonNull CustomButtonVarelaRegular btnSetAutoReload,
      @NonNull CustomTextViewVarelaRegular customTextViewVarelaRegular,
      @NonNull CustomEditTextVarelaRegular edtAutoReloadCredit,
      @NonNull ImageView imgAutoReloadOnOFF, @NonNull ImageView imgBgAutoReload,
      @NonNull LinearLayout linWithCreditCard, @NonNull LinearLayout linWithoutCreditCard,
      @NonNull RecyclerView recyclerViewCredits,
      @NonNull CustomTextViewVarelaRegular txtAutoReloadOnOFF) {
    this.rootView = rootView;
    this.btnAddCreditCard = btnAddCreditCard;
    this.btnSetAutoReload = btnSetAutoReload;
    this.customTextViewVarelaRegular = customTextViewVarelaRegular;
    this.edtAutoReloadCredit = edtAutoReloadCredit;
    this.imgAutoReloadOnOFF = imgAutoReloadOnOFF;
    this.imgBgAutoReload = imgBgAutoReload;
    this.linWithCreditCard = linWithCreditCard;
    this.linWithoutCreditCard = linWithoutCreditCard;
    this.recyclerViewCredits = recyclerViewCredits;
    this.txtAutoReloadOnOFF = txtAutoReloadOnOFF;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attaching, so the returned root
   * has no parent-derived layout params.
   */
  @NonNull
  public static ActivityAutoReloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView. With false, the
   * caller must add getRoot itself.
   */
  @NonNull
  public static ActivityAutoReloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auto_reload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoReloadBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // The ten lookups run in field order. id is reassigned before each one, so when a break leaves
    // the block, id holds the first missing id and the lookups after it are skipped. For example,
    // if recyclerViewCredits and txtAutoReloadOnOFF are both absent, only recyclerViewCredits is
    // reported.
    missingId: {
      id = R.id.btnAddCreditCard;
      CustomButtonVarelaRegular btnAddCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCreditCard == null) {
        break missingId;
      }

      id = R.id.btnSetAutoReload;
      CustomButtonVarelaRegular btnSetAutoReload = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAutoReload == null) {
        break missingId;
      }

      id = R.id.customTextViewVarelaRegular;
      CustomTextViewVarelaRegular customTextViewVarelaRegular = ViewBindings.findChildViewById(rootView, id);
      if (customTextViewVarelaRegular == null) {
        break missingId;
      }

      id = R.id.edtAutoReloadCredit;
      // The assignment casts the found view to the declared class, so a view of another type under
      // this id throws ClassCastException rather than taking the missing-view path.
      CustomEditTextVarelaRegular edtAutoReloadCredit = ViewBindings.findChildViewById(rootView, id);
      if (edtAutoReloadCredit == null) {
        break missingId;
      }

      id = R.id.imgAutoReloadOnOFF;
      ImageView imgAutoReloadOnOFF = ViewBindings.findChildViewById(rootView, id);
      if (imgAutoReloadOnOFF == null) {
        break missingId;
      }

      id = R.id.imgBgAutoReload;
      ImageView imgBgAutoReload = ViewBindings.findChildViewById(rootView, id);
      if (imgBgAutoReload == null) {
        break missingId;
      }

      id = R.id.linWithCreditCard;
      LinearLayout linWithCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (linWithCreditCard == null) {
        break missingId;
      }

      id = R.id.linWithoutCreditCard;
      LinearLayout linWithoutCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (linWithoutCreditCard == null) {
        break missingId;
      }

      id = R.id.recyclerViewCredits;
      RecyclerView recyclerViewCredits = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCredits == null) {
        break missingId;
      }

      id = R.id.txtAutoReloadOnOFF;
      CustomTextViewVarelaRegular txtAutoReloadOnOFF = ViewBindings.findChildViewById(rootView, id);
      if (txtAutoReloadOnOFF == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The root must also be a LinearLayout
      // for the cast to pass.
      return new ActivityAutoReloadBinding((LinearLayout) rootView, btnAddCreditCard,
          btnSetAutoReload, customTextViewVarelaRegular, edtAutoReloadCredit, imgAutoReloadOnOFF,
          imgBgAutoReload, linWithCreditCard, linWithoutCreditCard, recyclerViewCredits,
          txtAutoReloadOnOFF);
    }
    // Reached only via a break, so id is the first child that could not be found. getResourceName
    // turns it into the package:type/entry text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

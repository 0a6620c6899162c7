/*
 * Wraps the activity_main layout, whose root is a DrawerLayout, in an object exposing its app bar,
 * tabs, pager, navigation view and other views as final fields. inflate creates the tree and
 * passes its root to bind, which may also be called on an existing tree. bind resolves ten
 * children by id in a fixed order. The drawer is not looked up but taken as the root itself, so
 * getRoot and myDrawerLayout refer to the same object. Any missing child ends bind with a
 * NullPointerException naming its id, so no binding is created with a null field.
 */
package com.app.magicmoneyguest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.ui.AutoResizeTextView;
import com.app.magicmoneyguest.ui.CustomTextViewCenturyBold;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The DrawerLayout at the top of the layout; also exposed publicly as myDrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton fabAddBands;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final AppCompatImageView imgDrawer;

  @NonNull
  public final ImageView imgReload;

  /**
   * Same instance as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final DrawerLayout myDrawerLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomTextViewCenturyBold tvFooterVersion;

  @NonNull
  public final AutoResizeTextView txtFairName;

  @NonNull
  public final ViewPager viewPagerMain;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull FloatingActionButton fabAddBands, @NonNull ImageView imgDown,
      @NonNull AppCompatImageView imgDrawer, @NonNull ImageView imgReload,
      @NonNull DrawerLayout myDrawerLayout, @NonNull NavigationView navigationView,
      @NonNull TabLayout tabLayout, @NonNull CustomTextViewCenturyBold tvFooterVersion,
      @NonNull AutoResizeTextView txtFairName, @NonNull ViewPager viewPagerMain) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fabAddBands = fabAddBands;
    this.imgDown = imgDown;
    this.imgDrawer = imgDrawer;
    this.imgReload = imgReload;
    this.myDrawerLayout = myDrawerLayout;
    this.navigationView = navigationView;
    this.tabLayout = tabLayout;
    this.tvFooterVersion = tvFooterVersion;
    this.txtFairName = txtFairName;
    this.viewPagerMain = viewPagerMain;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's DrawerLayout rather than parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fabAddBands;
      FloatingActionButton fabAddBands = ViewBindings.findChildViewById(rootView, id);
      if (fabAddBands == null) {
        break missingId;
      }

      // The resource id is written with an underscore (img_down) while the field is imgDown;
      // tv_footer_version below follows the same pattern.
      id = R.id.img_down;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.imgDrawer;
      AppCompatImageView imgDrawer = ViewBindings.findChildViewById(rootView, id);
      if (imgDrawer == null) {
        break missingId;
      }

      id = R.id.imgReload;
      ImageView imgReload = ViewBindings.findChildViewById(rootView, id);
      if (imgReload == null) {
        break missingId;
      }

      // The drawer is the root itself rather than a child, so there is no lookup and id is left
      // unchanged. If the root is another type, this cast throws ClassCastException rather than
      // the NullPointerException below.
      DrawerLayout myDrawerLayout = (DrawerLayout) rootView;

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_footer_version;
      CustomTextViewCenturyBold tvFooterVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterVersion == null) {
        break missingId;
      }

      id = R.id.txtFairName;
      AutoResizeTextView txtFairName = ViewBindings.findChildViewById(rootView, id);
      if (txtFairName == null) {
        break missingId;
      }

      id = R.id.viewPagerMain;
      ViewPager viewPagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMain == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; rootView is passed twice, as the root and as
      // myDrawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, appBarLayout, fabAddBands, imgDown,
          imgDrawer, imgReload, myDrawerLayout, navigationView, tabLayout, tvFooterVersion,
          txtFairName, viewPagerMain);
    }
    // id holds the last lookup attempted, so a missing tabLayout produces a message ending in
    // id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

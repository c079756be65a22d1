/*
 * Declares typed handles to the views of the content info screen and the static ways to obtain
 * them. Each public final field holds one view of activity_content_info_view, set once by the
 * protected constructor from arguments a subclass supplies. Callers can then reach the views
 * without looking them up. The inflate overloads and bind all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id. The forms
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.braravan.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityContentInfoViewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLaunch;

  @NonNull
  public final ImageView cntDetailTrophy;

  @NonNull
  public final TabLayout contentDetailsTabs;

  @NonNull
  public final TextView contentInfoTitle;

  @NonNull
  public final Toolbar contentInfoToolbar;

  @NonNull
  public final FrameLayout flContentType;

  @NonNull
  public final FrameLayout flDownload;

  @NonNull
  public final FrameLayout flFav;

  @NonNull
  public final FrameLayout flLock;

  @NonNull
  public final FrameLayout flTrophy;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView imgContentType;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final ViewPager infoViewPager;

  @NonNull
  public final LinearLayout llContentstatus;

  @NonNull
  public final LinearLayout llInfoRatings;

  /**
   * The layout's root view; the subclass fills it from slot 0 of its bindings array.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarDownload;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlInfoRating;

  @NonNull
  public final TextView txtConnectionAvailable;

  @NonNull
  public final TextView txtContentstatus;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtInfoDemo;

  @NonNull
  public final TextView txtNoConnection;

  @NonNull
  public final TextView txtRating;

  @NonNull
  public final TextView txtUserCount;

  /**
   * Views arrive in alphabetical order of field name, not layout order. Many share a type: seven
   * ImageViews, eight TextViews, five FrameLayouts. A swapped argument still compiles but wires
   * the wrong view, so any subclass must match this order exactly.
   */
  protected ActivityContentInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnLaunch, ImageView cntDetailTrophy, TabLayout contentDetailsTabs,
      TextView contentInfoTitle, Toolbar contentInfoToolbar, FrameLayout flContentType,
      FrameLayout flDownload, FrameLayout flFav, FrameLayout flLock, FrameLayout flTrophy,
      ImageView imgBanner, ImageView imgContentType, ImageView imgDownload, ImageView imgFav,
      ImageView imgLock, ImageView imgThumbnail, ViewPager infoViewPager,
      LinearLayout llContentstatus, LinearLayout llInfoRatings, CoordinatorLayout mainContainer,
      ProgressBar progressBar, ProgressBar progressBarDownload, RelativeLayout rlContainer,
      RelativeLayout rlInfoRating, TextView txtConnectionAvailable, TextView txtContentstatus,
      TextView txtDuration, TextView txtInfoDemo, TextView txtNoConnection, TextView txtRating,
      TextView txtUserCount) {
    // _localFieldCount sizes the base class's table of observed fields. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLaunch = btnLaunch;
    this.cntDetailTrophy = cntDetailTrophy;
    this.contentDetailsTabs = contentDetailsTabs;
    this.contentInfoTitle = contentInfoTitle;
    this.contentInfoToolbar = contentInfoToolbar;
    this.flContentType = flContentType;
    this.flDownload = flDownload;
    this.flFav = flFav;
    this.flLock = flLock;
    this.flTrophy = flTrophy;
    this.imgBanner = imgBanner;
    this.imgContentType = imgContentType;
    this.imgDownload = imgDownload;
    this.imgFav = imgFav;
    this.imgLock = imgLock;
    this.imgThumbnail = imgThumbnail;
    this.infoViewPager = infoViewPager;
    this.llContentstatus = llContentstatus;
    this.llInfoRatings = llInfoRatings;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
    this.progressBarDownload = progressBarDownload;
    this.rlContainer = rlContainer;
    this.rlInfoRating = rlInfoRating;
    this.txtConnectionAvailable = txtConnectionAvailable;
    this.txtContentstatus = txtContentstatus;
    this.txtDuration = txtDuration;
    this.txtInfoDemo = txtInfoDemo;
    this.txtNoConnection = txtNoConnection;
    this.txtRating = txtRating;
    this.txtUserCount = txtUserCount;
  }

  /**
   * Uses the default component. attachToRoot decides whether root becomes the parent or only
   * supplies layout params.
   */
  @NonNull
  public static ActivityContentInfoViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContentInfoViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given parent and returns the binding created
    // for the new view tree.
    return ViewDataBinding.<ActivityContentInfoViewBinding>inflateInternal(inflater, R.layout.activity_content_info_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and uses the default component.
   */
  @NonNull
  public static ActivityContentInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContentInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and nothing is attached, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ActivityContentInfoViewBinding>inflateInternal(inflater, R.layout.activity_content_info_view, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static ActivityContentInfoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContentInfoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_content_info_view layout.
    return (ActivityContentInfoViewBinding)bind(component, view, R.layout.activity_content_info_view);
  }
}

/*
 * Exposes the nine id-bearing views of activity_home as final fields, and offers static inflate
 * and bind entry points. Every inflate overload ends in inflateInternal with
 * R.layout.activity_home, and every bind overload ends in the three-argument bind. Overloads
 * without a component use the default component. The protected constructor sets each field once,
 * with views that ActivityHomeBindingImpl casts from its ten-slot array, whose root slot holds a
 * CoordinatorLayout.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the views of activity_home. Fragments are placed in container; the bottom navigation bar
 * must stay a direct child of the root CoordinatorLayout, whose layout params carry its hide-on-
 * scroll behaviour.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarHome;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * ActivityHomeBindingImpl fills this from slot 8 and notificationLayout from slot 4. Both are
   * FrameLayouts, so a swapped slot would pass the cast unnoticed.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView homeToolbarTitle;

  @NonNull
  public final FrameLayout notificationLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Comes from slot 7, while txtNoConnection comes from slot 6. Both are TextViews, so only the
   * slot index keeps them apart.
   */
  @NonNull
  public final TextView txtConnectionAvailable;

  @NonNull
  public final TextView txtNoConnection;

  @NonNull
  public final TextView txtNotificationCount;

  /**
   * Parameters are in alphabetical field order, and the subclass matches it: appBarHome takes slot
   * 1 and txtNotificationCount, the last parameter, takes slot 5.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarHome, BottomNavigationView bottomNavigationView, FrameLayout container,
      TextView homeToolbarTitle, FrameLayout notificationLayout, Toolbar toolbar,
      TextView txtConnectionAvailable, TextView txtNoConnection, TextView txtNotificationCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarHome = appBarHome;
    this.bottomNavigationView = bottomNavigationView;
    this.container = container;
    this.homeToolbarTitle = homeToolbarTitle;
    this.notificationLayout = notificationLayout;
    this.toolbar = toolbar;
    this.txtConnectionAvailable = txtConnectionAvailable;
    this.txtNoConnection = txtNoConnection;
    this.txtNotificationCount = txtNotificationCount;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies only the root's layout params, and attachToRoot decides whether the root
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_home layout.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}

/*
 * Carries final references to the views of activity_favourites, including the nested binding of
 * its included search layout. It also provides the static inflate and bind factories for that
 * layout. Every factory ends in a ViewDataBinding call keyed by R.layout.activity_favourites, with
 * DataBindingUtil's default component filled in where none is given. The protected constructor
 * sets every field once.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;

/**
 * Holds the views of activity_favourites. searchView is the included search bar, exposed as its own
 * binding.
 */
public abstract class ActivityFavouritesBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imgViewType;

  @NonNull
  public final LinearLayout llNoDataFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Typed as a binding rather than a View, so the included layout's own views are reached through
   * its fields.
   */
  @NonNull
  public final AdvanceSearchLayoutBinding searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtTotalCount;

  @NonNull
  public final TextView txtViewTitle;

  protected ActivityFavouritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imgViewType, LinearLayout llNoDataFound, ProgressBar progressBar,
      RecyclerView recyclerView, RelativeLayout rlHeader, AdvanceSearchLayoutBinding searchView,
      Toolbar toolbar, TextView txtTotalCount, TextView txtViewTitle) {
    // Nine references arrive in alphabetical field order, one of them a binding. A subclass must
    // pass them in exactly this order, because the two TextViews passed in swapped order would
    // still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgViewType = imgViewType;
    this.llNoDataFound = llNoDataFound;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlHeader = rlHeader;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.txtTotalCount = txtTotalCount;
    this.txtViewTitle = txtViewTitle;
  }

  @NonNull
  public static ActivityFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot only has an effect when root is non-null.
    return ViewDataBinding.<ActivityFavouritesBinding>inflateInternal(inflater, R.layout.activity_favourites, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component for the parentless inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityFavouritesBinding>inflateInternal(inflater, R.layout.activity_favourites, null, false, component);
  }

  public static ActivityFavouritesBinding bind(@NonNull View view) {
    // Uses the default component when wrapping an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static ActivityFavouritesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast suits only the root of an activity_favourites layout.
    return (ActivityFavouritesBinding)bind(component, view, R.layout.activity_favourites);
  }
}

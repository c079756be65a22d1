/*
 * Holds typed references to the views of the advance search layout, which has a drawer, a search
 * view, a RecyclerView and an ExpandableListView, plus one bindable AdvanceSearchViewModel
 * variable. The static inflate methods build the view tree from R.layout.activity_advance_search,
 * and the bind methods wrap a tree that already exists. Both return the concrete binding that the
 * data binding library maps to that layout. That subclass resolves each view, passes it to the
 * constructor here, and alone implements setViewmodel.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;
import com.braravan.viewmodel.AdvanceSearchViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

public abstract class ActivityAdvanceSearchBinding extends ViewDataBinding {
  /**
   * Each view field is marked non-null and is set once in the constructor from the view found in
   * the layout.
   */
  @NonNull
  public final ImageView advSrchFilter;

  @NonNull
  public final SearchView advSrchSearch;

  @NonNull
  public final TextView advanceSearchTitle;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnApply;

  /**
   * This is the layout's root; the subclass takes it from slot 0 of the mapped views.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final FrameLayout flFilter;

  @NonNull
  public final ImageView imgAdapterViewType;

  @NonNull
  public final ImageView imgSearchIcon;

  @NonNull
  public final LinearLayout llSearchView;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final FrameLayout notificationLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtFilterCount;

  @NonNull
  public final TextView txtNoDataAvailable;

  @NonNull
  public final TextView txtNotificationCount;

  @NonNull
  public final TextView txtTotalCount;

  @Bindable
  protected AdvanceSearchViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable fields the binding watches for changes, and the
   * subclass passes 0. The views arrive already resolved and are stored unchanged.
   */
  protected ActivityAdvanceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView advSrchFilter, SearchView advSrchSearch, TextView advanceSearchTitle,
      AppBarLayout appBar, Button btnApply, DrawerLayout drawerLayout, ExpandableListView expandableListView,
      FrameLayout flFilter, ImageView imgAdapterViewType, ImageView imgSearchIcon,
      LinearLayout llSearchView, NavigationView navView, FrameLayout notificationLayout,
      ProgressBar progressBar, RecyclerView recyclerView, RelativeLayout rlHeader, Toolbar toolbar,
      TextView txtFilterCount, TextView txtNoDataAvailable, TextView txtNotificationCount,
      TextView txtTotalCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advSrchFilter = advSrchFilter;
    this.advSrchSearch = advSrchSearch;
    this.advanceSearchTitle = advanceSearchTitle;
    this.appBar = appBar;
    this.btnApply = btnApply;
    this.drawerLayout = drawerLayout;
    this.expandableListView = expandableListView;
    this.flFilter = flFilter;
    this.imgAdapterViewType = imgAdapterViewType;
    this.imgSearchIcon = imgSearchIcon;
    this.llSearchView = llSearchView;
    this.navView = navView;
    this.notificationLayout = notificationLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlHeader = rlHeader;
    this.toolbar = toolbar;
    this.txtFilterCount = txtFilterCount;
    this.txtNoDataAvailable = txtNoDataAvailable;
    this.txtNotificationCount = txtNotificationCount;
    this.txtTotalCount = txtTotalCount;
  }

  /**
   * Implemented by the subclass, which only stores the value; setVariable with BR.viewmodel routes
   * here.
   */
  public abstract void setViewmodel(@Nullable AdvanceSearchViewModel viewmodel);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public AdvanceSearchViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates the layout under root, attaching it only when attachToRoot is true, and uses the
   * default binding component.
   */
  @NonNull
  public static ActivityAdvanceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For callers that supply their own component; the non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent() here.
   */
  @NonNull
  @Deprecated
  public static ActivityAdvanceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdvanceSearchBinding>inflateInternal(inflater, R.layout.activity_advance_search, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the new tree is not attached and gets no layout parameters from
   * a parent.
   */
  @NonNull
  public static ActivityAdvanceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvanceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdvanceSearchBinding>inflateInternal(inflater, R.layout.activity_advance_search, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static ActivityAdvanceSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdvanceSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAdvanceSearchBinding)bind(component, view, R.layout.activity_advance_search);
  }
}

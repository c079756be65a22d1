/*
 * Holds the views of activity_view_all as final fields, plus searchView, which is a nested
 * AdvanceSearchLayoutBinding rather than a view. Static factories inflate activity_view_all or
 * attach to an already inflated root. The overloads without a component argument forward to the
 * deprecated ones with DataBindingUtil.getDefaultComponent(). A subclass looks up the views and
 * passes them, with the nested binding, to the protected constructor.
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
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityViewAllBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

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
   * A binding object rather than a view: its views are reached through its own fields, and its
   * root is reached through getRoot().
   */
  @NonNull
  public final AdvanceSearchLayoutBinding searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoDataAvailable;

  @NonNull
  public final TextView txtTotalCount;

  @NonNull
  public final TextView txtViewTitle;

  /**
   * The arguments are stored by position, so a subclass must pass the views and the nested
   * searchView binding in exactly this order.
   */
  protected ActivityViewAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageButton imgViewType, LinearLayout llNoDataFound,
      ProgressBar progressBar, RecyclerView recyclerView, RelativeLayout rlHeader,
      AdvanceSearchLayoutBinding searchView, Toolbar toolbar, TextView tvNoDataAvailable,
      TextView txtTotalCount, TextView txtViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.imgViewType = imgViewType;
    this.llNoDataFound = llNoDataFound;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlHeader = rlHeader;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.tvNoDataAvailable = tvNoDataAvailable;
    this.txtTotalCount = txtTotalCount;
    this.txtViewTitle = txtViewTitle;
  }

  @NonNull
  public static ActivityViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, or null if none
    // was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller attaches
    // binding.getRoot().
    return ViewDataBinding.<ActivityViewAllBinding>inflateInternal(inflater, R.layout.activity_view_all, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no layout params, for use with setContentView.
    return ViewDataBinding.<ActivityViewAllBinding>inflateInternal(inflater, R.layout.activity_view_all, null, false, component);
  }

  @NonNull
  public static ActivityViewAllBinding bind(@NonNull View view) {
    // The view must be the root of an activity_view_all inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when ViewDataBinding.bind matched view to activity_view_all.
    return (ActivityViewAllBinding)bind(component, view, R.layout.activity_view_all);
  }
}

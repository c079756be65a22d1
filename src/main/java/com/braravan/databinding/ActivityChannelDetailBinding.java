/*
 * Exposes the views of activity_channel_detail as final fields and supplies the static factories
 * that produce a binding for that layout. Each inflate and bind overload either takes a component
 * or fills in DataBindingUtil's default one. Every chain ends in ViewDataBinding.inflateInternal
 * or bind, keyed by R.layout.activity_channel_detail. The protected constructor is the only place
 * the fields are set, so a subclass must pass the views in its parameter order.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

/**
 * Holds the views of activity_channel_detail that carry an id: the toolbar with its title, the
 * count header with the grid/list switch, the loader and the list.
 */
public abstract class ActivityChannelDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView channelTitle;

  @NonNull
  public final ImageButton chnlViewType;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtTotalCount;

  protected ActivityChannelDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView channelTitle, ImageButton chnlViewType, ProgressBar loader,
      RecyclerView recyclerView, RelativeLayout rlHeader, Toolbar toolbar, TextView txtTotalCount) {
    // The local field count sizes the set of observables the base class watches. A subclass that
    // passes 0 watches none.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.channelTitle = channelTitle;
    this.chnlViewType = chnlViewType;
    this.loader = loader;
    this.recyclerView = recyclerView;
    this.rlHeader = rlHeader;
    this.toolbar = toolbar;
    this.txtTotalCount = txtTotalCount;
  }

  @NonNull
  public static ActivityChannelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityChannelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root. The
    // binding is still built over the layout's own root view.
    return ViewDataBinding.<ActivityChannelDetailBinding>inflateInternal(inflater, R.layout.activity_channel_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChannelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityChannelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the layout is not attached, and its root's layout_ attributes
    // are dropped because no parent creates layout params for it.
    return ViewDataBinding.<ActivityChannelDetailBinding>inflateInternal(inflater, R.layout.activity_channel_detail, null, false, component);
  }

  public static ActivityChannelDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_channel_detail, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static ActivityChannelDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so this only suits the root of an activity_channel_detail
    // layout.
    return (ActivityChannelDetailBinding)bind(component, view, R.layout.activity_channel_detail);
  }
}

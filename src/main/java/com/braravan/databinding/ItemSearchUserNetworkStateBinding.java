/*
 * Wraps the single progress bar of item_search_user_network_state in a public final field that a
 * subclass fills through the constructor. inflate builds a new row from that layout, and bind
 * attaches to an existing one. Each overload without a component argument passes DataBindingUtil's
 * default component to its deprecated counterpart.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

/**
 * Holds the view of the row that paged lists append while a page loads: a single progress bar.
 */
public abstract class ItemSearchUserNetworkStateBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The shown subclass passes 0, because the
   * row observes nothing.
   */
  protected ItemSearchUserNetworkStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  @NonNull
  public static ItemSearchUserNetworkStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static ItemSearchUserNetworkStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the caller adds the
    // view itself.
    return ViewDataBinding.<ItemSearchUserNetworkStateBinding>inflateInternal(inflater, R.layout.item_search_user_network_state, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchUserNetworkStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static ItemSearchUserNetworkStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row gets no layout parameters from one.
    return ViewDataBinding.<ItemSearchUserNetworkStateBinding>inflateInternal(inflater, R.layout.item_search_user_network_state, null, false, component);
  }

  public static ItemSearchUserNetworkStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static ItemSearchUserNetworkStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_search_user_network_state tree.
    return (ItemSearchUserNetworkStateBinding)bind(component, view, R.layout.item_search_user_network_state);
  }
}

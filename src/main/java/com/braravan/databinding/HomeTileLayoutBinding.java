/*
 * Base type for the home_tile_layout binding. It keeps the horizontal list as a public field and
 * the bound HomeCarosal in mItem, which a subclass fills through the abstract setItem and getItem
 * returns. The static inflate and bind methods create or wrap a view tree for that layout. The
 * shorter overloads pass DataBindingUtil's default component on to the deprecated ones.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;
import com.braravan.model.HomeCarosal;

/**
 * Holds the views of one home carousel: its title, which has no id and is bound from the item, and
 * the horizontal list hhRecyclerView.
 */
public abstract class HomeTileLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView hhRecyclerView;

  @Bindable
  protected HomeCarosal mItem;

  protected HomeTileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView hhRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hhRecyclerView = hhRecyclerView;
  }

  /**
   * The shown implementation stores the item, marks the binding dirty and schedules a rebind, so
   * the title updates only on the next executeBindings.
   */
  public abstract void setItem(@Nullable HomeCarosal item);

  @Nullable
  public HomeCarosal getItem() {
    // Returns whatever was last passed to setItem, or null before any call.
    return mItem;
  }

  @NonNull
  public static HomeTileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static HomeTileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<HomeTileLayoutBinding>inflateInternal(inflater, R.layout.home_tile_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static HomeTileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeTileLayoutBinding>inflateInternal(inflater, R.layout.home_tile_layout, null, false, component);
  }

  public static HomeTileLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static HomeTileLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a home_tile_layout tree for the cast to hold.
    return (HomeTileLayoutBinding)bind(component, view, R.layout.home_tile_layout);
  }
}

/*
 * Gives typed access to the four named views of activity_awards, each set once in the constructor.
 * Static factories either inflate a new view tree, with or without a parent, or bind a tree that
 * is already inflated. Each plain overload passes the default binding component on to its
 * deprecated twin, which reaches ViewDataBinding with the activity_awards layout id.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.braravan.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of activity_awards: a toolbar with its title over a tab strip and the pager of
 * award pages.
 */
public abstract class ActivityAwardsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager viewPager;

  protected ActivityAwardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabs, Toolbar toolbar, TextView toolbarTitle, ViewPager viewPager) {
    // The parent keeps the root view and the observed-field count. The view fields are assigned
    // after it and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. When it is false, root only supplies
    // layout parameters, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAwardsBinding>inflateInternal(inflater, R.layout.activity_awards, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is inflated detached and the caller attaches its root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root is not attached to any view.
    return ViewDataBinding.<ActivityAwardsBinding>inflateInternal(inflater, R.layout.activity_awards, null, false, component);
  }

  public static ActivityAwardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static ActivityAwardsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view against the activity_awards layout id and casts
    // the result to this type instead of inflating anything.
    return (ActivityAwardsBinding)bind(component, view, R.layout.activity_awards);
  }
}

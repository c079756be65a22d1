/*
 * Exposes the two views of the fragment_lp_overview layout as final fields, with the loader named
 * lpOverviewProgressBar, and the ways to obtain a binding. Every short inflate or bind overload
 * hands DataBindingUtil's default component to a deprecated twin, which calls ViewDataBinding with
 * R.layout.fragment_lp_overview. Inflate makes a new tree and bind wraps an existing one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;

/**
 * Holds the views of fragment_lp_overview: the section list and its loader.
 */
public abstract class FragmentLpOverviewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar lpOverviewProgressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called only by the concrete subclass with both views already found, loader first.
   */
  protected FragmentLpOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar lpOverviewProgressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lpOverviewProgressBar = lpOverviewProgressBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentLpOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentLpOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; with false, root only lends layout parameters
    // and the caller attaches the view.
    return ViewDataBinding.<FragmentLpOverviewBinding>inflateInternal(inflater, R.layout.fragment_lp_overview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLpOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentLpOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root gets no container layout parameters.
    return ViewDataBinding.<FragmentLpOverviewBinding>inflateInternal(inflater, R.layout.fragment_lp_overview, null, false, component);
  }

  public static FragmentLpOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static FragmentLpOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the library builds for view before the cast.
    return (FragmentLpOverviewBinding)bind(component, view, R.layout.fragment_lp_overview);
  }
}

/*
 * Exposes the two views of the fragment_lp_comments layout as final fields and the ways to get a
 * binding for it. The short inflate and bind overloads give DataBindingUtil's default component to
 * their deprecated twins, which call ViewDataBinding with R.layout.fragment_lp_comments. Inflate
 * builds a new tree, while bind wraps a tree already inflated from that layout.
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
 * Holds the views of fragment_lp_comments: the comment list and its loader.
 */
public abstract class FragmentLpCommentsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only the concrete subclass calls this, once it has found both views, and it passes the
   * progress bar before the list.
   */
  protected FragmentLpCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentLpCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentLpCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true puts the new tree inside root; false uses root just for layout parameters.
    return ViewDataBinding.<FragmentLpCommentsBinding>inflateInternal(inflater, R.layout.fragment_lp_comments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLpCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentLpCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no container layout parameters are applied and the root stays detached.
    return ViewDataBinding.<FragmentLpCommentsBinding>inflateInternal(inflater, R.layout.fragment_lp_comments, null, false, component);
  }

  public static FragmentLpCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static FragmentLpCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class the library creates for view, and the result is then
    // cast.
    return (FragmentLpCommentsBinding)bind(component, view, R.layout.fragment_lp_comments);
  }
}

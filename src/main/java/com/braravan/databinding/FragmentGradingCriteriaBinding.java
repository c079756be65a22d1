/*
 * Exposes the two views of the fragment_grading_criteria layout as final fields and offers the
 * ways to get a binding for it. Each short inflate or bind overload passes the default binding
 * component to its deprecated twin, which calls into ViewDataBinding with
 * R.layout.fragment_grading_criteria. Inflate builds a new view tree, while bind wraps a tree
 * already inflated from that layout.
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
 * Holds the views of fragment_grading_criteria: the criteria list and its loader.
 */
public abstract class FragmentGradingCriteriaBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only the concrete subclass calls this, after it has located both views, and it must pass them
   * in this parameter order.
   */
  protected FragmentGradingCriteriaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentGradingCriteriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentGradingCriteriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and the caller adds the view.
    return ViewDataBinding.<FragmentGradingCriteriaBinding>inflateInternal(inflater, R.layout.fragment_grading_criteria, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGradingCriteriaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentGradingCriteriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root has no container layout parameters and is
    // attached nowhere.
    return ViewDataBinding.<FragmentGradingCriteriaBinding>inflateInternal(inflater, R.layout.fragment_grading_criteria, null, false, component);
  }

  public static FragmentGradingCriteriaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static FragmentGradingCriteriaBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGradingCriteriaBinding)bind(component, view, R.layout.fragment_grading_criteria);
  }
}

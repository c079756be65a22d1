/*
 * Gives typed, final access to the progress bar and the result list of R.layout.fragment_result.
 * It also has the static methods that produce a binding, by inflating a new tree or by binding an
 * existing one. The non-deprecated methods add DataBindingUtil's default component and call the
 * deprecated overloads. Those overloads rely on ViewDataBinding to build FragmentResultBindingImpl
 * or whatever subclass is registered for the layout.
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
 * Holds the views of fragment_result: the result list and its loader.
 */
public abstract class FragmentResultBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from slot 2, id progress_bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled from slot 1, id recycler_view_result.
   */
  @NonNull
  public final RecyclerView recyclerViewResult;

  /**
   * Parameters are in field-name order, so progressBar comes before the list even though its slot
   * number is higher.
   */
  protected FragmentResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView recyclerViewResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerViewResult = recyclerViewResult;
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingUtil default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only lends layout params and the caller must add the view.
    return ViewDataBinding.<FragmentResultBinding>inflateInternal(inflater, R.layout.fragment_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout_ attributes cannot be resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The no-parent form of the inflate overload above.
    return ViewDataBinding.<FragmentResultBinding>inflateInternal(inflater, R.layout.fragment_result, null, false, component);
  }

  public static FragmentResultBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_result tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static FragmentResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding class chosen for R.layout.fragment_result.
    return (FragmentResultBinding)bind(component, view, R.layout.fragment_result);
  }
}

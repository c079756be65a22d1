/*
 * Gives typed, public access to the six views of fragment_to_complete and offers static ways to
 * get a binding. The inflate methods create the view tree from that layout, and the bind methods
 * wrap a tree that already exists. The constructor only stores the views it is handed, after a
 * subclass has located them. Each overload without a component argument fills in DataBindingUtil's
 * default component and delegates to its deprecated counterpart, which calls ViewDataBinding's
 * inflateInternal or bind with the layout id.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;

/**
 * Holds the views of fragment_to_complete, which the to-complete, overdue and completed pages
 * share: the search field, the tag list and the assessment list in one scroll view, the loader, and
 * the text shown when a search or tag leaves nothing to list.
 */
public abstract class FragmentToCompleteBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView assessmentRecyclerView;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final TextView txtNoDataAvailable;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the shown
   * subclass passes 0. The views arrive in field order, which need not match the layout's slot
   * order.
   */
  protected FragmentToCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView assessmentRecyclerView, NestedScrollView nestedScrollview,
      ProgressBar progressBar, SearchView searchView, RecyclerView tagRecyclerView,
      TextView txtNoDataAvailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assessmentRecyclerView = assessmentRecyclerView;
    this.nestedScrollview = nestedScrollview;
    this.progressBar = progressBar;
    this.searchView = searchView;
    this.tagRecyclerView = tagRecyclerView;
    this.txtNoDataAvailable = txtNoDataAvailable;
  }

  @NonNull
  public static FragmentToCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentToCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentToCompleteBinding>inflateInternal(inflater, R.layout.fragment_to_complete, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentToCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root view gets no layout parameters from a
    // parent and the caller must add it somewhere.
    return ViewDataBinding.<FragmentToCompleteBinding>inflateInternal(inflater, R.layout.fragment_to_complete, null, false, component);
  }

  public static FragmentToCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static FragmentToCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a fragment_to_complete tree for
    // the cast to hold.
    return (FragmentToCompleteBinding)bind(component, view, R.layout.fragment_to_complete);
  }
}

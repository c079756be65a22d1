/*
 * Gives typed, final access to four views of R.layout.fragment_open: a title label, a list, a
 * progress bar and an empty-message text. The static inflate and bind methods are the ways to get
 * a binding. Each non-deprecated form adds DataBindingUtil's default component and forwards to its
 * deprecated twin. That twin asks ViewDataBinding to inflate or map the tree and build the
 * concrete subclass.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;

/**
 * Holds the views of fragment_open: the title label, the list of open assessments, its loader and
 * the empty-list message.
 */
public abstract class FragmentOpenBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from slot 3, the view with id progress_bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled from slot 2, id recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from slot 4, id txt_no_data_available.
   */
  @NonNull
  public final TextView txtNoDataAvailable;

  /**
   * Filled from slot 1, id txt_title_label.
   */
  @NonNull
  public final TextView txtTitleLabel;

  /**
   * Parameters follow the field names alphabetically, not the order of views in the layout. Three
   * of them are TextView-compatible, so a swapped argument would still compile.
   */
  protected FragmentOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView recyclerView, TextView txtNoDataAvailable,
      TextView txtTitleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.txtNoDataAvailable = txtNoDataAvailable;
    this.txtTitleLabel = txtTitleLabel;
  }

  @NonNull
  public static FragmentOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout params and the caller must add the view
    // itself.
    return ViewDataBinding.<FragmentOpenBinding>inflateInternal(inflater, R.layout.fragment_open, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so layout_ attributes on the root element have nothing to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the inflate overload above with a null parent and no attaching.
    return ViewDataBinding.<FragmentOpenBinding>inflateInternal(inflater, R.layout.fragment_open, null, false, component);
  }

  public static FragmentOpenBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_open.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static FragmentOpenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding choosing the subclass registered for
    // R.layout.fragment_open.
    return (FragmentOpenBinding)bind(component, view, R.layout.fragment_open);
  }
}

/*
 * Declares the view fields of fragment_offline_catalog (a list, a progress bar and a message text)
 * and the static factories that produce a binding for that layout. Inflating goes through
 * inflateInternal with R.layout.fragment_offline_catalog, and wrapping an existing root goes
 * through bind with the same id. Overloads without a component use the default one.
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
 * Holds the views of fragment_offline_catalog: the list of downloaded catalogs, its loader and the
 * empty-list message.
 */
public abstract class FragmentOfflineCatalogBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtNoDataAvailable;

  protected FragmentOfflineCatalogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, RecyclerView recyclerView,
      TextView txtNoDataAvailable) {
    // Callers pass the number of observable fields the subclass tracks before the views are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.txtNoDataAvailable = txtNoDataAvailable;
  }

  @NonNull
  public static FragmentOfflineCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, filling in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentOfflineCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentOfflineCatalogBinding>inflateInternal(inflater, R.layout.fragment_offline_catalog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfflineCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentOfflineCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller places the root itself.
    return ViewDataBinding.<FragmentOfflineCatalogBinding>inflateInternal(inflater, R.layout.fragment_offline_catalog, null, false, component);
  }

  public static FragmentOfflineCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static FragmentOfflineCatalogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_offline_catalog, and the cast relies on the binding
    // matching that layout.
    return (FragmentOfflineCatalogBinding)bind(component, view, R.layout.fragment_offline_catalog);
  }
}

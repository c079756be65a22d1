/*
 * Gives typed access to the views of the fragment_catalog layout and to a nullable
 * CatalogViewModel, and offers static factories that either inflate that layout or wrap a view
 * already inflated from it. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_catalog. Because the class is abstract, the object
 * returned is a subclass that filled the final view fields through the protected constructor. The
 * view-model reaches mViewmodel only through the abstract setViewmodel and is read back by
 * getViewmodel.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;
import com.braravan.viewmodel.CatalogViewModel;

public abstract class FragmentCatalogBinding extends ViewDataBinding {
  @NonNull
  public final Spinner catalogFilter;

  @NonNull
  public final ImageView catalogViewType;

  @NonNull
  public final FrameLayout flCatalogFilter;

  /**
   * Typed as the included layout's own binding rather than a View, so the alert's child views are
   * reached through its fields.
   */
  @NonNull
  public final NetworkAlertBinding networkAlert;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtNoDataAvailable;

  /**
   * Written only by a subclass's setViewmodel; getViewmodel returns null until one is set.
   */
  @Bindable
  protected CatalogViewModel mViewmodel;

  /**
   * View parameters follow the fields' alphabetical order, not their order in the layout, and each
   * field is assigned exactly once here.
   */
  protected FragmentCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner catalogFilter, ImageView catalogViewType, FrameLayout flCatalogFilter,
      NetworkAlertBinding networkAlert, ProgressBar progressBar, RecyclerView recyclerView,
      TextView txtNoDataAvailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogFilter = catalogFilter;
    this.catalogViewType = catalogViewType;
    this.flCatalogFilter = flCatalogFilter;
    this.networkAlert = networkAlert;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.txtNoDataAvailable = txtNoDataAvailable;
  }

  public abstract void setViewmodel(@Nullable CatalogViewModel viewmodel);

  @Nullable
  public CatalogViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers never have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmentCatalogBinding>inflateInternal(inflater, R.layout.fragment_catalog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated hierarchy detached and without layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentCatalogBinding>inflateInternal(inflater, R.layout.fragment_catalog, null, false, component);
  }

  public static FragmentCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static FragmentCatalogBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from this layout; the cast rests on the lookup being keyed by
    // fragment_catalog.
    return (FragmentCatalogBinding)bind(component, view, R.layout.fragment_catalog);
  }
}

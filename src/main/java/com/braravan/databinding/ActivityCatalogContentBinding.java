/*
 * Exposes the six named views of activity_catalog_content as final fields fixed at construction.
 * Static factories either inflate the layout or bind a view tree that is already inflated. The
 * plain overloads pass the default binding component to the deprecated ones, which call
 * ViewDataBinding with the activity_catalog_content layout id. Callers then use the fields
 * directly, such as recyclerView and imgViewType, with no lookups by id.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;

/**
 * Holds the views of activity_catalog_content: the toolbar and its title, the grid/list switch, the
 * content list with its loader and the empty-list message.
 */
public abstract class ActivityCatalogContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView catalogTitle;

  @NonNull
  public final ImageButton imgViewType;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtNoDataAvailable;

  protected ActivityCatalogContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView catalogTitle, ImageButton imgViewType, ProgressBar progressBar,
      RecyclerView recyclerView, Toolbar toolbar, TextView txtNoDataAvailable) {
    // Only the root and the observed-field count go to the parent. The view references are stored
    // here, and the subclass supplies them in this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogTitle = catalogTitle;
    this.imgViewType = imgViewType;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.txtNoDataAvailable = txtNoDataAvailable;
  }

  @NonNull
  public static ActivityCatalogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. root may be null, and attachToRoot decides whether the
    // new tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityCatalogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating through ViewDataBinding returns the binding object registered for this layout, not
    // a bare view.
    return ViewDataBinding.<ActivityCatalogContentBinding>inflateInternal(inflater, R.layout.activity_catalog_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCatalogContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached until the caller places it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityCatalogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false keeps the new tree unattached.
    return ViewDataBinding.<ActivityCatalogContentBinding>inflateInternal(inflater, R.layout.activity_catalog_content, null, false, component);
  }

  public static ActivityCatalogContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static ActivityCatalogContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on an existing view tree instead of inflating one. The binding is looked up against
    // the activity_catalog_content layout id and then cast.
    return (ActivityCatalogContentBinding)bind(component, view, R.layout.activity_catalog_content);
  }
}

/*
 * Holds typed references to the views of the catalog_grid_items layout, which shows one catalog
 * entry in two forms, a grid card and a list row, along with the CatalogContent item bound to
 * them. Callers get an instance from one of the inflate overloads or from bind on a view already
 * inflated from that layout. Every one of those paths returns the binding the library creates for
 * R.layout.catalog_grid_items. Passing an item to the subclass's setItem is what moves its values
 * into the grid and list text views.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;
import com.braravan.model.CatalogContent;

@SuppressWarnings("unchecked")
public abstract class CatalogGridItemsBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout gridContainer;

  @NonNull
  public final ImageView imgCatalogIcon;

  @NonNull
  public final ImageView imgChannelInfo;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final ImageView listImgCatalogIcon;

  @NonNull
  public final ImageView listImgChannelInfo;

  @NonNull
  public final TextView listTxtChannelName;

  @NonNull
  public final TextView listTxtSubItemCount;

  @NonNull
  public final TextView txtChannelName;

  @NonNull
  public final TextView txtSubItemCount;

  /**
   * Backing value for getItem. It stays null until setItem stores an item, so getItem can return
   * null.
   */
  @Bindable
  protected CatalogContent mItem;

  /**
   * The subclass calls this with views it has already located in the inflated layout.
   * _localFieldCount is the number of observable fields the subclass tracks, and it is handed
   * straight to ViewDataBinding.
   */
  protected CatalogGridItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ConstraintLayout gridContainer, ImageView imgCatalogIcon,
      ImageView imgChannelInfo, ConstraintLayout listContainer, ImageView listImgCatalogIcon,
      ImageView listImgChannelInfo, TextView listTxtChannelName, TextView listTxtSubItemCount,
      TextView txtChannelName, TextView txtSubItemCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.gridContainer = gridContainer;
    this.imgCatalogIcon = imgCatalogIcon;
    this.imgChannelInfo = imgChannelInfo;
    this.listContainer = listContainer;
    this.listImgCatalogIcon = listImgCatalogIcon;
    this.listImgChannelInfo = listImgChannelInfo;
    this.listTxtChannelName = listTxtChannelName;
    this.listTxtSubItemCount = listTxtSubItemCount;
    this.txtChannelName = txtChannelName;
    this.txtSubItemCount = txtSubItemCount;
  }

  /**
   * Implementations store the item and schedule a rebind. Null is accepted.
   */
  public abstract void setItem(@Nullable CatalogContent item);

  @Nullable
  public CatalogContent getItem() {
    return mItem;
  }

  /**
   * Uses the library's default binding component. When attachToRoot is true and root is non-null,
   * the inflated view is added to root.
   */
  @NonNull
  public static CatalogGridItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatalogGridItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CatalogGridItemsBinding>inflateInternal(inflater, R.layout.catalog_grid_items, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so nothing is attached and no container supplies layout params.
   */
  @NonNull
  public static CatalogGridItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatalogGridItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CatalogGridItemsBinding>inflateInternal(inflater, R.layout.catalog_grid_items, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from catalog_grid_items. The cast in the overload below
   * expects that layout's binding.
   */
  public static CatalogGridItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CatalogGridItemsBinding bind(@NonNull View view, @Nullable Object component) {
    return (CatalogGridItemsBinding)bind(component, view, R.layout.catalog_grid_items);
  }
}

/*
 * Declares typed fields for a catalog item layout with two containers, a grid one and a list one,
 * each holding its own icon, download image and channel name view. It also declares the
 * CatalogContentEntity item variable. Each inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.offline_catalog_grid_items, and fills in DataBindingUtil.getDefaultComponent where no
 * component is given. Views reach the fields through the protected constructor, called by a
 * subclass such as OfflineCatalogGridItemsBindingImpl, which also implements setItem.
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
import com.braravan.db.entity.CatalogContentEntity;

public abstract class OfflineCatalogGridItemsBinding extends ViewDataBinding {
  /**
   * In OfflineCatalogGridItemsBindingImpl this is the layout's top view, taken from slot 0 of the
   * mapped array.
   */
  @NonNull
  public final CardView card;

  /**
   * gridContainer and listContainer each hold a full set of item views.
   * OfflineCatalogGridItemsBindingImpl writes the same item name into both sets.
   */
  @NonNull
  public final ConstraintLayout gridContainer;

  @NonNull
  public final ImageView imgCatalogIcon;

  @NonNull
  public final ImageView imgContentDownload;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final ImageView listImgCatalogIcon;

  @NonNull
  public final ImageView listImgContentDownload;

  @NonNull
  public final TextView listTxtChannelName;

  @NonNull
  public final TextView txtChannelName;

  /**
   * The entity shown by this item. It is null until setItem is called, and getItem returns it as
   * stored.
   */
  @Bindable
  protected CatalogContentEntity mItem;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding; the subclass passes 0.
   */
  protected OfflineCatalogGridItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, ConstraintLayout gridContainer, ImageView imgCatalogIcon,
      ImageView imgContentDownload, ConstraintLayout listContainer, ImageView listImgCatalogIcon,
      ImageView listImgContentDownload, TextView listTxtChannelName, TextView txtChannelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.gridContainer = gridContainer;
    this.imgCatalogIcon = imgCatalogIcon;
    this.imgContentDownload = imgContentDownload;
    this.listContainer = listContainer;
    this.listImgCatalogIcon = listImgCatalogIcon;
    this.listImgContentDownload = listImgContentDownload;
    this.listTxtChannelName = listTxtChannelName;
    this.txtChannelName = txtChannelName;
  }

  public abstract void setItem(@Nullable CatalogContentEntity item);

  @Nullable
  public CatalogContentEntity getItem() {
    return mItem;
  }

  @NonNull
  public static OfflineCatalogGridItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and keeps the caller's root and attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfflineCatalogGridItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the generic result to this class.
    return ViewDataBinding.<OfflineCatalogGridItemsBinding>inflateInternal(inflater, R.layout.offline_catalog_grid_items, root, attachToRoot, component);
  }

  @NonNull
  public static OfflineCatalogGridItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfflineCatalogGridItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the returned root is unattached and has no layout params
    // from a parent.
    return ViewDataBinding.<OfflineCatalogGridItemsBinding>inflateInternal(inflater, R.layout.offline_catalog_grid_items, null, false, component);
  }

  public static OfflineCatalogGridItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfflineCatalogGridItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding's protected bind for this layout id to this class.
    return (OfflineCatalogGridItemsBinding)bind(component, view, R.layout.offline_catalog_grid_items);
  }
}

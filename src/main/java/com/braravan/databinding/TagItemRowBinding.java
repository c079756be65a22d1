/*
 * Declares the bound-view holder for the tag_item_row layout: a LinearLayout and a TextView plus a
 * bindable Category item. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with this layout id, which returns a concrete subclass that supplies setItem. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). getItem returns
 * whatever setItem last stored, or null before any call.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;
import com.braravan.model.Category;

public abstract class TagItemRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView txtTag;

  /**
   * Category shown by the row; it stays null until the subclass stores one through setItem.
   */
  @Bindable
  protected Category mItem;

  protected TagItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMain, TextView txtTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMain = llMain;
    this.txtTag = txtTag;
  }

  public abstract void setItem(@Nullable Category item);

  @Nullable
  public Category getItem() {
    return mItem;
  }

  @NonNull
  public static TagItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through; root, when non-null, gives the row its layout params,
    // and the row is added to root only when attachToRoot is true.
    return ViewDataBinding.<TagItemRowBinding>inflateInternal(inflater, R.layout.tag_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static TagItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent here, so the row is inflated detached and without parent layout params.
    return ViewDataBinding.<TagItemRowBinding>inflateInternal(inflater, R.layout.tag_item_row, null, false, component);
  }

  public static TagItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (TagItemRowBinding)bind(component, view, R.layout.tag_item_row);
  }
}

/*
 * Gives a channel or tag row's parent layout, icon and name views as final fields, and keeps the
 * ChannelTagDetail the row shows in mItem. The static inflate overloads inflate
 * content_detail_list_items through inflateInternal, and bind wraps a view already inflated from
 * it. The deprecated overloads take an explicit component, while the others pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setItem, and getItem
 * returns whatever that call stored.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;
import com.braravan.model.ChannelTagDetail;

/**
 * Holds the views of one channel or tag row: the clickable rlParent with its icon and name.
 */
public abstract class ContentDetailListItemsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView contentIcon;

  @NonNull
  public final TextView contentName;

  @NonNull
  public final RelativeLayout rlParent;

  @Bindable
  protected ChannelTagDetail mItem;

  protected ContentDetailListItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView contentIcon, TextView contentName, RelativeLayout rlParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentIcon = contentIcon;
    this.contentName = contentName;
    this.rlParent = rlParent;
  }

  /**
   * The concrete binding implements this method, and its setVariable routes variable id 1 here as
   * well.
   */
  public abstract void setItem(@Nullable ChannelTagDetail item);

  /**
   * Returns null until setItem has been called.
   */
  @Nullable
  public ChannelTagDetail getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the row
   * itself, which is the usual case for list rows.
   */
  @NonNull
  public static ContentDetailListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static ContentDetailListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentDetailListItemsBinding>inflateInternal(inflater, R.layout.content_detail_list_items, root, attachToRoot, component);
  }

  @NonNull
  public static ContentDetailListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static ContentDetailListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentDetailListItemsBinding>inflateInternal(inflater, R.layout.content_detail_list_items, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from content_detail_list_items, because the
   * result is cast to this type.
   */
  public static ContentDetailListItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static ContentDetailListItemsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentDetailListItemsBinding)bind(component, view, R.layout.content_detail_list_items);
  }
}

/*
 * Exposes the three views of the badge row layout and the row's bindable
 * PlayerInfoResponse.ApiResult item. The class is abstract: a subclass implements setItem, while
 * this class only keeps the item in mItem for getItem. The overloads without a component use the
 * library's default binding component, and all of them inflate or bind the lb_badges_item_row
 * layout through ViewDataBinding.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;
import com.braravan.model.PlayerInfoResponse;

public abstract class LbBadgesItemRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBadges;

  @NonNull
  public final TextView txtBadgeDesc;

  @NonNull
  public final TextView txtBadgeName;

  /**
   * Read by getItem and written by the subclass's setItem; null until an item is set.
   */
  @Bindable
  protected PlayerInfoResponse.ApiResult mItem;

  protected LbBadgesItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBadges, TextView txtBadgeDesc, TextView txtBadgeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBadges = imgBadges;
    this.txtBadgeDesc = txtBadgeDesc;
    this.txtBadgeName = txtBadgeName;
  }

  /**
   * Implemented by the concrete subclass, which decides what setting the item does beyond storing
   * it.
   */
  public abstract void setItem(@Nullable PlayerInfoResponse.ApiResult item);

  @Nullable
  public PlayerInfoResponse.ApiResult getItem() {
    return mItem;
  }

  /**
   * Uses DataBindingUtil's default component; when attachToRoot is true, the inflated row is added
   * to root.
   */
  @NonNull
  public static LbBadgesItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbBadgesItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding for it, cast to this type.
    return ViewDataBinding.<LbBadgesItemRowBinding>inflateInternal(inflater, R.layout.lb_badges_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static LbBadgesItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbBadgesItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LbBadgesItemRowBinding>inflateInternal(inflater, R.layout.lb_badges_item_row, null, false, component);
  }

  /**
   * Binds an already inflated row view with the default component.
   */
  public static LbBadgesItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbBadgesItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view belonging to lb_badges_item_row, which is the layout id passed in.
    return (LbBadgesItemRowBinding)bind(component, view, R.layout.lb_badges_item_row);
  }
}

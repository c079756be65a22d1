/*
 * Declares the typed view fields and the item variable for the notification row layout, and leaves
 * setItem to a subclass. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.notification_items_row. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent instead. A subclass such as
 * NotificationItemsRowBindingImpl passes the mapped views in through the protected constructor.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;
import com.braravan.model.NotificationContent;
import com.google.android.material.button.MaterialButton;

public abstract class NotificationItemsRowBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imgNotofication;

  @NonNull
  public final LinearLayout llNotificationView;

  @NonNull
  public final TextView txtDateAgo;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtMessage;

  /**
   * Current row item. The subclass writes it in setItem and getItem reads it back; it is null
   * until set.
   */
  @Bindable
  protected NotificationContent mItem;

  /**
   * Views are stored in the order given. _localFieldCount goes straight to ViewDataBinding, and
   * NotificationItemsRowBindingImpl passes 0 for it.
   */
  protected NotificationItemsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnView, CardView card, ImageView imgNotofication,
      LinearLayout llNotificationView, TextView txtDateAgo, TextView txtDesc, TextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnView = btnView;
    this.card = card;
    this.imgNotofication = imgNotofication;
    this.llNotificationView = llNotificationView;
    this.txtDateAgo = txtDateAgo;
    this.txtDesc = txtDesc;
    this.txtMessage = txtMessage;
  }

  public abstract void setItem(@Nullable NotificationContent item);

  @Nullable
  public NotificationContent getItem() {
    return mItem;
  }

  @NonNull
  public static NotificationItemsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationItemsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the generic result to this class. root and attachToRoot are
    // forwarded unchanged.
    return ViewDataBinding.<NotificationItemsRowBinding>inflateInternal(inflater, R.layout.notification_items_row, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationItemsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationItemsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root itself.
    return ViewDataBinding.<NotificationItemsRowBinding>inflateInternal(inflater, R.layout.notification_items_row, null, false, component);
  }

  public static NotificationItemsRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationItemsRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's protected static bind, which takes the layout id, and casts its
    // result to this type.
    return (NotificationItemsRowBinding)bind(component, view, R.layout.notification_items_row);
  }
}

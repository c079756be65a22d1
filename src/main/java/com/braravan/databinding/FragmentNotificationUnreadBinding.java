/*
 * Declares the view fields of fragment_notification_unread, including
 * notificationUnreadProgressBar, together with a NotificationViewModel variable and static
 * factories. The variable lives in mViewmodel: the concrete subclass implements setViewmodel, and
 * getViewmodel reads the field back. Every inflate and bind overload ends in inflateInternal or
 * bind for R.layout.fragment_notification_unread, falling back to the default component.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;
import com.braravan.viewmodel.NotificationViewModel;

/**
 * Holds the views of fragment_notification_unread, the unread counterpart of
 * fragment_notification_read: the list, its loader and the empty-list message.
 */
public abstract class FragmentNotificationUnreadBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar notificationUnreadProgressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtNoDataAvailable;

  /**
   * This field is set only through setViewmodel and stays null until that call.
   */
  @Bindable
  protected NotificationViewModel mViewmodel;

  protected FragmentNotificationUnreadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar notificationUnreadProgressBar, RecyclerView recyclerView,
      TextView txtNoDataAvailable) {
    // FragmentNotificationUnreadBindingImpl passes 0 for the local field count, so no observable
    // field is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationUnreadProgressBar = notificationUnreadProgressBar;
    this.recyclerView = recyclerView;
    this.txtNoDataAvailable = txtNoDataAvailable;
  }

  /**
   * The concrete binding implements this. It decides whether a new view model triggers a rebind.
   */
  public abstract void setViewmodel(@Nullable NotificationViewModel viewmodel);

  @Nullable
  public NotificationViewModel getViewmodel() {
    // Returns whatever setViewmodel last stored, or null if it was never called.
    return mViewmodel;
  }

  @NonNull
  public static FragmentNotificationUnreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root only supplies layout parameters unless attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentNotificationUnreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree joins root, but the binding still refers to the
    // layout's own root.
    return ViewDataBinding.<FragmentNotificationUnreadBinding>inflateInternal(inflater, R.layout.fragment_notification_unread, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationUnreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentNotificationUnreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached anywhere.
    return ViewDataBinding.<FragmentNotificationUnreadBinding>inflateInternal(inflater, R.layout.fragment_notification_unread, null, false, component);
  }

  public static FragmentNotificationUnreadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static FragmentNotificationUnreadBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view that is the root of fragment_notification_unread, because the cast
    // assumes that layout's binding.
    return (FragmentNotificationUnreadBinding)bind(component, view, R.layout.fragment_notification_unread);
  }
}

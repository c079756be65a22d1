/*
 * Exposes the views of the fragment_channel layout as final fields, holds an optional
 * ChannelViewModel, and provides static ways to inflate that layout or bind to a view built from
 * it. The non-deprecated inflate and bind variants fill in the default binding component and
 * delegate to their deprecated counterparts, which call the ViewDataBinding entry points with
 * R.layout.fragment_channel. A subclass supplies the view fields through the protected constructor
 * and implements setViewmodel.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;
import com.braravan.viewmodel.ChannelViewModel;

public abstract class FragmentChannelBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton chnlViewType;

  /**
   * errorLog and txtTotalCount share the TextView type, so they are told apart only by argument
   * position in the constructor.
   */
  @NonNull
  public final TextView errorLog;

  @NonNull
  public final NetworkAlertBinding networkAlert;

  @NonNull
  public final LinearLayout noDataFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView txtTotalCount;

  /**
   * Null until a subclass's setViewmodel stores one.
   */
  @Bindable
  protected ChannelViewModel mViewmodel;

  /**
   * Parameters are in alphabetical field order; swapping the two TextView arguments would still
   * compile and cross the fields.
   */
  protected FragmentChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton chnlViewType, TextView errorLog, NetworkAlertBinding networkAlert,
      LinearLayout noDataFound, ProgressBar progressBar, RecyclerView recyclerView,
      RelativeLayout rlHeader, TextView txtTotalCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chnlViewType = chnlViewType;
    this.errorLog = errorLog;
    this.networkAlert = networkAlert;
    this.noDataFound = noDataFound;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlHeader = rlHeader;
    this.txtTotalCount = txtTotalCount;
  }

  public abstract void setViewmodel(@Nullable ChannelViewModel viewmodel);

  @Nullable
  public ChannelViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component as the fourth argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelBinding>inflateInternal(inflater, R.layout.fragment_channel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default component, but through the overload that never attaches to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelBinding>inflateInternal(inflater, R.layout.fragment_channel, null, false, component);
  }

  public static FragmentChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static FragmentChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up a binding for an existing fragment_channel view instead of inflating a new one.
    return (FragmentChannelBinding)bind(component, view, R.layout.fragment_channel);
  }
}

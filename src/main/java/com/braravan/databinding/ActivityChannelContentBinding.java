/*
 * Exposes the eight named views of activity_channel_content as final fields assigned once in the
 * constructor. Static factories either inflate the layout, attached to a parent or not, or bind a
 * view tree that is already inflated. Each non-deprecated overload adds the default binding
 * component and forwards to a deprecated overload. The deprecated overloads call ViewDataBinding
 * with the activity_channel_content layout id and return this type.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;

/**
 * Holds the views of activity_channel_content: the toolbar and its title, the header with the item
 * count and the grid/list switch, the list, its loader and the empty-list message.
 */
public abstract class ActivityChannelContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView channelTitle;

  @NonNull
  public final ImageButton chnlViewType;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtNoDataAvailable;

  @NonNull
  public final TextView txtTotalCount;

  protected ActivityChannelContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView channelTitle, ImageButton chnlViewType,
      ProgressBar progressBar, RecyclerView recyclerView, RelativeLayout rlHeader, Toolbar toolbar,
      TextView txtNoDataAvailable, TextView txtTotalCount) {
    // The parent receives only the root and the observed-field count. The eight views are set
    // after it and stay fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.channelTitle = channelTitle;
    this.chnlViewType = chnlViewType;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlHeader = rlHeader;
    this.toolbar = toolbar;
    this.txtNoDataAvailable = txtNoDataAvailable;
    this.txtTotalCount = txtTotalCount;
  }

  @NonNull
  public static ActivityChannelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot true adds the inflated tree to root; false only uses root for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityChannelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating through ViewDataBinding rather than plain LayoutInflater returns the binding tied
    // to this layout, with its view fields already filled.
    return ViewDataBinding.<ActivityChannelContentBinding>inflateInternal(inflater, R.layout.activity_channel_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChannelContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller is responsible for attaching the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityChannelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the tree unattached. The binding still holds references to all
    // eight views.
    return ViewDataBinding.<ActivityChannelContentBinding>inflateInternal(inflater, R.layout.activity_channel_content, null, false, component);
  }

  public static ActivityChannelContentBinding bind(@NonNull View view) {
    // Binds a tree that is already inflated, using the default component, without inflating
    // anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static ActivityChannelContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses the activity_channel_content layout id, and the result is cast to this type.
    return (ActivityChannelContentBinding)bind(component, view, R.layout.activity_channel_content);
  }
}

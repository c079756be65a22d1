/*
 * Exposes the four views of the fragment_info_channel_tag layout as final fields: a list, and a
 * group holding an image and a text. The short inflate and bind overloads hand DataBindingUtil's
 * default component to their deprecated twins, which call ViewDataBinding with
 * R.layout.fragment_info_channel_tag. Inflate builds a fresh tree, while bind wraps one already
 * inflated from this layout.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;

/**
 * Holds the views of fragment_info_channel_tag: the channel or tag list, and the image and text
 * shown in noDataFound when it is empty.
 */
public abstract class FragmentInfoChannelTagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final LinearLayout noDataFound;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtNoData;

  /**
   * Called by the concrete subclass with views it has already found. The parameters follow the
   * alphabetical order of the field names, not layout order, so arguments must be matched by name.
   */
  protected FragmentInfoChannelTagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgNoData, LinearLayout noDataFound,
      RecyclerView recyclerView, TextView txtNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNoData = imgNoData;
    this.noDataFound = noDataFound;
    this.recyclerView = recyclerView;
    this.txtNoData = txtNoData;
  }

  @NonNull
  public static FragmentInfoChannelTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentInfoChannelTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false only borrows root's layout parameters and
    // leaves adding the view to the caller.
    return ViewDataBinding.<FragmentInfoChannelTagBinding>inflateInternal(inflater, R.layout.fragment_info_channel_tag, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInfoChannelTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentInfoChannelTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no container layout parameters and is not attached.
    return ViewDataBinding.<FragmentInfoChannelTagBinding>inflateInternal(inflater, R.layout.fragment_info_channel_tag, null, false, component);
  }

  public static FragmentInfoChannelTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static FragmentInfoChannelTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds for view, and the result is
    // cast to this type.
    return (FragmentInfoChannelTagBinding)bind(component, view, R.layout.fragment_info_channel_tag);
  }
}

/*
 * Declares the bound-view holder for the tags_adapter layout, exposing a LinearLayout and a title
 * TextView and no bindable variables. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, which returns the concrete
 * subclass. The shorter overloads fill in DataBindingUtil.getDefaultComponent(). Callers then work
 * on llTags and txttitle directly.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

public abstract class TagsAdapterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView txttitle;

  protected TagsAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTags, TextView txttitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTags = llTags;
    this.txttitle = txttitle;
  }

  @NonNull
  public static TagsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params for the inflated view even if attachToRoot is
    // false; the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<TagsAdapterBinding>inflateInternal(inflater, R.layout.tags_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static TagsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent here, so the root view is inflated without parent layout params and is left
    // detached.
    return ViewDataBinding.<TagsAdapterBinding>inflateInternal(inflater, R.layout.tags_adapter, null, false, component);
  }

  public static TagsAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagsAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (TagsAdapterBinding)bind(component, view, R.layout.tags_adapter);
  }
}

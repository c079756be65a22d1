/*
 * Declares the section-row binding, which exposes the row's root FrameLayout, arrow image and name
 * text as final fields. It also offers static factories that inflate or bind the
 * lp_details_section_item_row layout. The shorter overloads fill in the library's default binding
 * component and forward to the deprecated overloads that take one, which pass the layout id to
 * ViewDataBinding. The class is abstract; LpDetailsSectionItemRowBindingImpl in this package
 * supplies the binding cycle.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

public abstract class LpDetailsSectionItemRowBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSectionParent;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView txtSectionName;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the Impl passes 0.
   */
  protected LpDetailsSectionItemRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flSectionParent, ImageView imgArrow,
      TextView txtSectionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSectionParent = flSectionParent;
    this.imgArrow = imgArrow;
    this.txtSectionName = txtSectionName;
  }

  @NonNull
  public static LpDetailsSectionItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LpDetailsSectionItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root, yet the returned binding still wraps the
    // inflated row.
    return ViewDataBinding.<LpDetailsSectionItemRowBinding>inflateInternal(inflater, R.layout.lp_details_section_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static LpDetailsSectionItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LpDetailsSectionItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the row to a container
    // itself.
    return ViewDataBinding.<LpDetailsSectionItemRowBinding>inflateInternal(inflater, R.layout.lp_details_section_item_row, null, false, component);
  }

  public static LpDetailsSectionItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LpDetailsSectionItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast assumes the library produced a
    // binding of this type for it.
    return (LpDetailsSectionItemRowBinding)bind(component, view, R.layout.lp_details_section_item_row);
  }
}

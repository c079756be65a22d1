/*
 * Declares the abstract binding for lp_details_item_row: eleven final view fields, each set once
 * in the constructor, plus static inflate and bind methods that select the concrete binding by
 * R.layout.lp_details_item_row. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated ones. The class declares no
 * bound variable or setter, so callers reach the row's views only through these fields.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

/**
 * Holds the views of one learning path content row. The root FrameLayout is itself a field,
 * flLpSubItem, so the adapter can size and colour the whole row.
 */
public abstract class LpDetailsItemRowBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flDownload;

  @NonNull
  public final FrameLayout flLpSubItem;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView lpContentDownload;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtContentName;

  @NonNull
  public final TextView txtFreeDemo;

  @NonNull
  public final TextView txtProgressPercentage;

  @NonNull
  public final TextView txtRequired;

  /**
   * Views arrive in the alphabetical order of the field names, so a concrete subclass must pass
   * its cast slots in this order. _localFieldCount counts the observable fields that subclass
   * tracks.
   */
  protected LpDetailsItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flDownload, FrameLayout flLpSubItem, ImageView imgContent, ImageView imgInfo,
      ImageView imgLock, ImageView lpContentDownload, ProgressBar progressBar,
      TextView txtContentName, TextView txtFreeDemo, TextView txtProgressPercentage,
      TextView txtRequired) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDownload = flDownload;
    this.flLpSubItem = flLpSubItem;
    this.imgContent = imgContent;
    this.imgInfo = imgInfo;
    this.imgLock = imgLock;
    this.lpContentDownload = lpContentDownload;
    this.progressBar = progressBar;
    this.txtContentName = txtContentName;
    this.txtFreeDemo = txtFreeDemo;
    this.txtProgressPercentage = txtProgressPercentage;
    this.txtRequired = txtRequired;
  }

  @NonNull
  public static LpDetailsItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root. With false, root only supplies layout
    // parameters, the usual choice inside a RecyclerView adapter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static LpDetailsItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout and returns the binding that this layout id selects,
    // passing component on to it.
    return ViewDataBinding.<LpDetailsItemRowBinding>inflateInternal(inflater, R.layout.lp_details_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static LpDetailsItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is attached nowhere and gets no parent-built layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static LpDetailsItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LpDetailsItemRowBinding>inflateInternal(inflater, R.layout.lp_details_item_row, null, false, component);
  }

  public static LpDetailsItemRowBinding bind(@NonNull View view) {
    // Attaches a binding to a view that was already inflated from lp_details_item_row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static LpDetailsItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here selects a binding of this type.
    return (LpDetailsItemRowBinding)bind(component, view, R.layout.lp_details_item_row);
  }
}

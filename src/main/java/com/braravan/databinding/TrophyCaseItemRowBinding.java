/*
 * Declares the bound-view holder for the trophy_case_item_row layout: a CardView root, a
 * FrameLayout, four ImageViews and three TextViews, plus a bindable
 * TrophyCaseResponse.TrophyContent item. All inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with this layout id, which returns the concrete subclass
 * that implements setItem. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). getItem returns the last value given to setItem, or null
 * before any call.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;
import com.braravan.model.TrophyCaseResponse;

public abstract class TrophyCaseItemRowBinding extends ViewDataBinding {
  @NonNull
  public final CardView contentCard;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final ImageView imgTrophyCase;

  @NonNull
  public final FrameLayout trophyCaseParentLayout;

  @NonNull
  public final TextView txtCompletedDate;

  @NonNull
  public final TextView txtTrophyCaseDesc;

  @NonNull
  public final TextView txtTrophyCaseName;

  /**
   * Row content; it stays null until setItem stores a value.
   */
  @Bindable
  protected TrophyCaseResponse.TrophyContent mItem;

  /**
   * The nine views are assigned to final fields. The subclass picks each from its bindings array
   * by slot, so the parameter order here must match its call.
   */
  protected TrophyCaseItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView contentCard, ImageView imgInfo, ImageView imgLock, ImageView imgTick,
      ImageView imgTrophyCase, FrameLayout trophyCaseParentLayout, TextView txtCompletedDate,
      TextView txtTrophyCaseDesc, TextView txtTrophyCaseName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentCard = contentCard;
    this.imgInfo = imgInfo;
    this.imgLock = imgLock;
    this.imgTick = imgTick;
    this.imgTrophyCase = imgTrophyCase;
    this.trophyCaseParentLayout = trophyCaseParentLayout;
    this.txtCompletedDate = txtCompletedDate;
    this.txtTrophyCaseDesc = txtTrophyCaseDesc;
    this.txtTrophyCaseName = txtTrophyCaseName;
  }

  public abstract void setItem(@Nullable TrophyCaseResponse.TrophyContent item);

  @Nullable
  public TrophyCaseResponse.TrophyContent getItem() {
    return mItem;
  }

  @NonNull
  public static TrophyCaseItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrophyCaseItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, if given, supplies layout params; attachToRoot decides whether the row is also added
    // to it.
    return ViewDataBinding.<TrophyCaseItemRowBinding>inflateInternal(inflater, R.layout.trophy_case_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static TrophyCaseItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrophyCaseItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the row detached and without parent layout params.
    return ViewDataBinding.<TrophyCaseItemRowBinding>inflateInternal(inflater, R.layout.trophy_case_item_row, null, false, component);
  }

  public static TrophyCaseItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrophyCaseItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a trophy_case_item_row inflation.
    return (TrophyCaseItemRowBinding)bind(component, view, R.layout.trophy_case_item_row);
  }
}

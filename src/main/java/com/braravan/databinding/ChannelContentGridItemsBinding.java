/*
 * Holds typed references to the views of channel_content_grid_items, which lays out one
 * ChannelContent entry twice: as a grid card and as a list row. Many views come in matching pairs,
 * such as txtChannelName and listTxtChannelName. The item is exposed through a bindable field
 * whose setter is left to the subclass, so how values reach the views is decided there. Callers
 * get an instance from the inflate overloads, which fall back to the default binding component, or
 * from bind on a view already inflated from that layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;
import com.braravan.model.ChannelContent;

@SuppressWarnings("unchecked")
public abstract class ChannelContentGridItemsBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView dtcLock;

  /**
   * Container of the grid form. Most grid views have a list-prefixed counterpart inside
   * listContainer, though imgContent, imgThumb and card have none.
   */
  @NonNull
  public final ConstraintLayout gridContainer;

  @NonNull
  public final ImageView imgChannelInfo;

  @NonNull
  public final ImageView imgChannelMultiIcon;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgShortIcon;

  @NonNull
  public final ImageView imgThumb;

  /**
   * Container of the list form. The list-prefixed views below pair with grid views, for example
   * listTxtRating with txtRating and listLlRating with llRating.
   */
  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final ImageView listDtcLock;

  @NonNull
  public final ImageView listImgChannelIcon;

  @NonNull
  public final ImageView listImgChannelInfo;

  @NonNull
  public final ImageView listImgShortIcon;

  @NonNull
  public final LinearLayout listLlRating;

  @NonNull
  public final TextView listTextDueDate;

  @NonNull
  public final TextView listTxtChannelName;

  @NonNull
  public final TextView listTxtDemo;

  @NonNull
  public final TextView listTxtDuration;

  @NonNull
  public final TextView listTxtRating;

  @NonNull
  public final TextView listTxtUserCount;

  @NonNull
  public final TextView listTxtViewCount;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final TextView textDueDate;

  @NonNull
  public final TextView txtChannelName;

  @NonNull
  public final TextView txtDemo;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtRating;

  @NonNull
  public final TextView txtUserCount;

  @NonNull
  public final TextView txtViewCount;

  @Bindable
  protected ChannelContent mItem;

  /**
   * Receives the 29 views the subclass has located. Their order must match exactly, because
   * neighbouring parameters often share a type and a swap would still compile.
   */
  protected ChannelContentGridItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, ImageView dtcLock, ConstraintLayout gridContainer,
      ImageView imgChannelInfo, ImageView imgChannelMultiIcon, ImageView imgContent,
      ImageView imgShortIcon, ImageView imgThumb, ConstraintLayout listContainer,
      ImageView listDtcLock, ImageView listImgChannelIcon, ImageView listImgChannelInfo,
      ImageView listImgShortIcon, LinearLayout listLlRating, TextView listTextDueDate,
      TextView listTxtChannelName, TextView listTxtDemo, TextView listTxtDuration,
      TextView listTxtRating, TextView listTxtUserCount, TextView listTxtViewCount,
      LinearLayout llRating, TextView textDueDate, TextView txtChannelName, TextView txtDemo,
      TextView txtDuration, TextView txtRating, TextView txtUserCount, TextView txtViewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.dtcLock = dtcLock;
    this.gridContainer = gridContainer;
    this.imgChannelInfo = imgChannelInfo;
    this.imgChannelMultiIcon = imgChannelMultiIcon;
    this.imgContent = imgContent;
    this.imgShortIcon = imgShortIcon;
    this.imgThumb = imgThumb;
    this.listContainer = listContainer;
    this.listDtcLock = listDtcLock;
    this.listImgChannelIcon = listImgChannelIcon;
    this.listImgChannelInfo = listImgChannelInfo;
    this.listImgShortIcon = listImgShortIcon;
    this.listLlRating = listLlRating;
    this.listTextDueDate = listTextDueDate;
    this.listTxtChannelName = listTxtChannelName;
    this.listTxtDemo = listTxtDemo;
    this.listTxtDuration = listTxtDuration;
    this.listTxtRating = listTxtRating;
    this.listTxtUserCount = listTxtUserCount;
    this.listTxtViewCount = listTxtViewCount;
    this.llRating = llRating;
    this.textDueDate = textDueDate;
    this.txtChannelName = txtChannelName;
    this.txtDemo = txtDemo;
    this.txtDuration = txtDuration;
    this.txtRating = txtRating;
    this.txtUserCount = txtUserCount;
    this.txtViewCount = txtViewCount;
  }

  /**
   * Implementations decide how an item is shown, and how a null item is shown.
   */
  public abstract void setItem(@Nullable ChannelContent item);

  @Nullable
  public ChannelContent getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component. When attachToRoot is true and root is non-null, the
   * inflated view is added to root.
   */
  @NonNull
  public static ChannelContentGridItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChannelContentGridItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChannelContentGridItemsBinding>inflateInternal(inflater, R.layout.channel_content_grid_items, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ChannelContentGridItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChannelContentGridItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChannelContentGridItemsBinding>inflateInternal(inflater, R.layout.channel_content_grid_items, null, false, component);
  }

  /**
   * Wraps a view inflated from channel_content_grid_items. The cast below expects that layout's
   * binding.
   */
  public static ChannelContentGridItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelContentGridItemsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChannelContentGridItemsBinding)bind(component, view, R.layout.channel_content_grid_items);
  }
}

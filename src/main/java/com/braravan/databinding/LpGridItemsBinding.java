/*
 * Declares the binding for a learning-path item layout that holds two parallel presentations, a
 * grid container and a list container. Each has its own name, rating, demo, due-date, user-count
 * and view-count views. Every view is a public final field set once in the constructor, and the
 * bound LPContent lives in mItem. Static inflate and bind overloads build the binding from
 * lp_grid_items, with the default-component overloads forwarding to the deprecated ones that take
 * a component. setItem is abstract, so storing the item and scheduling the view update fall to the
 * Impl subclass.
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
import com.braravan.model.LPContent;

public abstract class LpGridItemsBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  /**
   * Parent of the grid-form views; listContainer below holds the list-prefixed counterparts of the
   * same fields.
   */
  @NonNull
  public final ConstraintLayout gridContainer;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgLpInfo;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final ImageView listImgChannelInfo;

  @NonNull
  public final ImageView listImgLpIcon;

  @NonNull
  public final LinearLayout listLlRating;

  @NonNull
  public final TextView listTextDueDate;

  @NonNull
  public final TextView listTxtDemo;

  @NonNull
  public final TextView listTxtLpName;

  @NonNull
  public final TextView listTxtRating;

  @NonNull
  public final TextView listTxtUserCount;

  @NonNull
  public final TextView listViewCount;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final TextView textDueDate;

  @NonNull
  public final TextView txtDemo;

  @NonNull
  public final TextView txtLpName;

  @NonNull
  public final TextView txtRating;

  @NonNull
  public final TextView txtUserCount;

  @NonNull
  public final TextView viewCount;

  @Bindable
  protected LPContent mItem;

  /**
   * Parameters follow alphabetical field order, and many share a type, so a swapped TextView
   * argument would still compile; the Impl must pass each slot in this exact order.
   */
  protected LpGridItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ConstraintLayout gridContainer, ImageView imgContent, ImageView imgLpInfo,
      ImageView imgThumb, ConstraintLayout listContainer, ImageView listImgChannelInfo,
      ImageView listImgLpIcon, LinearLayout listLlRating, TextView listTextDueDate,
      TextView listTxtDemo, TextView listTxtLpName, TextView listTxtRating,
      TextView listTxtUserCount, TextView listViewCount, LinearLayout llRating,
      TextView textDueDate, TextView txtDemo, TextView txtLpName, TextView txtRating,
      TextView txtUserCount, TextView viewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.gridContainer = gridContainer;
    this.imgContent = imgContent;
    this.imgLpInfo = imgLpInfo;
    this.imgThumb = imgThumb;
    this.listContainer = listContainer;
    this.listImgChannelInfo = listImgChannelInfo;
    this.listImgLpIcon = listImgLpIcon;
    this.listLlRating = listLlRating;
    this.listTextDueDate = listTextDueDate;
    this.listTxtDemo = listTxtDemo;
    this.listTxtLpName = listTxtLpName;
    this.listTxtRating = listTxtRating;
    this.listTxtUserCount = listTxtUserCount;
    this.listViewCount = listViewCount;
    this.llRating = llRating;
    this.textDueDate = textDueDate;
    this.txtDemo = txtDemo;
    this.txtLpName = txtLpName;
    this.txtRating = txtRating;
    this.txtUserCount = txtUserCount;
    this.viewCount = viewCount;
  }

  /**
   * Accepts null; a null item leaves the bound texts empty or defaulted in the Impl's rebind.
   */
  public abstract void setItem(@Nullable LPContent item);

  @Nullable
  public LPContent getItem() {
    // Returns whatever setItem last stored, or null before the first call.
    return mItem;
  }

  @NonNull
  public static LpGridItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LpGridItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LpGridItemsBinding>inflateInternal(inflater, R.layout.lp_grid_items, root, attachToRoot, component);
  }

  @NonNull
  public static LpGridItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LpGridItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller adds the root card to a
    // container itself.
    return ViewDataBinding.<LpGridItemsBinding>inflateInternal(inflater, R.layout.lp_grid_items, null, false, component);
  }

  public static LpGridItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LpGridItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from lp_grid_items; the result is cast to this type.
    return (LpGridItemsBinding)bind(component, view, R.layout.lp_grid_items);
  }
}

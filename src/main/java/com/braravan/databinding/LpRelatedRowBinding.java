/*
 * Declares the binding for a related-content row built on a card. Its image, lock, info, icon and
 * thumbnail views, rating block, and text views for name, demo, rating, due date, duration, user
 * count and view count are public final fields set once in the constructor. The row's data is an
 * LPRelatedContent held in mItem, read through getItem and written through the abstract setItem.
 * Static inflate overloads build the binding from lp_related_row, and bind wraps an existing view
 * of that layout. The overloads without a component use the library's default one.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;
import com.braravan.model.LPRelatedContent;

public abstract class LpRelatedRowBinding extends ViewDataBinding {
  @NonNull
  public final CardView contentCard;

  @NonNull
  public final ImageView dtcLock;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgContentInfo;

  @NonNull
  public final ImageView imgShortIcon;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final TextView textDueDate;

  @NonNull
  public final TextView thumbDuration;

  @NonNull
  public final TextView txtContentName;

  @NonNull
  public final TextView txtDemo;

  @NonNull
  public final TextView txtRating;

  @NonNull
  public final TextView txtUserCount;

  @NonNull
  public final TextView viewCount;

  @Bindable
  protected LPRelatedContent mItem;

  /**
   * Parameters follow alphabetical field order, and six are TextViews, so passing two of them in
   * swapped positions still compiles and binds the wrong view.
   */
  protected LpRelatedRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView contentCard, ImageView dtcLock, ImageView imgContent, ImageView imgContentInfo,
      ImageView imgShortIcon, ImageView imgThumb, LinearLayout llRating, TextView textDueDate,
      TextView thumbDuration, TextView txtContentName, TextView txtDemo, TextView txtRating,
      TextView txtUserCount, TextView viewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentCard = contentCard;
    this.dtcLock = dtcLock;
    this.imgContent = imgContent;
    this.imgContentInfo = imgContentInfo;
    this.imgShortIcon = imgShortIcon;
    this.imgThumb = imgThumb;
    this.llRating = llRating;
    this.textDueDate = textDueDate;
    this.thumbDuration = thumbDuration;
    this.txtContentName = txtContentName;
    this.txtDemo = txtDemo;
    this.txtRating = txtRating;
    this.txtUserCount = txtUserCount;
    this.viewCount = viewCount;
  }

  /**
   * Accepts null; getItem returns mItem, so an implementation must store the value there for the
   * getter to see it.
   */
  public abstract void setItem(@Nullable LPRelatedContent item);

  @Nullable
  public LPRelatedContent getItem() {
    return mItem;
  }

  @NonNull
  public static LpRelatedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the library's default component, so the deprecated overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LpRelatedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated row is added to root, yet the returned binding is for
    // the row, not for root.
    return ViewDataBinding.<LpRelatedRowBinding>inflateInternal(inflater, R.layout.lp_related_row, root, attachToRoot, component);
  }

  @NonNull
  public static LpRelatedRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LpRelatedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the row comes back detached and the caller adds it to a list
    // or container.
    return ViewDataBinding.<LpRelatedRowBinding>inflateInternal(inflater, R.layout.lp_related_row, null, false, component);
  }

  public static LpRelatedRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LpRelatedRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout id to the library's bind and casts the result, which assumes view was
    // inflated from lp_related_row.
    return (LpRelatedRowBinding)bind(component, view, R.layout.lp_related_row);
  }
}

/*
 * Declares the typed view handles and factory methods for the favourite_row data-binding layout,
 * with one LPRelatedContent item as the bound variable. Every inflate and bind overload ends in
 * ViewDataBinding, which inflates or maps favourite_row and returns the concrete subclass. That
 * subclass fills these fields from its mapped view array and implements setItem. Most fields come
 * in pairs, one plain and one with a list prefix, such as txtRating and listTxtRating, and each of
 * these is a separate view.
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
import com.braravan.model.LPRelatedContent;

public abstract class FavouriteRowBinding extends ViewDataBinding {
  @NonNull
  public final CardView contentCard;

  @NonNull
  public final ImageView dtcLock;

  @NonNull
  public final ConstraintLayout gridContainer;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgContentInfo;

  @NonNull
  public final ImageView imgShortIcon;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final ImageView listDtcLock;

  @NonNull
  public final ImageView listImgContent;

  @NonNull
  public final ImageView listImgContentInfo;

  @NonNull
  public final ImageView listImgShortIcon;

  @NonNull
  public final ImageView listImgThumb;

  @NonNull
  public final LinearLayout listLlRating;

  @NonNull
  public final TextView listTextDueDate;

  @NonNull
  public final TextView listThumbDuration;

  @NonNull
  public final TextView listTxtContentName;

  @NonNull
  public final TextView listTxtDemo;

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

  /**
   * Holds the last item passed to setItem: the subclass writes it and getItem reads it. It stays
   * null until an item is set.
   */
  @Bindable
  protected LPRelatedContent mItem;

  /**
   * Receives views the subclass has already found. _localFieldCount is the number of observable
   * fields to track and is passed straight to ViewDataBinding.
   */
  protected FavouriteRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView contentCard, ImageView dtcLock, ConstraintLayout gridContainer,
      ImageView imgContent, ImageView imgContentInfo, ImageView imgShortIcon, ImageView imgThumb,
      ConstraintLayout listContainer, ImageView listDtcLock, ImageView listImgContent,
      ImageView listImgContentInfo, ImageView listImgShortIcon, ImageView listImgThumb,
      LinearLayout listLlRating, TextView listTextDueDate, TextView listThumbDuration,
      TextView listTxtContentName, TextView listTxtDemo, TextView listTxtRating,
      TextView listTxtUserCount, TextView listViewCount, LinearLayout llRating,
      TextView textDueDate, TextView thumbDuration, TextView txtContentName, TextView txtDemo,
      TextView txtRating, TextView txtUserCount, TextView viewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentCard = contentCard;
    this.dtcLock = dtcLock;
    this.gridContainer = gridContainer;
    this.imgContent = imgContent;
    this.imgContentInfo = imgContentInfo;
    this.imgShortIcon = imgShortIcon;
    this.imgThumb = imgThumb;
    this.listContainer = listContainer;
    this.listDtcLock = listDtcLock;
    this.listImgContent = listImgContent;
    this.listImgContentInfo = listImgContentInfo;
    this.listImgShortIcon = listImgShortIcon;
    this.listImgThumb = listImgThumb;
    this.listLlRating = listLlRating;
    this.listTextDueDate = listTextDueDate;
    this.listThumbDuration = listThumbDuration;
    this.listTxtContentName = listTxtContentName;
    this.listTxtDemo = listTxtDemo;
    this.listTxtRating = listTxtRating;
    this.listTxtUserCount = listTxtUserCount;
    this.listViewCount = listViewCount;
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
   * The shown implementation stores the item and schedules the views that read it to be refreshed.
   */
  public abstract void setItem(@Nullable LPRelatedContent item);

  @Nullable
  public LPRelatedContent getItem() {
    // Returns the stored reference, which is null when no item or a null item was set.
    return mItem;
  }

  @NonNull
  public static FavouriteRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the application-wide default binding component, which is null unless one was registered
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavouriteRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates favourite_row into root, attaching only if attachToRoot is true,
    // and returns the binding created for that layout.
    return ViewDataBinding.<FavouriteRowBinding>inflateInternal(inflater, R.layout.favourite_row, root, attachToRoot, component);
  }

  @NonNull
  public static FavouriteRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavouriteRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same detached inflation, but with an explicit component.
    return ViewDataBinding.<FavouriteRowBinding>inflateInternal(inflater, R.layout.favourite_row, null, false, component);
  }

  public static FavouriteRowBinding bind(@NonNull View view) {
    // Binds an already inflated row view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavouriteRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited static bind with the layout ID so the matching binding class is
    // created, then narrows the result by cast.
    return (FavouriteRowBinding)bind(component, view, R.layout.favourite_row);
  }
}

/*
 * Exposes the views of one search result row together with the ChannelContent it shows. An adapter
 * gets an instance through inflate or bind, which pass the advance_search_row layout id to the
 * data binding library. The library builds the concrete subclass, which fills the view fields
 * through the protected constructor. The item is stored through the abstract setItem and read back
 * with getItem. mItem is the state the two share.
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

/**
 * Holds the views of one search result. Each result has a grid and a list form, in gridContainer
 * and listContainer, and the adapter shows one of them; the list copies carry the list prefix.
 */
public abstract class AdvanceSearchRowBinding extends ViewDataBinding {
  /**
   * Fields come in grid and list pairs, such as imgContent with listImgContent, or viewCount with
   * listViewCount. A change to how one form shows a value usually needs the matching change in the
   * other form.
   */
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
  public final TextView txtUserCount;

  @NonNull
  public final TextView viewCount;

  /**
   * The Bindable mark gives item an id in the library's BR class, so the property can be set or
   * observed by that id. It stays null until setItem is called.
   */
  @Bindable
  protected ChannelContent mItem;

  /**
   * Parameters follow the field names in alphabetical order. Many share a type, with seven
   * ImageViews and twelve TextViews, so a caller that swaps two of them still compiles but binds
   * grid and list views to the wrong fields.
   */
  protected AdvanceSearchRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView contentCard, ImageView dtcLock, ConstraintLayout gridContainer, ImageView imgContent,
      ImageView imgContentInfo, ImageView imgShortIcon, ImageView imgThumb,
      ConstraintLayout listContainer, ImageView listDtcLock, ImageView listImgContent,
      ImageView listImgContentInfo, ImageView listImgShortIcon, LinearLayout listLlRating,
      TextView listTextDueDate, TextView listThumbDuration, TextView listTxtContentName,
      TextView listTxtDemo, TextView listTxtUserCount, TextView listViewCount,
      LinearLayout llRating, TextView textDueDate, TextView thumbDuration, TextView txtContentName,
      TextView txtDemo, TextView txtUserCount, TextView viewCount) {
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
    this.listLlRating = listLlRating;
    this.listTextDueDate = listTextDueDate;
    this.listThumbDuration = listThumbDuration;
    this.listTxtContentName = listTxtContentName;
    this.listTxtDemo = listTxtDemo;
    this.listTxtUserCount = listTxtUserCount;
    this.listViewCount = listViewCount;
    this.llRating = llRating;
    this.textDueDate = textDueDate;
    this.thumbDuration = thumbDuration;
    this.txtContentName = txtContentName;
    this.txtDemo = txtDemo;
    this.txtUserCount = txtUserCount;
    this.viewCount = viewCount;
  }

  /**
   * Abstract, so the concrete binding decides how storing the item leads to a rebind. It accepts
   * null.
   */
  public abstract void setItem(@Nullable ChannelContent item);

  @Nullable
  public ChannelContent getItem() {
    // Returns the item last stored in mItem, or null if none has been set.
    return mItem;
  }

  @NonNull
  public static AdvanceSearchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component as it stands at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static AdvanceSearchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root, usually the RecyclerView, only supplies layout params, and
    // the view is not added to it.
    return ViewDataBinding.<AdvanceSearchRowBinding>inflateInternal(inflater, R.layout.advance_search_row, root, attachToRoot, component);
  }

  @NonNull
  public static AdvanceSearchRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static AdvanceSearchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, using the given component.
    return ViewDataBinding.<AdvanceSearchRowBinding>inflateInternal(inflater, R.layout.advance_search_row, null, false, component);
  }

  public static AdvanceSearchRowBinding bind(@NonNull View view) {
    // Wraps a row view already inflated from advance_search_row, such as one a view holder keeps.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static AdvanceSearchRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete class to build, and the cast narrows the library's
    // general result to this binding.
    return (AdvanceSearchRowBinding)bind(component, view, R.layout.advance_search_row);
  }
}

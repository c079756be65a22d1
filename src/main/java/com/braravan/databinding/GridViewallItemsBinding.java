/*
 * Base binding for the grid_viewall_items layout, which holds two parallel sets of views for one
 * content entry: a grid set and a list set whose field names carry a list prefix. It keeps the
 * bound HomeContent in mItem and leaves setItem abstract for the subclass. It also offers static
 * factories that inflate the layout or attach to an existing view through ViewDataBinding.
 * Overloads without a component use DataBindingUtil's default component.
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
import com.braravan.model.HomeContent;

public abstract class GridViewallItemsBinding extends ViewDataBinding {
  /**
   * Fields without the list prefix form the grid set. Each of them has a list-prefixed twin except
   * contentCard, and gridContainer's twin is listContainer.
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
  public final ImageView listImgThumb;

  @NonNull
  public final LinearLayout listLlRating;

  @NonNull
  public final TextView listTextDueDate;

  /**
   * listThumbDuration, listTxtContentName and listTxtRating are the only list-set views that the
   * subclass's executeBindings fills from the item. The other list views get no value from the
   * item there.
   */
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

  /**
   * thumbDuration, txtContentName and txtRating receive the same values as their list twins in
   * each binding pass.
   */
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
   * The bound item whose duration, name and ratings feed six text views. It stays null until
   * setItem is called.
   */
  @Bindable
  protected HomeContent mItem;

  /**
   * Takes all 29 views in alphabetical parameter order. The subclass must match this order when it
   * picks each view from its bindings array, because a mismatch silently swaps views of the same
   * type.
   */
  protected GridViewallItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView contentCard, ImageView dtcLock, ConstraintLayout gridContainer, ImageView imgContent,
      ImageView imgContentInfo, ImageView imgShortIcon, ImageView imgThumb,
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
   * The subclass stores the item, marks it dirty and schedules a rebind, so the views change later
   * rather than inside this call.
   */
  public abstract void setItem(@Nullable HomeContent Item);

  @Nullable
  public HomeContent getItem() {
    // Returns the last value passed to setItem, or null if setItem has not been called.
    return mItem;
  }

  @NonNull
  public static GridViewallItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridViewallItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout is added to root. The result is the concrete binding
    // registered for grid_viewall_items.
    return ViewDataBinding.<GridViewallItemsBinding>inflateInternal(inflater, R.layout.grid_viewall_items, root, attachToRoot, component);
  }

  @NonNull
  public static GridViewallItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridViewallItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so no parent layout params are applied.
    return ViewDataBinding.<GridViewallItemsBinding>inflateInternal(inflater, R.layout.grid_viewall_items, null, false, component);
  }

  @NonNull
  public static GridViewallItemsBinding bind(@NonNull View view) {
    // view must be the root of a grid_viewall_items layout inflated with data binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GridViewallItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding that ViewDataBinding resolves for this layout id being a
    // GridViewallItemsBinding.
    return (GridViewallItemsBinding)bind(component, view, R.layout.grid_viewall_items);
  }
}

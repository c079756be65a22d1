/*
 * Base binding for the home_card_row layout. It holds the views for one content card, plus a
 * second CardView called viewMoreCard and an image called imgViewAll, and it keeps the bound
 * HomeContent in mItem. setItem is left abstract for a subclass. The static factories inflate the
 * layout or attach to an existing view through ViewDataBinding, with DataBindingUtil's default
 * component when none is given.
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
import com.braravan.model.HomeContent;

public abstract class HomeCardRowBinding extends ViewDataBinding {
  /**
   * The view fields repeat, by name and type, the grid set of GridViewallItemsBinding except
   * gridContainer. imgViewAll and viewMoreCard are the only additions.
   */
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
  public final ImageView imgViewAll;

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
   * viewMoreCard is the second CardView in the row, next to contentCard.
   */
  @NonNull
  public final CardView viewMoreCard;

  /**
   * The item stays null until setItem runs, and getItem returns whatever was set last.
   */
  @Bindable
  protected HomeContent mItem;

  /**
   * The sixteen views are taken in alphabetical parameter order. A subclass must supply them in
   * that order, because views of the same type would otherwise be swapped without any error.
   */
  protected HomeCardRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView contentCard, ImageView dtcLock, ImageView imgContent, ImageView imgContentInfo,
      ImageView imgShortIcon, ImageView imgThumb, ImageView imgViewAll, LinearLayout llRating,
      TextView textDueDate, TextView thumbDuration, TextView txtContentName, TextView txtDemo,
      TextView txtRating, TextView txtUserCount, TextView viewCount, CardView viewMoreCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentCard = contentCard;
    this.dtcLock = dtcLock;
    this.imgContent = imgContent;
    this.imgContentInfo = imgContentInfo;
    this.imgShortIcon = imgShortIcon;
    this.imgThumb = imgThumb;
    this.imgViewAll = imgViewAll;
    this.llRating = llRating;
    this.textDueDate = textDueDate;
    this.thumbDuration = thumbDuration;
    this.txtContentName = txtContentName;
    this.txtDemo = txtDemo;
    this.txtRating = txtRating;
    this.txtUserCount = txtUserCount;
    this.viewCount = viewCount;
    this.viewMoreCard = viewMoreCard;
  }

  /**
   * The subclass decides how the item reaches the views and when a rebind is scheduled.
   */
  public abstract void setItem(@Nullable HomeContent Item);

  @Nullable
  public HomeContent getItem() {
    return mItem;
  }

  @NonNull
  public static HomeCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout is added to root. The result is the concrete binding
    // registered for home_card_row.
    return ViewDataBinding.<HomeCardRowBinding>inflateInternal(inflater, R.layout.home_card_row, root, attachToRoot, component);
  }

  @NonNull
  public static HomeCardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so no parent layout params are applied.
    return ViewDataBinding.<HomeCardRowBinding>inflateInternal(inflater, R.layout.home_card_row, null, false, component);
  }

  @NonNull
  public static HomeCardRowBinding bind(@NonNull View view) {
    // view must be the root of a home_card_row layout inflated with data binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeCardRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding that ViewDataBinding resolves for this layout id being a
    // HomeCardRowBinding.
    return (HomeCardRowBinding)bind(component, view, R.layout.home_card_row);
  }
}

/*
 * Holds typed references to the thirteen views of the offline_content_row layout, plus one
 * bindable ContentEntity item. Callers get an instance only through the static inflate and bind
 * factories. Each factory ends in the ViewDataBinding base with this layout id, and the default
 * component is filled in when the caller gives none. The concrete subclass supplies the views
 * through the constructor and implements setItem, while getItem returns whatever item was stored
 * last.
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
import com.braravan.db.entity.ContentEntity;

public abstract class OfflineContentRowBinding extends ViewDataBinding {
  @NonNull
  public final CardView contentCard;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgContentDownload;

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

  /**
   * Holds the last item passed to setItem, or null before any call; getItem hands back this exact
   * reference.
   */
  @Bindable
  protected ContentEntity mItem;

  /**
   * The base class uses _localFieldCount to size its tracking of observable fields. Each view
   * argument is stored unchanged in the final field of the same name.
   */
  protected OfflineContentRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView contentCard, ImageView imgContent, ImageView imgContentDownload,
      ImageView imgShortIcon, ImageView imgThumb, LinearLayout llRating, TextView textDueDate,
      TextView thumbDuration, TextView txtContentName, TextView txtDemo, TextView txtRating,
      TextView txtUserCount, TextView viewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentCard = contentCard;
    this.imgContent = imgContent;
    this.imgContentDownload = imgContentDownload;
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

  @NonNull
  public static OfflineContentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not pass one; otherwise the
    // same as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.offline_content_row, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static OfflineContentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.offline_content_row, using root for layout parameters, and
    // returns the binding cast to this type. With attachToRoot false the new view is not added to
    // root.
    return ViewDataBinding.<OfflineContentRowBinding>inflateInternal(inflater, R.layout.offline_content_row, root, attachToRoot, component);
  }

  @NonNull
  public static OfflineContentRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned row is detached until a caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.offline_content_row, null, false, component)
   */
  @NonNull
  @Deprecated
  public static OfflineContentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach false, the inflated view gets no parent layout parameters and
    // stays unattached.
    return ViewDataBinding.<OfflineContentRowBinding>inflateInternal(inflater, R.layout.offline_content_row, null, false, component);
  }

  public static OfflineContentRowBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static OfflineContentRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an offline_content_row inflation; any other
    // binding type throws ClassCastException.
    return (OfflineContentRowBinding)bind(component, view, R.layout.offline_content_row);
  }

  @Nullable
  public ContentEntity getItem() {
    // Returns null when setItem was never called or was last called with null.
    return mItem;
  }

  /**
   * The concrete class stores the item, sets a dirty bit and schedules a rebind.
   */
  public abstract void setItem(@Nullable ContentEntity item);
}

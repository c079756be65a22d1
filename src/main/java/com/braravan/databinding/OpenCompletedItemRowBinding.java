/*
 * Holds typed references to the nine views of the open_completed_item_row layout, plus one
 * bindable OpenCompleted item. Static inflate and bind factories create instances, and each one
 * ends in the ViewDataBinding base with this layout id. When the caller gives no component, the
 * default one is used. The concrete subclass passes the views through the constructor and
 * implements setItem, while getItem returns the stored reference.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;
import com.braravan.model.OpenCompletedResponse;

public abstract class OpenCompletedItemRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnReview;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imgLearnerThumb;

  @NonNull
  public final TextView txtAssessmentExpired;

  @NonNull
  public final TextView txtLearnerName;

  @NonNull
  public final TextView txtLearnerRemainingDays;

  @NonNull
  public final TextView txtLearnerSubmittedOn;

  @NonNull
  public final TextView txtPoints;

  @NonNull
  public final View viewIndicator;

  /**
   * Holds the item from the last setItem call, or null before any call.
   */
  @Bindable
  protected OpenCompletedResponse.OpenCompleted mItem;

  /**
   * Every view argument is stored as given; _localFieldCount goes on to the base class to size its
   * field tracking.
   */
  protected OpenCompletedItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnReview, CardView card, ImageView imgLearnerThumb, TextView txtAssessmentExpired,
      TextView txtLearnerName, TextView txtLearnerRemainingDays, TextView txtLearnerSubmittedOn,
      TextView txtPoints, View viewIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReview = btnReview;
    this.card = card;
    this.imgLearnerThumb = imgLearnerThumb;
    this.txtAssessmentExpired = txtAssessmentExpired;
    this.txtLearnerName = txtLearnerName;
    this.txtLearnerRemainingDays = txtLearnerRemainingDays;
    this.txtLearnerSubmittedOn = txtLearnerSubmittedOn;
    this.txtPoints = txtPoints;
    this.viewIndicator = viewIndicator;
  }

  @NonNull
  public static OpenCompletedItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.open_completed_item_row, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static OpenCompletedItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.open_completed_item_row, using root for layout parameters, and returns
    // this binding type. The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<OpenCompletedItemRowBinding>inflateInternal(inflater, R.layout.open_completed_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static OpenCompletedItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated row starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.open_completed_item_row, null, false, component)
   */
  @NonNull
  @Deprecated
  public static OpenCompletedItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach mean the view has no parent until a caller adds it.
    return ViewDataBinding.<OpenCompletedItemRowBinding>inflateInternal(inflater, R.layout.open_completed_item_row, null, false, component);
  }

  public static OpenCompletedItemRowBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static OpenCompletedItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of an open_completed_item_row inflation.
    return (OpenCompletedItemRowBinding)bind(component, view, R.layout.open_completed_item_row);
  }

  @Nullable
  public OpenCompletedResponse.OpenCompleted getItem() {
    // Returns null until an item has been stored.
    return mItem;
  }

  /**
   * The concrete class stores the given item, which may be null.
   */
  public abstract void setItem(@Nullable OpenCompletedResponse.OpenCompleted item);
}

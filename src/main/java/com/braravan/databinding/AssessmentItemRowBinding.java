/*
 * Holds typed references to the twelve views of the assessment_item_row layout and to one
 * Assessment item, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its overload. Those overloads hand the layout id to
 * ViewDataBinding, which returns the binding for that layout. The item is written only through the
 * abstract setItem and read back through getItem.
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
import com.braravan.model.AssessmentResponse;

/**
 * Abstract: setItem and the ViewDataBinding hooks come from a subclass, and callers obtain
 * instances through the static factories.
 */
public abstract class AssessmentItemRowBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imgLearnerThumb;

  @NonNull
  public final ImageView imgNoImage;

  @NonNull
  public final TextView txtAssessmentExpired;

  @NonNull
  public final TextView txtAssessmentName;

  @NonNull
  public final TextView txtAssignedDate;

  @NonNull
  public final TextView txtAssignedDateLabel;

  @NonNull
  public final TextView txtAwaitingFeedback;

  @NonNull
  public final TextView txtDueDate;

  @NonNull
  public final TextView txtDueDateLabel;

  @NonNull
  public final TextView txtFeedback;

  @NonNull
  public final View viewIndicator;

  @Bindable
  protected AssessmentResponse.ApiResult.Result.Assessment mItem;

  /**
   * Receives each view already looked up, in this parameter order; _localFieldCount goes to
   * ViewDataBinding, which sizes its observer slots for observable fields from it.
   */
  protected AssessmentItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView imgLearnerThumb, ImageView imgNoImage,
      TextView txtAssessmentExpired, TextView txtAssessmentName, TextView txtAssignedDate,
      TextView txtAssignedDateLabel, TextView txtAwaitingFeedback, TextView txtDueDate,
      TextView txtDueDateLabel, TextView txtFeedback, View viewIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.imgLearnerThumb = imgLearnerThumb;
    this.imgNoImage = imgNoImage;
    this.txtAssessmentExpired = txtAssessmentExpired;
    this.txtAssessmentName = txtAssessmentName;
    this.txtAssignedDate = txtAssignedDate;
    this.txtAssignedDateLabel = txtAssignedDateLabel;
    this.txtAwaitingFeedback = txtAwaitingFeedback;
    this.txtDueDate = txtDueDate;
    this.txtDueDateLabel = txtDueDateLabel;
    this.txtFeedback = txtFeedback;
    this.viewIndicator = viewIndicator;
  }

  /**
   * The subclass implementation decides whether a new item marks the binding dirty or schedules a
   * rebind.
   */
  public abstract void setItem(@Nullable AssessmentResponse.ApiResult.Result.Assessment item);

  @Nullable
  public AssessmentResponse.ApiResult.Result.Assessment getItem() {
    return mItem;
  }

  /**
   * Uses the default component; root supplies layout parameters, and with attachToRoot true the
   * inflated view is added to it.
   */
  @NonNull
  public static AssessmentItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.assessment_item_row, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AssessmentItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates R.layout.assessment_item_row through data binding and returns the
    // binding registered for that layout, typed by the explicit type argument.
    return ViewDataBinding.<AssessmentItemRowBinding>inflateInternal(inflater, R.layout.assessment_item_row, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static AssessmentItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.assessment_item_row, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AssessmentItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AssessmentItemRowBinding>inflateInternal(inflater, R.layout.assessment_item_row, null, false, component);
  }

  /**
   * For a view already inflated from assessment_item_row, using the default component.
   */
  public static AssessmentItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AssessmentItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id, so the returned binding is cast to this type.
    return (AssessmentItemRowBinding)bind(component, view, R.layout.assessment_item_row);
  }
}

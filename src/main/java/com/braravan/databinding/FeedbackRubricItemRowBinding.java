/*
 * Declares the typed view fields and the bindable criteria item for the feedback_rubric_item_row
 * data-binding layout. The concrete binding and the body of setItem are left to a subclass. Every
 * inflate and bind overload ends in a ViewDataBinding call keyed by the same layout id. Overloads
 * without a component argument fill in DataBindingUtil's default component; the ones that take it
 * explicitly are deprecated.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;
import com.braravan.model.RubricResponse;
import com.braravan.views.custom.CustomSeekBar;

public abstract class FeedbackRubricItemRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDesc;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RelativeLayout rlIntervals;

  @NonNull
  public final CustomSeekBar seekbarWithIntervals;

  @NonNull
  public final TextView title;

  /**
   * Holds the criteria last passed to setItem; getItem returns it as is, and it is null until set.
   */
  @Bindable
  protected RubricResponse.Result.Criteria mItem;

  /**
   * The views arrive already resolved by the subclass and are stored in final fields, so they stay
   * fixed for the binding's lifetime.
   */
  protected FeedbackRubricItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDesc, LinearLayout llParent, RelativeLayout rlIntervals,
      CustomSeekBar seekbarWithIntervals, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDesc = imgDesc;
    this.llParent = llParent;
    this.rlIntervals = rlIntervals;
    this.seekbarWithIntervals = seekbarWithIntervals;
    this.title = title;
  }

  /**
   * Abstract, so the concrete subclass decides what setting an item does.
   */
  public abstract void setItem(@Nullable RubricResponse.Result.Criteria item);

  @Nullable
  public RubricResponse.Result.Criteria getItem() {
    return mItem;
  }

  @NonNull
  public static FeedbackRubricItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackRubricItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackRubricItemRowBinding>inflateInternal(inflater, R.layout.feedback_rubric_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackRubricItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, the same as calling the three-argument form with null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackRubricItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedbackRubricItemRowBinding>inflateInternal(inflater, R.layout.feedback_rubric_item_row, null, false, component);
  }

  @NonNull
  public static FeedbackRubricItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackRubricItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns the base ViewDataBinding type, hence the cast to this binding type.
    return (FeedbackRubricItemRowBinding)bind(component, view, R.layout.feedback_rubric_item_row);
  }
}

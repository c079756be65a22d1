/*
 * Base binding for the grading-criteria list layout. It holds the title, the description image and
 * the item RecyclerView, and it offers static factories that either inflate the layout or attach
 * to a view that already exists. Every overload ends in ViewDataBinding.inflateInternal or bind
 * with the grading_criteria_list layout id. Overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;

public abstract class GradingCriteriaListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDesc;

  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final TextView title;

  /**
   * The three views arrive already resolved, and subclasses must pass them in this parameter
   * order. _localFieldCount is forwarded to ViewDataBinding for observable-field tracking.
   */
  protected GradingCriteriaListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDesc, RecyclerView recyclerItems, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDesc = imgDesc;
    this.recyclerItems = recyclerItems;
    this.title = title;
  }

  @NonNull
  public static GradingCriteriaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument overload, so both overloads share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GradingCriteriaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. The object returned is the
    // concrete binding class registered for this layout.
    return ViewDataBinding.<GradingCriteriaListBinding>inflateInternal(inflater, R.layout.grading_criteria_list, root, attachToRoot, component);
  }

  @NonNull
  public static GradingCriteriaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GradingCriteriaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so no parent layout params are applied
    // to the root.
    return ViewDataBinding.<GradingCriteriaListBinding>inflateInternal(inflater, R.layout.grading_criteria_list, null, false, component);
  }

  @NonNull
  public static GradingCriteriaListBinding bind(@NonNull View view) {
    // view must be the root of a grading_criteria_list layout inflated with data binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GradingCriteriaListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding that ViewDataBinding resolves for this layout id being a
    // GradingCriteriaListBinding.
    return (GradingCriteriaListBinding)bind(component, view, R.layout.grading_criteria_list);
  }
}

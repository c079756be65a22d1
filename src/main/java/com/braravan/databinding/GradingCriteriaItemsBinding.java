/*
 * Declares the data binding base type for the grading_criteria_items layout, exposing its card, an
 * inner LinearLayout and two text views as final fields set through the protected constructor. The
 * static inflate and bind methods do no lookups of their own. They delegate to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout ID. The overloads
 * without a component argument fill it in with DataBindingUtil.getDefaultComponent.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

public abstract class GradingCriteriaItemsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardGradingCriteria;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final TextView txtcount;

  @NonNull
  public final TextView txttitle;

  /**
   * The views arrive already found, so unlike the view binding classes this constructor checks
   * nothing for null; _localFieldCount is passed to ViewDataBinding for its tracking of observed
   * fields.
   */
  protected GradingCriteriaItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardGradingCriteria, LinearLayout llCard, TextView txtcount, TextView txttitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardGradingCriteria = cardGradingCriteria;
    this.llCard = llCard;
    this.txtcount = txtcount;
    this.txttitle = txttitle;
  }

  @NonNull
  public static GradingCriteriaItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GradingCriteriaItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through, unlike in the view binding classes, which inflate
    // detached and add the view afterwards.
    return ViewDataBinding.<GradingCriteriaItemsBinding>inflateInternal(inflater, R.layout.grading_criteria_items, root, attachToRoot, component);
  }

  @NonNull
  public static GradingCriteriaItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GradingCriteriaItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GradingCriteriaItemsBinding>inflateInternal(inflater, R.layout.grading_criteria_items, null, false, component);
  }

  @NonNull
  public static GradingCriteriaItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GradingCriteriaItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so this cast relies on the layout ID mapping to
    // this type; the view must be the root of a grading_criteria_items tree.
    return (GradingCriteriaItemsBinding)bind(component, view, R.layout.grading_criteria_items);
  }
}

/*
 * Gives typed access to seven views of the assessment_result_list_items layout and offers static
 * factories that inflate that layout or attach to a view already inflated from it. Each overload
 * without a component passes DataBindingUtil's default component to the matching overload that
 * takes one. That overload hands the layout id to ViewDataBinding. The view fields are final and
 * are set once by the constructor, which a concrete subclass calls with views it has already
 * found.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

public abstract class AssessmentResultListItemsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView answerStatus;

  @NonNull
  public final TextView asmntCrtAns;

  @NonNull
  public final TextView asmntExpl;

  @NonNull
  public final TextView asmntQuestion;

  @NonNull
  public final TextView asmntSltdAns;

  @NonNull
  public final CardView card;

  @NonNull
  public final RelativeLayout clrrlmain;

  /**
   * Subclasses must pass the views in this parameter order. _localFieldCount goes unchanged to
   * ViewDataBinding as the number of observable fields this binding tracks.
   */
  protected AssessmentResultListItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView answerStatus, TextView asmntCrtAns, TextView asmntExpl,
      TextView asmntQuestion, TextView asmntSltdAns, CardView card, RelativeLayout clrrlmain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerStatus = answerStatus;
    this.asmntCrtAns = asmntCrtAns;
    this.asmntExpl = asmntExpl;
    this.asmntQuestion = asmntQuestion;
    this.asmntSltdAns = asmntSltdAns;
    this.card = card;
    this.clrrlmain = clrrlmain;
  }

  @NonNull
  public static AssessmentResultListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only fills in the default component, so callers who do not care about components can use
    // this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AssessmentResultListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, as with LayoutInflater. When
    // it is false, root is used only for layout parameters.
    return ViewDataBinding.<AssessmentResultListItemsBinding>inflateInternal(inflater, R.layout.assessment_result_list_items, root, attachToRoot, component);
  }

  @NonNull
  public static AssessmentResultListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AssessmentResultListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<AssessmentResultListItemsBinding>inflateInternal(inflater, R.layout.assessment_result_list_items, null, false, component);
  }

  public static AssessmentResultListItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AssessmentResultListItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from this same layout.
    return (AssessmentResultListItemsBinding)bind(component, view, R.layout.assessment_result_list_items);
  }
}

/*
 * Holds the rating views of the assessment_rating_fragment layout: one RatingBar plus five
 * ProgressBar and TextView pairs whose names end in One to Five. Static factories inflate or bind
 * that layout. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads, which hand the layout id to
 * ViewDataBinding to obtain the binding. No variables are declared, so the class only carries view
 * references.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;

public abstract class AssessmentRatingFragmentBinding extends ViewDataBinding {
  /**
   * Fields pair by suffix: assProgressBarFive goes with txtAssUserRatingFive, and so on down to
   * One.
   */
  @NonNull
  public final ProgressBar assProgressBarFive;

  @NonNull
  public final ProgressBar assProgressBarFour;

  @NonNull
  public final ProgressBar assProgressBarOne;

  @NonNull
  public final ProgressBar assProgressBarThree;

  @NonNull
  public final ProgressBar assProgressBarTwo;

  @NonNull
  public final RatingBar assessmentUserRated;

  @NonNull
  public final TextView txtAssUserRatingFive;

  @NonNull
  public final TextView txtAssUserRatingFour;

  @NonNull
  public final TextView txtAssUserRatingOne;

  @NonNull
  public final TextView txtAssUserRatingThree;

  @NonNull
  public final TextView txtAssUserRatingTwo;

  /**
   * Parameters come in alphabetical name order (Five, Four, One, Three, Two), not numeric order,
   * so a caller passing views by position must follow it; for example, the third ProgressBar
   * argument is assProgressBarOne.
   */
  protected AssessmentRatingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar assProgressBarFive, ProgressBar assProgressBarFour,
      ProgressBar assProgressBarOne, ProgressBar assProgressBarThree,
      ProgressBar assProgressBarTwo, RatingBar assessmentUserRated,
      TextView txtAssUserRatingFive, TextView txtAssUserRatingFour, TextView txtAssUserRatingOne,
      TextView txtAssUserRatingThree, TextView txtAssUserRatingTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assProgressBarFive = assProgressBarFive;
    this.assProgressBarFour = assProgressBarFour;
    this.assProgressBarOne = assProgressBarOne;
    this.assProgressBarThree = assProgressBarThree;
    this.assProgressBarTwo = assProgressBarTwo;
    this.assessmentUserRated = assessmentUserRated;
    this.txtAssUserRatingFive = txtAssUserRatingFive;
    this.txtAssUserRatingFour = txtAssUserRatingFour;
    this.txtAssUserRatingOne = txtAssUserRatingOne;
    this.txtAssUserRatingThree = txtAssUserRatingThree;
    this.txtAssUserRatingTwo = txtAssUserRatingTwo;
  }

  /**
   * Uses the default component; root supplies layout parameters and, if attachToRoot is true,
   * becomes the parent.
   */
  @NonNull
  public static AssessmentRatingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.assessment_rating_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AssessmentRatingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type of inflateInternal to this binding.
    return ViewDataBinding.<AssessmentRatingFragmentBinding>inflateInternal(inflater, R.layout.assessment_rating_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates a standalone view, with no parent and no attachment.
   */
  @NonNull
  public static AssessmentRatingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.assessment_rating_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AssessmentRatingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AssessmentRatingFragmentBinding>inflateInternal(inflater, R.layout.assessment_rating_fragment, null, false, component);
  }

  /**
   * For a view already inflated from assessment_rating_fragment.
   */
  public static AssessmentRatingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AssessmentRatingFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by the layout id, so the returned binding is cast to this type.
    return (AssessmentRatingFragmentBinding)bind(component, view, R.layout.assessment_rating_fragment);
  }
}

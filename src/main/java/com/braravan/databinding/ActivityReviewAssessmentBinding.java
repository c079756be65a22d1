/*
 * Holds typed references to the twenty views of the activity_review_assessment layout, among them
 * the learner and grader instruction cards, a floating button and several progress bars. It
 * declares no data variables. Callers obtain an instance through the inflate overloads, which
 * inflate R.layout.activity_review_assessment via ViewDataBinding, or through bind on a view tree
 * already inflated from that layout. A concrete subclass locates the views and supplies them to
 * the protected constructor.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityReviewAssessmentBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is final and assigned once in the constructor.
   */
  @NonNull
  public final CardView cardGraderInstruction;

  @NonNull
  public final CardView cardLearnerInstruction;

  @NonNull
  public final FloatingActionButton fabGraderSubmission;

  @NonNull
  public final FrameLayout flResubmission;

  @NonNull
  public final ImageView imgResubmission;

  @NonNull
  public final LinearLayout layoutDesc;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submittedLabel;

  @NonNull
  public final ProgressBar submittedProgressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtGraderDesc;

  @NonNull
  public final TextView txtGraderInstructionLabel;

  @NonNull
  public final TextView txtGraderShowMore;

  @NonNull
  public final TextView txtLearnerDesc;

  @NonNull
  public final TextView txtLearnerInstructionLabel;

  @NonNull
  public final TextView txtLearnerShowMore;

  @NonNull
  public final TextView txtResubmission;

  /**
   * The view parameters must be supplied in exactly this order, because each one is copied into
   * the field of the same name and several share a type. For example, three ProgressBar-typed or
   * TextView-typed neighbours would be silently swapped by a misordered call.
   */
  protected ActivityReviewAssessmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardGraderInstruction, CardView cardLearnerInstruction,
      FloatingActionButton fabGraderSubmission, FrameLayout flResubmission,
      ImageView imgResubmission, LinearLayout layoutDesc, NestedScrollView nestedScrollview,
      ProgressBar progressBar, RecyclerView recyclerView, TextView submittedLabel,
      ProgressBar submittedProgressBar, Toolbar toolbar, TextView toolbarTitle,
      TextView txtGraderDesc, TextView txtGraderInstructionLabel, TextView txtGraderShowMore,
      TextView txtLearnerDesc, TextView txtLearnerInstructionLabel, TextView txtLearnerShowMore,
      TextView txtResubmission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardGraderInstruction = cardGraderInstruction;
    this.cardLearnerInstruction = cardLearnerInstruction;
    this.fabGraderSubmission = fabGraderSubmission;
    this.flResubmission = flResubmission;
    this.imgResubmission = imgResubmission;
    this.layoutDesc = layoutDesc;
    this.nestedScrollview = nestedScrollview;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.submittedLabel = submittedLabel;
    this.submittedProgressBar = submittedProgressBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtGraderDesc = txtGraderDesc;
    this.txtGraderInstructionLabel = txtGraderInstructionLabel;
    this.txtGraderShowMore = txtGraderShowMore;
    this.txtLearnerDesc = txtLearnerDesc;
    this.txtLearnerInstructionLabel = txtLearnerInstructionLabel;
    this.txtLearnerShowMore = txtLearnerShowMore;
    this.txtResubmission = txtResubmission;
  }

  @NonNull
  public static ActivityReviewAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the new tree is added to root depends on attachToRoot; root may be null only when
    // attachToRoot is false for the result to be meaningful to LayoutInflater.
    return ViewDataBinding.<ActivityReviewAssessmentBinding>inflateInternal(inflater, R.layout.activity_review_assessment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReviewAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: routes through the two-argument deprecated overload with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment means the top view carries no parent-derived layout
    // parameters.
    return ViewDataBinding.<ActivityReviewAssessmentBinding>inflateInternal(inflater, R.layout.activity_review_assessment, null, false, component);
  }

  @NonNull
  public static ActivityReviewAssessmentBinding bind(@NonNull View view) {
    // Binds to an existing tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewAssessmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is fixed, so the view must come from activity_review_assessment; the generic
    // result is cast back to this type.
    return (ActivityReviewAssessmentBinding)bind(component, view, R.layout.activity_review_assessment);
  }
}

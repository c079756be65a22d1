/*
 * Binds the learner_submitted_list_item_row layout to thirty views and one Result item. The views
 * include a CardView, a FrameLayout, image views, nested LinearLayouts, two RecyclerViews and text
 * views. The static inflate and bind factories pass this layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, using the default component unless one
 * is supplied. The view fields are final and set once by the constructor. A subclass implements
 * setItem and writes mItem, which getItem returns.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;
import com.braravan.model.LearnerSubmissionHistoryResponse.Result;

public abstract class LearnerSubmittedListItemRowBinding extends ViewDataBinding {
  /**
   * Root-level card of the row; it comes first in the constructor's parameter list.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout flResubmission;

  @NonNull
  public final ImageView imgGraderPoints;

  @NonNull
  public final ImageView imgGraderThumb;

  @NonNull
  public final ImageView imgLearnerThumb;

  @NonNull
  public final ImageView imgResubmission;

  @NonNull
  public final LinearLayout layoutDesc;

  @NonNull
  public final LinearLayout llGradePoints;

  @NonNull
  public final LinearLayout llGraderDesc;

  @NonNull
  public final LinearLayout llGraderRecylerview;

  @NonNull
  public final LinearLayout llGraderSubmitted;

  @NonNull
  public final LinearLayout llLearnerSubmitted;

  @NonNull
  public final LinearLayout llReviewAssessment;

  @NonNull
  public final LinearLayout llViewVideo;

  /**
   * Two RecyclerView fields are exposed here: recyclerViewContent and recyclerViewGraderContent.
   * Their adapters and layout managers are not set by this binding, so the code that holds it must
   * attach them before any items can appear.
   */
  @NonNull
  public final RecyclerView recyclerViewContent;

  @NonNull
  public final RecyclerView recyclerViewGraderContent;

  @NonNull
  public final LinearLayout rlDocumentList;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtGraderDesc;

  @NonNull
  public final TextView txtGraderName;

  @NonNull
  public final TextView txtGraderPoints;

  @NonNull
  public final TextView txtGraderShowMore;

  @NonNull
  public final TextView txtGraderSubmittedOn;

  @NonNull
  public final TextView txtLearnerName;

  @NonNull
  public final TextView txtLearnerSubmittedOn;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final TextView txtReSubmissionRequested;

  @NonNull
  public final TextView txtResubmission;

  @NonNull
  public final TextView txtVideocmt;

  @NonNull
  public final TextView txtWaitingForReview;

  /**
   * Protected so that the subclass setter can write it; getItem reads it back, and it is null
   * until setItem is called.
   */
  @Bindable
  protected Result mItem;

  /**
   * Takes thirty views in a fixed order that mirrors the field order. A subclass must pass them in
   * this same sequence, because each parameter is stored straight into the final field of the same
   * name. _localFieldCount is handed unchanged to ViewDataBinding.
   */
  protected LearnerSubmittedListItemRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, FrameLayout flResubmission, ImageView imgGraderPoints,
      ImageView imgGraderThumb, ImageView imgLearnerThumb, ImageView imgResubmission,
      LinearLayout layoutDesc, LinearLayout llGradePoints, LinearLayout llGraderDesc,
      LinearLayout llGraderRecylerview, LinearLayout llGraderSubmitted,
      LinearLayout llLearnerSubmitted, LinearLayout llReviewAssessment, LinearLayout llViewVideo,
      RecyclerView recyclerViewContent, RecyclerView recyclerViewGraderContent,
      LinearLayout rlDocumentList, TextView txtDesc, TextView txtGraderDesc, TextView txtGraderName,
      TextView txtGraderPoints, TextView txtGraderShowMore, TextView txtGraderSubmittedOn,
      TextView txtLearnerName, TextView txtLearnerSubmittedOn, TextView txtMore,
      TextView txtReSubmissionRequested, TextView txtResubmission, TextView txtVideocmt,
      TextView txtWaitingForReview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.flResubmission = flResubmission;
    this.imgGraderPoints = imgGraderPoints;
    this.imgGraderThumb = imgGraderThumb;
    this.imgLearnerThumb = imgLearnerThumb;
    this.imgResubmission = imgResubmission;
    this.layoutDesc = layoutDesc;
    this.llGradePoints = llGradePoints;
    this.llGraderDesc = llGraderDesc;
    this.llGraderRecylerview = llGraderRecylerview;
    this.llGraderSubmitted = llGraderSubmitted;
    this.llLearnerSubmitted = llLearnerSubmitted;
    this.llReviewAssessment = llReviewAssessment;
    this.llViewVideo = llViewVideo;
    this.recyclerViewContent = recyclerViewContent;
    this.recyclerViewGraderContent = recyclerViewGraderContent;
    this.rlDocumentList = rlDocumentList;
    this.txtDesc = txtDesc;
    this.txtGraderDesc = txtGraderDesc;
    this.txtGraderName = txtGraderName;
    this.txtGraderPoints = txtGraderPoints;
    this.txtGraderShowMore = txtGraderShowMore;
    this.txtGraderSubmittedOn = txtGraderSubmittedOn;
    this.txtLearnerName = txtLearnerName;
    this.txtLearnerSubmittedOn = txtLearnerSubmittedOn;
    this.txtMore = txtMore;
    this.txtReSubmissionRequested = txtReSubmissionRequested;
    this.txtResubmission = txtResubmission;
    this.txtVideocmt = txtVideocmt;
    this.txtWaitingForReview = txtWaitingForReview;
  }

  /**
   * Implemented by the subclass; the item may be null.
   */
  public abstract void setItem(@Nullable Result item);

  /**
   * Returns whatever the subclass last stored, or null if setItem has not run.
   */
  @Nullable
  public Result getItem() {
    return mItem;
  }

  @NonNull
  public static LearnerSubmittedListItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row joins root; passing a null root requires attachToRoot
    // to be false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LearnerSubmittedListItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LearnerSubmittedListItemRowBinding>inflateInternal(inflater, R.layout.learner_submitted_list_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static LearnerSubmittedListItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LearnerSubmittedListItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the returned row has no parent until the
    // caller adds it to a container.
    return ViewDataBinding.<LearnerSubmittedListItemRowBinding>inflateInternal(inflater, R.layout.learner_submitted_list_item_row, null, false, component);
  }

  public static LearnerSubmittedListItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LearnerSubmittedListItemRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from learner_submitted_list_item_row; the cast assumes that the
    // binding found for the view matches this layout.
    return (LearnerSubmittedListItemRowBinding)bind(component, view, R.layout.learner_submitted_list_item_row);
  }
}

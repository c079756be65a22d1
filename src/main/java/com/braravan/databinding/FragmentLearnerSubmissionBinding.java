/*
 * Gives typed access to the views of the learner submission layout and carries an
 * AssessmentViewModel for it. The static inflate overloads create the view tree from
 * R.layout.fragment_learner_submission, and the bind overloads wrap a tree that already exists.
 * Both routes return a concrete subclass whose constructor fills the final view fields in one
 * fixed order. That subclass implements setViewmodel, which writes mViewmodel; getViewmodel reads
 * it back.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;
import com.braravan.viewmodel.AssessmentViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * Declares the view fields and the factory methods only; the subclass decides how the views are
 * found and what a binding pass does.
 */
public abstract class FragmentLearnerSubmissionBinding extends ViewDataBinding {
  /**
   * All view fields are final and set once during construction, so a reference stays valid for as
   * long as the binding does.
   */
  @NonNull
  public final RecyclerView assLearnersubRelatedRecyclerView;

  @NonNull
  public final ProgressBar assRelatedProgressBar;

  @NonNull
  public final MaterialButton buttonSaveAnswer;

  @NonNull
  public final MaterialButton buttonSubmitAnswer;

  @NonNull
  public final CardView cvRecord;

  @NonNull
  public final CardView cvUpload;

  @NonNull
  public final EditText edtSubmissionComment;

  @NonNull
  public final ImageView imgCmt;

  @NonNull
  public final ImageView imgRecordVideo;

  @NonNull
  public final ImageView imgUploadFile;

  @NonNull
  public final ImageView imgViewAll;

  @NonNull
  public final LinearLayout linearLayoutRelatedtab;

  @NonNull
  public final LinearLayout llMediaLayout;

  @NonNull
  public final RelativeLayout llViewVideo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlRelated;

  @NonNull
  public final TextView txtCharCount;

  @NonNull
  public final TextView txtFileLabel;

  @NonNull
  public final TextView txtProgressPercentage;

  @Bindable
  protected AssessmentViewModel mViewmodel;

  /**
   * The parameter order must match the order in which the subclass passes its casts. This layout
   * has pairs of the same type, such as two RecyclerViews, two ProgressBars, two MaterialButtons
   * and two CardViews, so a swap would compile silently and bind the wrong widget.
   */
  protected FragmentLearnerSubmissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView assLearnersubRelatedRecyclerView,
      ProgressBar assRelatedProgressBar, MaterialButton buttonSaveAnswer,
      MaterialButton buttonSubmitAnswer, CardView cvRecord, CardView cvUpload,
      EditText edtSubmissionComment, ImageView imgCmt, ImageView imgRecordVideo,
      ImageView imgUploadFile, ImageView imgViewAll, LinearLayout linearLayoutRelatedtab,
      LinearLayout llMediaLayout, RelativeLayout llViewVideo, ProgressBar progressBar,
      RecyclerView recyclerView, RelativeLayout rlRelated, TextView txtCharCount,
      TextView txtFileLabel, TextView txtProgressPercentage) {
    // The subclass passes 0 here, so the base class tracks no observable fields for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.assLearnersubRelatedRecyclerView = assLearnersubRelatedRecyclerView;
    this.assRelatedProgressBar = assRelatedProgressBar;
    this.buttonSaveAnswer = buttonSaveAnswer;
    this.buttonSubmitAnswer = buttonSubmitAnswer;
    this.cvRecord = cvRecord;
    this.cvUpload = cvUpload;
    this.edtSubmissionComment = edtSubmissionComment;
    this.imgCmt = imgCmt;
    this.imgRecordVideo = imgRecordVideo;
    this.imgUploadFile = imgUploadFile;
    this.imgViewAll = imgViewAll;
    this.linearLayoutRelatedtab = linearLayoutRelatedtab;
    this.llMediaLayout = llMediaLayout;
    this.llViewVideo = llViewVideo;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlRelated = rlRelated;
    this.txtCharCount = txtCharCount;
    this.txtFileLabel = txtFileLabel;
    this.txtProgressPercentage = txtProgressPercentage;
  }

  public abstract void setViewmodel(@Nullable AssessmentViewModel viewmodel);

  @Nullable
  public AssessmentViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default component, so callers need no component object; the deprecated overload it
   * delegates to does the inflating.
   */
  @NonNull
  public static FragmentLearnerSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearnerSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller owns where the returned root
    // goes, and the root's layout_ attributes take effect only once it sits in a container.
    return ViewDataBinding.<FragmentLearnerSubmissionBinding>inflateInternal(inflater, R.layout.fragment_learner_submission, null, false, component);
  }

  /**
   * Passing a container lets its layout params apply to the root view; attachToRoot true adds the
   * tree to that container right away.
   */
  @NonNull
  public static FragmentLearnerSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearnerSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLearnerSubmissionBinding>inflateInternal(inflater, R.layout.fragment_learner_submission, root, attachToRoot, component);
  }

  /**
   * Use this when the view tree already exists, for example after a plain inflater call, to get
   * typed fields without inflating again.
   */
  public static FragmentLearnerSubmissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLearnerSubmissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by R.layout.fragment_learner_submission, and the result is cast to this
    // type.
    return (FragmentLearnerSubmissionBinding)bind(component, view, R.layout.fragment_learner_submission);
  }
}

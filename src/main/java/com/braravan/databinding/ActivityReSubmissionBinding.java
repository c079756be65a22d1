/*
 * Holds typed references to the views of the activity_re_submission layout, plus one
 * AssessmentViewModel variable, on top of ViewDataBinding. Callers get an instance in one of two
 * ways: the static inflate overloads, which inflate R.layout.activity_re_submission, or bind,
 * which attaches to a view tree already inflated from that layout. Both routes go through
 * ViewDataBinding, and the concrete subclass fills the final view fields through the protected
 * constructor. The view model is stored in mViewmodel by the subclass's setViewmodel and read back
 * through getViewmodel.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;
import com.braravan.viewmodel.AssessmentViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityReSubmissionBinding extends ViewDataBinding {
  /**
   * Each public view field is final and is assigned exactly once in the constructor, so it names
   * the same view for the whole life of the binding.
   */
  @NonNull
  public final AppBarLayout appBar;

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
  public final FrameLayout flViewContent;

  @NonNull
  public final ImageView imgCmt;

  @NonNull
  public final ImageView imgRecordVideo;

  @NonNull
  public final ImageView imgResubmission;

  @NonNull
  public final ImageView imgUploadFile;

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
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCharCount;

  @NonNull
  public final TextView txtFileLabel;

  @NonNull
  public final TextView txtProgressPercentage;

  @NonNull
  public final TextView txtResubmission;

  @NonNull
  public final TextView txtViewTitle;

  @NonNull
  public final ImageView viewAll;

  /**
   * Starts as null and stays null until setViewmodel stores a value, so readers of getViewmodel
   * must handle null.
   */
  @Bindable
  protected AssessmentViewModel mViewmodel;

  /**
   * _localFieldCount is passed straight to ViewDataWinding's constructor; the remaining arguments
   * are already-located views, copied into the fields in the same order they are declared.
   */
  protected ActivityReSubmissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RecyclerView assLearnersubRelatedRecyclerView,
      ProgressBar assRelatedProgressBar, MaterialButton buttonSaveAnswer,
      MaterialButton buttonSubmitAnswer, CardView cvRecord, CardView cvUpload,
      EditText edtSubmissionComment, FrameLayout flViewContent, ImageView imgCmt,
      ImageView imgRecordVideo, ImageView imgResubmission, ImageView imgUploadFile,
      LinearLayout linearLayoutRelatedtab, LinearLayout llMediaLayout, RelativeLayout llViewVideo,
      ProgressBar progressBar, RecyclerView recyclerView, RelativeLayout rlRelated, Toolbar toolbar,
      TextView txtCharCount, TextView txtFileLabel, TextView txtProgressPercentage,
      TextView txtResubmission, TextView txtViewTitle, ImageView viewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.assLearnersubRelatedRecyclerView = assLearnersubRelatedRecyclerView;
    this.assRelatedProgressBar = assRelatedProgressBar;
    this.buttonSaveAnswer = buttonSaveAnswer;
    this.buttonSubmitAnswer = buttonSubmitAnswer;
    this.cvRecord = cvRecord;
    this.cvUpload = cvUpload;
    this.edtSubmissionComment = edtSubmissionComment;
    this.flViewContent = flViewContent;
    this.imgCmt = imgCmt;
    this.imgRecordVideo = imgRecordVideo;
    this.imgResubmission = imgResubmission;
    this.imgUploadFile = imgUploadFile;
    this.linearLayoutRelatedtab = linearLayoutRelatedtab;
    this.llMediaLayout = llMediaLayout;
    this.llViewVideo = llViewVideo;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlRelated = rlRelated;
    this.toolbar = toolbar;
    this.txtCharCount = txtCharCount;
    this.txtFileLabel = txtFileLabel;
    this.txtProgressPercentage = txtProgressPercentage;
    this.txtResubmission = txtResubmission;
    this.txtViewTitle = txtViewTitle;
    this.viewAll = viewAll;
  }

  /**
   * Abstract so that the concrete binding decides what setting the variable does; the signature
   * accepts null, which clears the stored view model.
   */
  public abstract void setViewmodel(@Nullable AssessmentViewModel viewmodel);

  @Nullable
  public AssessmentViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityReSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, so callers that have not
    // installed one pass null through to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root is only used by
    // LayoutInflater to build layout parameters for the tree's top view.
    return ViewDataBinding.<ActivityReSubmissionBinding>inflateInternal(inflater, R.layout.activity_re_submission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience path for inflating without a parent, for example when the result is handed to
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the top view gets no layout parameters derived from a
    // parent until it is added somewhere.
    return ViewDataBinding.<ActivityReSubmissionBinding>inflateInternal(inflater, R.layout.activity_re_submission, null, false, component);
  }

  @NonNull
  public static ActivityReSubmissionBinding bind(@NonNull View view) {
    // Wraps an existing view tree; the view is expected to be the top of a tree inflated from
    // activity_re_submission.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReSubmissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works with the generic ViewDataBinding type, so the result is cast back to
    // this type for callers.
    return (ActivityReSubmissionBinding)bind(component, view, R.layout.activity_re_submission);
  }
}

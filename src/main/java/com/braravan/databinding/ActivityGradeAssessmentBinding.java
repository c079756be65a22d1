/*
 * Exposes the seventeen id-bearing views of activity_grade_assessment as final fields, and offers
 * static inflate and bind entry points. Every inflate overload ends in inflateInternal with
 * R.layout.activity_grade_assessment, and every bind overload ends in the three-argument bind.
 * Overloads without a component use the default component. The protected constructor assigns each
 * field once, from views that ActivityGradeAssessmentBindingImpl casts out of its eighteen-slot
 * array.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of activity_grade_assessment: the rubric list, the grader's comment with its
 * character count, the upload and record cards with the attached files, and the save and submit
 * buttons.
 */
public abstract class ActivityGradeAssessmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonSaveAnswer;

  @NonNull
  public final MaterialButton buttonSubmitAnswer;

  @NonNull
  public final CheckBox chkResubmission;

  /**
   * ActivityGradeAssessmentBindingImpl fills this from slot 10 and cvUpload from slot 8. Both are
   * CardViews, so a swapped slot would pass the cast and go unnoticed.
   */
  @NonNull
  public final CardView cvRecord;

  @NonNull
  public final CardView cvUpload;

  /**
   * This is a separate list from recyclerView: this one is filled from slot 13, and recyclerView
   * from slot 5.
   */
  @NonNull
  public final RecyclerView documentRecyclerView;

  @NonNull
  public final EditText edtSubmissionComment;

  @NonNull
  public final ImageView imgRecordVideo;

  @NonNull
  public final ImageView imgUploadFile;

  @NonNull
  public final LinearLayout llOverall;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Both RecyclerView fields share a type, so only the slot index in the subclass keeps them
   * apart.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtCharCount;

  @NonNull
  public final TextView txtFilesLabel;

  @NonNull
  public final TextView txtPointDetail;

  /**
   * Parameters follow alphabetical field order, while slots follow view order. For example,
   * buttonSaveAnswer receives slot 15 and txtPointDetail, the last parameter, receives slot 4. A
   * new field must be added here and in the subclass's argument list at the same position.
   */
  protected ActivityGradeAssessmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonSaveAnswer, MaterialButton buttonSubmitAnswer,
      CheckBox chkResubmission, CardView cvRecord, CardView cvUpload,
      RecyclerView documentRecyclerView, EditText edtSubmissionComment, ImageView imgRecordVideo,
      ImageView imgUploadFile, LinearLayout llOverall, ProgressBar progressBar,
      RecyclerView recyclerView, Toolbar toolbar, TextView toolbarTitle, TextView txtCharCount,
      TextView txtFilesLabel, TextView txtPointDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSaveAnswer = buttonSaveAnswer;
    this.buttonSubmitAnswer = buttonSubmitAnswer;
    this.chkResubmission = chkResubmission;
    this.cvRecord = cvRecord;
    this.cvUpload = cvUpload;
    this.documentRecyclerView = documentRecyclerView;
    this.edtSubmissionComment = edtSubmissionComment;
    this.imgRecordVideo = imgRecordVideo;
    this.imgUploadFile = imgUploadFile;
    this.llOverall = llOverall;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtCharCount = txtCharCount;
    this.txtFilesLabel = txtFilesLabel;
    this.txtPointDetail = txtPointDetail;
  }

  @NonNull
  public static ActivityGradeAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies only the root's layout params, and attachToRoot decides whether the root
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityGradeAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGradeAssessmentBinding>inflateInternal(inflater, R.layout.activity_grade_assessment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGradeAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityGradeAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached.
    return ViewDataBinding.<ActivityGradeAssessmentBinding>inflateInternal(inflater, R.layout.activity_grade_assessment, null, false, component);
  }

  public static ActivityGradeAssessmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static ActivityGradeAssessmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_grade_assessment layout.
    return (ActivityGradeAssessmentBinding)bind(component, view, R.layout.activity_grade_assessment);
  }
}

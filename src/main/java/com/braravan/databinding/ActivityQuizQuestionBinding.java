/*
 * Exposes each view of the quiz question screen as a final field, so an activity can reach any of
 * them without searching the tree. A caller gets an instance from one of the static inflate or
 * bind methods. Each of these hands the activity_quiz_question layout id to the data binding
 * library, which builds the concrete subclass and fills the fields through the protected
 * constructor. The non-deprecated overloads use the default component from DataBindingUtil, and
 * the deprecated ones let the caller pass a component instead.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braravan.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of activity_quiz_question: the question with its options, hint and explanation,
 * the progress and timer, the previous and next buttons, and the network container that replaces
 * mainContainer while offline.
 */
public abstract class ActivityQuizQuestionBinding extends ViewDataBinding {
  /**
   * Every field is final and assigned once in the constructor. The NonNull marks depend on the
   * layout holding a view for each field, because the constructor stores whatever it is given
   * without checking for null.
   */
  @NonNull
  public final TextView actionAnswerHint;

  @NonNull
  public final TextView actionImgVid;

  @NonNull
  public final TextView answerExplanation;

  @NonNull
  public final TextView answerHint;

  @NonNull
  public final LinearLayout answerHintContainer;

  @NonNull
  public final ProgressBar assessmentProgress;

  @NonNull
  public final FrameLayout flNext;

  @NonNull
  public final FrameLayout flPrevious;

  @NonNull
  public final ImageView imgNextRightArrow;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final NestedScrollView mainContainer;

  @NonNull
  public final MaterialButton networkActionRetry;

  @NonNull
  public final LinearLayout networkContainer;

  @NonNull
  public final TextView networkMessage;

  @NonNull
  public final ProgressBar networkProgressBar;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView questionNo;

  @NonNull
  public final RecyclerView questionOptions;

  @NonNull
  public final Toolbar quizToolbar;

  @NonNull
  public final TextView quizToolbarTitle;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtTimeRemaining;

  @NonNull
  public final TextView txtTimeRemainingLabel;

  /**
   * The views come in alphabetical order of field name, and callers must keep that order. Swapping
   * two views of the same type, such as two of the many TextViews, still compiles but binds each
   * field to the wrong view. _localFieldCount tells the base class how many observable fields it
   * must track.
   */
  protected ActivityQuizQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionAnswerHint, TextView actionImgVid, TextView answerExplanation,
      TextView answerHint, LinearLayout answerHintContainer, ProgressBar assessmentProgress,
      FrameLayout flNext, FrameLayout flPrevious, ImageView imgNextRightArrow, ImageView infoIcon,
      NestedScrollView mainContainer, MaterialButton networkActionRetry,
      LinearLayout networkContainer, TextView networkMessage, ProgressBar networkProgressBar,
      TextView question, TextView questionNo, RecyclerView questionOptions, Toolbar quizToolbar,
      TextView quizToolbarTitle, TextView txtNext, TextView txtTimeRemaining,
      TextView txtTimeRemainingLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAnswerHint = actionAnswerHint;
    this.actionImgVid = actionImgVid;
    this.answerExplanation = answerExplanation;
    this.answerHint = answerHint;
    this.answerHintContainer = answerHintContainer;
    this.assessmentProgress = assessmentProgress;
    this.flNext = flNext;
    this.flPrevious = flPrevious;
    this.imgNextRightArrow = imgNextRightArrow;
    this.infoIcon = infoIcon;
    this.mainContainer = mainContainer;
    this.networkActionRetry = networkActionRetry;
    this.networkContainer = networkContainer;
    this.networkMessage = networkMessage;
    this.networkProgressBar = networkProgressBar;
    this.question = question;
    this.questionNo = questionNo;
    this.questionOptions = questionOptions;
    this.quizToolbar = quizToolbar;
    this.quizToolbarTitle = quizToolbarTitle;
    this.txtNext = txtNext;
    this.txtTimeRemaining = txtTimeRemaining;
    this.txtTimeRemainingLabel = txtTimeRemainingLabel;
  }

  @NonNull
  public static ActivityQuizQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at each call, so a component set later through
    // DataBindingUtil.setDefaultComponent applies to bindings inflated after it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityQuizQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated by id under root. When attachToRoot is false, root only supplies
    // layout params, and the caller must add the returned view itself.
    return ViewDataBinding.<ActivityQuizQuestionBinding>inflateInternal(inflater, R.layout.activity_quiz_question, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuizQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent, so its root gets no layout params from a container, as
    // when the result is passed to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityQuizQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuizQuestionBinding>inflateInternal(inflater, R.layout.activity_quiz_question, null, false, component);
  }

  public static ActivityQuizQuestionBinding bind(@NonNull View view) {
    // Binds a view tree that was already inflated from activity_quiz_question, rather than
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static ActivityQuizQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose which concrete class to build. The cast then narrows
    // the library's general return type to this binding.
    return (ActivityQuizQuestionBinding)bind(component, view, R.layout.activity_quiz_question);
  }
}

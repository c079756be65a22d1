/*
 * Exposes the thirty views of the quiz screen as final fields, with inflate and bind factories for
 * activity_quiz. The views fall into groups that callers show or hide together: a toolbar with its
 * title, a network area with a progress bar, a message and a retry button, and a main area. The
 * main area holds detail rows, each wrapped in a RelativeLayout, along with a timer row and four
 * action buttons. Factories without a component forward to those that take DataBindingUtil's
 * default component, which pass the layout id to ViewDataBinding. The constructor assigns every
 * field once.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braravan.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of activity_quiz, the quiz landing page. mainContainer holds the quiz details and
 * action buttons; networkContainer replaces it while offline or loading.
 */
public abstract class ActivityQuizBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton assessmentActionBegin;

  @NonNull
  public final MaterialButton assessmentActionStartover;

  @NonNull
  public final MaterialButton assessmentActionViewResult;

  @NonNull
  public final MaterialButton assessmentActionViewResume;

  @NonNull
  public final TextView assessmentDesc;

  @NonNull
  public final TextView assessmentHint;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llQuizTimer;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final MaterialButton networkActionRetry;

  @NonNull
  public final LinearLayout networkContainer;

  @NonNull
  public final TextView networkMessage;

  @NonNull
  public final ProgressBar networkProgressBar;

  /**
   * Its tag carries the question count as well as its text, which later reads back as a number.
   */
  @NonNull
  public final TextView questionCount;

  @NonNull
  public final TextView remainingQuestionCount;

  @NonNull
  public final RelativeLayout rlLastAttemptDate;

  @NonNull
  public final RelativeLayout rlLastAttemptScore;

  @NonNull
  public final RelativeLayout rlPassingScore;

  @NonNull
  public final RelativeLayout rlQuestionCount;

  @NonNull
  public final RelativeLayout rlTimeToComplete;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtExpiryMessage;

  @NonNull
  public final TextView txtExpiryTimer;

  @NonNull
  public final TextView txtLastAttemptDate;

  @NonNull
  public final TextView txtLastAttemptScore;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPassingScore;

  @NonNull
  public final TextView txtTimeRemaining;

  @NonNull
  public final TextView txtTimeToComplete;

  /**
   * Parameters are in alphabetical order of field name, not in layout order, so a caller must pass
   * each view at the matching position; swapping two views of the same type, such as two
   * MaterialButtons, still compiles but binds the wrong field.
   */
  protected ActivityQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton assessmentActionBegin, MaterialButton assessmentActionStartover,
      MaterialButton assessmentActionViewResult, MaterialButton assessmentActionViewResume,
      TextView assessmentDesc, TextView assessmentHint, LinearLayout llButton,
      LinearLayout llQuizTimer, LinearLayout mainContainer, MaterialButton networkActionRetry,
      LinearLayout networkContainer, TextView networkMessage, ProgressBar networkProgressBar,
      TextView questionCount, TextView remainingQuestionCount, RelativeLayout rlLastAttemptDate,
      RelativeLayout rlLastAttemptScore, RelativeLayout rlPassingScore,
      RelativeLayout rlQuestionCount, RelativeLayout rlTimeToComplete, Toolbar toolbar,
      TextView toolbarTitle, TextView txtExpiryMessage, TextView txtExpiryTimer,
      TextView txtLastAttemptDate, TextView txtLastAttemptScore, TextView txtName,
      TextView txtPassingScore, TextView txtTimeRemaining, TextView txtTimeToComplete) {
    // _localFieldCount sizes the base class's table of observed fields; the Impl class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.assessmentActionBegin = assessmentActionBegin;
    this.assessmentActionStartover = assessmentActionStartover;
    this.assessmentActionViewResult = assessmentActionViewResult;
    this.assessmentActionViewResume = assessmentActionViewResume;
    this.assessmentDesc = assessmentDesc;
    this.assessmentHint = assessmentHint;
    this.llButton = llButton;
    this.llQuizTimer = llQuizTimer;
    this.mainContainer = mainContainer;
    this.networkActionRetry = networkActionRetry;
    this.networkContainer = networkContainer;
    this.networkMessage = networkMessage;
    this.networkProgressBar = networkProgressBar;
    this.questionCount = questionCount;
    this.remainingQuestionCount = remainingQuestionCount;
    this.rlLastAttemptDate = rlLastAttemptDate;
    this.rlLastAttemptScore = rlLastAttemptScore;
    this.rlPassingScore = rlPassingScore;
    this.rlQuestionCount = rlQuestionCount;
    this.rlTimeToComplete = rlTimeToComplete;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtExpiryMessage = txtExpiryMessage;
    this.txtExpiryTimer = txtExpiryTimer;
    this.txtLastAttemptDate = txtLastAttemptDate;
    this.txtLastAttemptScore = txtLastAttemptScore;
    this.txtName = txtName;
    this.txtPassingScore = txtPassingScore;
    this.txtTimeRemaining = txtTimeRemaining;
    this.txtTimeToComplete = txtTimeToComplete;
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the views are added to root, which must then be non-null; with false,
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding is created, so the generic cast holds only while
    // R.layout.activity_quiz belongs to this class.
    return ViewDataBinding.<ActivityQuizBinding>inflateInternal(inflater, R.layout.activity_quiz, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root stays detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves attaching binding.getRoot() to the caller.
    return ViewDataBinding.<ActivityQuizBinding>inflateInternal(inflater, R.layout.activity_quiz, null, false, component);
  }

  public static ActivityQuizBinding bind(@NonNull View view) {
    // view is expected to be the root of a tree inflated from activity_quiz, since the lookup
    // below uses that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static ActivityQuizBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (ActivityQuizBinding)bind(component, view, R.layout.activity_quiz);
  }
}

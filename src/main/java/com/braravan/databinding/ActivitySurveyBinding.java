/*
 * Holds typed references to the survey screen's views: the app bar and toolbar, the frame and text
 * views, and eight nested bindings, one for each included layout. Instances come only from bind,
 * either directly or through inflate. bind looks up every required id under the root, wraps each
 * included layout in its own binding, and passes everything to the private constructor. If any
 * lookup fails, bind throws a NullPointerException naming the missing id, so a constructed binding
 * never has a null field. The root itself must be a FrameLayout.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySurveyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout flNext;

  @NonNull
  public final FrameLayout flPrevious;

  /**
   * This field and the following ll fields through llUserProfile are bindings of included layouts,
   * not views; code reaches the included views through them.
   */
  @NonNull
  public final SurveyCommentEssayboxBinding llCommentEssay;

  @NonNull
  public final SurveyMatrixMultipleBinding llMatrixMulti;

  @NonNull
  public final SurveyMatrixOneBinding llMatrixSingle;

  @NonNull
  public final MultipleChoiceMultipleAnswersBinding llMultipleChoiceMultiAnswer;

  @NonNull
  public final MultipleChoiceOnlyOneAnswerBinding llMultipleChoiceSingleAnswer;

  @NonNull
  public final SurveySingleTextboxBinding llSingleText;

  @NonNull
  public final SurveyPromoterScoreBinding llSurveyPromoter;

  @NonNull
  public final SurveyProfileBinding llUserProfile;

  @NonNull
  public final RelativeLayout rlSurveyCount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtConnectionAvailable;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtNoConnection;

  @NonNull
  public final TextView txtSubmit;

  @NonNull
  public final TextView txtSurveyCount;

  /**
   * Private so that only bind creates instances, and only after it has found every view.
   */
  private ActivitySurveyBinding(@NonNull final FrameLayout rootView,
      @NonNull final AppBarLayout appBar, @NonNull final FrameLayout flNext,
      @NonNull final FrameLayout flPrevious, @NonNull final SurveyCommentEssayboxBinding llCommentEssay,
      @NonNull final SurveyMatrixMultipleBinding llMatrixMulti,
      @NonNull final SurveyMatrixOneBinding llMatrixSingle,
      @NonNull final MultipleChoiceMultipleAnswersBinding llMultipleChoiceMultiAnswer,
      @NonNull final MultipleChoiceOnlyOneAnswerBinding llMultipleChoiceSingleAnswer,
      @NonNull final SurveySingleTextboxBinding llSingleText,
      @NonNull final SurveyPromoterScoreBinding llSurveyPromoter,
      @NonNull final SurveyProfileBinding llUserProfile,
      @NonNull final RelativeLayout rlSurveyCount, @NonNull final Toolbar toolbar,
      @NonNull final TextView toolbarTitle, @NonNull final TextView txtConnectionAvailable,
      @NonNull final TextView txtNext, @NonNull final TextView txtNoConnection,
      @NonNull final TextView txtSubmit, @NonNull final TextView txtSurveyCount) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.flNext = flNext;
    this.flPrevious = flPrevious;
    this.llCommentEssay = llCommentEssay;
    this.llMatrixMulti = llMatrixMulti;
    this.llMatrixSingle = llMatrixSingle;
    this.llMultipleChoiceMultiAnswer = llMultipleChoiceMultiAnswer;
    this.llMultipleChoiceSingleAnswer = llMultipleChoiceSingleAnswer;
    this.llSingleText = llSingleText;
    this.llSurveyPromoter = llSurveyPromoter;
    this.llUserProfile = llUserProfile;
    this.rlSurveyCount = rlSurveyCount;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtConnectionAvailable = txtConnectionAvailable;
    this.txtNext = txtNext;
    this.txtNoConnection = txtNoConnection;
    this.txtSubmit = txtSubmit;
    this.txtSurveyCount = txtSurveyCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent, so any layout params the layout's root declares for a parent are
    // not applied, and the view is left unattached.
    return ActivitySurveyBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from it
    // without adding the view. When attachToParent is true, the addView call below does the
    // adding, and a null parent then throws.
    final View root = inflater.inflate(R.layout.activity_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivitySurveyBinding.bind(root);
  }

  @NonNull
  public static ActivitySurveyBinding bind(@NonNull final View rootView) {
    // Each step sets id before its lookup. When a lookup returns null, the break therefore leaves
    // id naming that view, and the code after the labeled block reports it.
    int id;
    // Breaking out of this block skips the return and falls through to the throw. Reaching the
    // return means all nineteen lookups succeeded.
    missingId: {
      id = R.id.app_bar;
      // findViewById searches the tree under rootView, including rootView itself, and returns the
      // first view that has the id. The cast throws ClassCastException if the view found is of
      // another type.
      final AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fl_next;
      final FrameLayout flNext = (FrameLayout) rootView.findViewById(id);
      if (flNext == null) {
        break missingId;
      }

      id = R.id.fl_previous;
      final FrameLayout flPrevious = (FrameLayout) rootView.findViewById(id);
      if (flPrevious == null) {
        break missingId;
      }

      id = R.id.ll_comment_essay;
      // The included layout is kept as a plain View and handed to the nested binding's bind, which
      // builds the typed binding for it.
      final View llCommentEssay = rootView.findViewById(id);
      if (llCommentEssay == null) {
        break missingId;
      }
      // An exception thrown by the nested bind propagates from here and stops the remaining
      // lookups.
      final SurveyCommentEssayboxBinding binding_llCommentEssay = SurveyCommentEssayboxBinding.bind(llCommentEssay);

      id = R.id.ll_matrix_multi;
      final View llMatrixMulti = rootView.findViewById(id);
      if (llMatrixMulti == null) {
        break missingId;
      }
      final SurveyMatrixMultipleBinding binding_llMatrixMulti = SurveyMatrixMultipleBinding.bind(llMatrixMulti);

      id = R.id.ll_matrix_single;
      final View llMatrixSingle = rootView.findViewById(id);
      if (llMatrixSingle == null) {
        break missingId;
      }
      final SurveyMatrixOneBinding binding_llMatrixSingle = SurveyMatrixOneBinding.bind(llMatrixSingle);

      id = R.id.ll_multiple_choice_multi_answer;
      final View llMultipleChoiceMultiAnswer = rootView.findViewById(id);
      if (llMultipleChoiceMultiAnswer == null) {
        break missingId;
      }
      final MultipleChoiceMultipleAnswersBinding binding_llMultipleChoiceMultiAnswer = MultipleChoiceMultipleAnswersBinding.bind(llMultipleChoiceMultiAnswer);

      id = R.id.ll_multiple_choice_single_answer;
      final View llMultipleChoiceSingleAnswer = rootView.findViewById(id);
      if (llMultipleChoiceSingleAnswer == null) {
        break missingId;
      }
      final MultipleChoiceOnlyOneAnswerBinding binding_llMultipleChoiceSingleAnswer = MultipleChoiceOnlyOneAnswerBinding.bind(llMultipleChoiceSingleAnswer);

      id = R.id.ll_single_text;
      final View llSingleText = rootView.findViewById(id);
      if (llSingleText == null) {
        break missingId;
      }
      final SurveySingleTextboxBinding binding_llSingleText = SurveySingleTextboxBinding.bind(llSingleText);

      id = R.id.ll_survey_promoter;
      final View llSurveyPromoter = rootView.findViewById(id);
      if (llSurveyPromoter == null) {
        break missingId;
      }
      final SurveyPromoterScoreBinding binding_llSurveyPromoter = SurveyPromoterScoreBinding.bind(llSurveyPromoter);

      id = R.id.ll_user_profile;
      final View llUserProfile = rootView.findViewById(id);
      if (llUserProfile == null) {
        break missingId;
      }
      final SurveyProfileBinding binding_llUserProfile = SurveyProfileBinding.bind(llUserProfile);

      id = R.id.rl_survey_count;
      final RelativeLayout rlSurveyCount = (RelativeLayout) rootView.findViewById(id);
      if (rlSurveyCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      final TextView toolbarTitle = (TextView) rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txt_connection_available;
      final TextView txtConnectionAvailable = (TextView) rootView.findViewById(id);
      if (txtConnectionAvailable == null) {
        break missingId;
      }

      id = R.id.txt_next;
      final TextView txtNext = (TextView) rootView.findViewById(id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txt_no_connection;
      final TextView txtNoConnection = (TextView) rootView.findViewById(id);
      if (txtNoConnection == null) {
        break missingId;
      }

      id = R.id.txt_submit;
      final TextView txtSubmit = (TextView) rootView.findViewById(id);
      if (txtSubmit == null) {
        break missingId;
      }

      id = R.id.txt_survey_count;
      final TextView txtSurveyCount = (TextView) rootView.findViewById(id);
      if (txtSurveyCount == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every lookup has succeeded. A root of the
      // wrong type therefore fails with ClassCastException rather than with the missing-id
      // message.
      return new ActivitySurveyBinding((FrameLayout) rootView, appBar, flNext, flPrevious,
          binding_llCommentEssay, binding_llMatrixMulti, binding_llMatrixSingle,
          binding_llMultipleChoiceMultiAnswer, binding_llMultipleChoiceSingleAnswer,
          binding_llSingleText, binding_llSurveyPromoter, binding_llUserProfile, rlSurveyCount,
          toolbar, toolbarTitle, txtConnectionAvailable, txtNext, txtNoConnection, txtSubmit,
          txtSurveyCount);
    }
    // Resolves the id to its full resource name, e.g. "com.braravan:id/txt_submit", for a
    // readable message.
    final String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; once one lookup fails, the later ids are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

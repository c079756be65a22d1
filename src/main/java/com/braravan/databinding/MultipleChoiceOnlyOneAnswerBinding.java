/*
 * View binding for the multiple_choice_only_one_answer layout: an other-comment EditText, a
 * RadioGroup and two text views under a LinearLayout root. inflate produces the view tree and
 * passes it to bind. bind checks the four IDs in order and builds the binding only when every view
 * is found; otherwise it throws, naming the first absent one.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;

public final class MultipleChoiceOnlyOneAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtOtherCommentQtypeFour;

  @NonNull
  public final RadioGroup radioGroupQuestionTypeFour;

  @NonNull
  public final TextView txtAboutQuestion;

  @NonNull
  public final TextView txtMultipleChoiceOneTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null.
   */
  private MultipleChoiceOnlyOneAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtOtherCommentQtypeFour, @NonNull RadioGroup radioGroupQuestionTypeFour,
      @NonNull TextView txtAboutQuestion, @NonNull TextView txtMultipleChoiceOneTitle) {
    this.rootView = rootView;
    this.edtOtherCommentQtypeFour = edtOtherCommentQtypeFour;
    this.radioGroupQuestionTypeFour = radioGroupQuestionTypeFour;
    this.txtAboutQuestion = txtAboutQuestion;
    this.txtMultipleChoiceOneTitle = txtMultipleChoiceOneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleChoiceOnlyOneAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleChoiceOnlyOneAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards; attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.multiple_choice_only_one_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleChoiceOnlyOneAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before the lookup, so a break leaves id pointing at the first view
    // that was not found.
    missingId: {
      id = R.id.edt_other_comment_qtype_four;
      EditText edtOtherCommentQtypeFour = rootView.findViewById(id);
      if (edtOtherCommentQtypeFour == null) {
        break missingId;
      }

      id = R.id.radio_group_question_type_four;
      RadioGroup radioGroupQuestionTypeFour = rootView.findViewById(id);
      if (radioGroupQuestionTypeFour == null) {
        break missingId;
      }

      id = R.id.txt_about_question;
      TextView txtAboutQuestion = rootView.findViewById(id);
      if (txtAboutQuestion == null) {
        break missingId;
      }

      id = R.id.txt_multiple_choice_one_title;
      TextView txtMultipleChoiceOneTitle = rootView.findViewById(id);
      if (txtMultipleChoiceOneTitle == null) {
        break missingId;
      }

      // findViewById searched the whole subtree, so the views may be nested at any depth, but the
      // root itself must be a LinearLayout for this cast.
      return new MultipleChoiceOnlyOneAnswerBinding((LinearLayout) rootView, edtOtherCommentQtypeFour,
          radioGroupQuestionTypeFour, txtAboutQuestion, txtMultipleChoiceOneTitle);
    }
    // Converts the recorded ID to its resource name, so the error names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

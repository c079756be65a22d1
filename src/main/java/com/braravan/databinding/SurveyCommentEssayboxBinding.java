/*
 * View binding for the survey_comment_essaybox layout, giving typed access to an EditText
 * edtComment and a TextView txtCommentsTitle under a LinearLayout root. inflate builds the view
 * tree unattached, optionally adds it to the parent, and then delegates to bind. bind finds both
 * children by id and fails with NullPointerException on the first one missing.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;

public final class SurveyCommentEssayboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final TextView txtCommentsTitle;

  private SurveyCommentEssayboxBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtComment, @NonNull TextView txtCommentsTitle) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.txtCommentsTitle = txtCommentsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyCommentEssayboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyCommentEssayboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, since bind
    // casts that root.
    View root = inflater.inflate(R.layout.survey_comment_essaybox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyCommentEssayboxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edt_comment;
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.txt_comments_title;
      TextView txtCommentsTitle = rootView.findViewById(id);
      if (txtCommentsTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new SurveyCommentEssayboxBinding((LinearLayout) rootView, edtComment, txtCommentsTitle);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the survey_single_textbox layout: a LinearLayout root, a
 * single-line EditText and a title TextView. Both inflate overloads inflate the layout and hand
 * the root to bind. bind looks up each child by id and either builds the holder or throws, so an
 * instance always has all three views non-null. Callers then read the public fields instead of
 * calling findViewById again.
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

public final class SurveySingleTextboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSingleLine;

  @NonNull
  public final TextView txtSingleTextTitle;

  private SurveySingleTextboxBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSingleLine, @NonNull TextView txtSingleTextTitle) {
    this.rootView = rootView;
    this.edtSingleLine = edtSingleLine;
    this.txtSingleTextTitle = txtSingleTextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveySingleTextboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveySingleTextboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the view is added at most once, by the explicit addView
    // below; parent still supplies layout params. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.survey_single_textbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveySingleTextboxBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.edt_single_line;
      EditText edtSingleLine = rootView.findViewById(id);
      if (edtSingleLine == null) {
        break missingId;
      }

      id = R.id.txt_single_text_title;
      TextView txtSingleTextTitle = rootView.findViewById(id);
      if (txtSingleTextTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout.
      return new SurveySingleTextboxBinding((LinearLayout) rootView, edtSingleLine,
          txtSingleTextTitle);
    }
    // Turns the missing id into its resource name for the exception message; this line is reached
    // only through one of the breaks above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

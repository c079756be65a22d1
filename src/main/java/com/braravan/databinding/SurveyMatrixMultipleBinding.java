/*
 * View binding for the survey_matrix_multiple layout, exposing five children of a LinearLayout
 * root: an EditText, a NestedScrollView, a RecyclerView and two TextViews. The inflate overloads
 * produce the view tree, attach it only on request, and hand it to bind. bind looks the children
 * up in a fixed order: edt_other_comment_qtype_seven, nested_scrollview_matrix_multi,
 * recycler_view_mt_multi_selection, txt_about_matrix, txt_matrix_multi_title. It either constructs
 * the binding with all five or throws NullPointerException naming the first absent id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;

public final class SurveyMatrixMultipleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtOtherCommentQtypeSeven;

  @NonNull
  public final NestedScrollView nestedScrollviewMatrixMulti;

  @NonNull
  public final RecyclerView recyclerViewMtMultiSelection;

  @NonNull
  public final TextView txtAboutMatrix;

  @NonNull
  public final TextView txtMatrixMultiTitle;

  /**
   * Private so instances come only from bind, which has already checked each argument for null.
   */
  private SurveyMatrixMultipleBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtOtherCommentQtypeSeven,
      @NonNull NestedScrollView nestedScrollviewMatrixMulti,
      @NonNull RecyclerView recyclerViewMtMultiSelection, @NonNull TextView txtAboutMatrix,
      @NonNull TextView txtMatrixMultiTitle) {
    this.rootView = rootView;
    this.edtOtherCommentQtypeSeven = edtOtherCommentQtypeSeven;
    this.nestedScrollviewMatrixMulti = nestedScrollviewMatrixMulti;
    this.recyclerViewMtMultiSelection = recyclerViewMtMultiSelection;
    this.txtAboutMatrix = txtAboutMatrix;
    this.txtMatrixMultiTitle = txtMatrixMultiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyMatrixMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyMatrixMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root itself; layout params still come from
    // parent when it is non-null.
    View root = inflater.inflate(R.layout.survey_matrix_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyMatrixMultipleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if only txt_about_matrix is absent, the first three lookups succeed, id is left at
    // R.id.txt_about_matrix and the message names it; txt_matrix_multi_title is never searched.
    missingId: {
      id = R.id.edt_other_comment_qtype_seven;
      EditText edtOtherCommentQtypeSeven = rootView.findViewById(id);
      if (edtOtherCommentQtypeSeven == null) {
        break missingId;
      }

      id = R.id.nested_scrollview_matrix_multi;
      NestedScrollView nestedScrollviewMatrixMulti = rootView.findViewById(id);
      if (nestedScrollviewMatrixMulti == null) {
        break missingId;
      }

      id = R.id.recycler_view_mt_multi_selection;
      RecyclerView recyclerViewMtMultiSelection = rootView.findViewById(id);
      if (recyclerViewMtMultiSelection == null) {
        break missingId;
      }

      id = R.id.txt_about_matrix;
      TextView txtAboutMatrix = rootView.findViewById(id);
      if (txtAboutMatrix == null) {
        break missingId;
      }

      id = R.id.txt_matrix_multi_title;
      TextView txtMatrixMultiTitle = rootView.findViewById(id);
      if (txtMatrixMultiTitle == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the root is not a LinearLayout.
      return new SurveyMatrixMultipleBinding((LinearLayout) rootView, edtOtherCommentQtypeSeven,
          nestedScrollviewMatrixMulti, recyclerViewMtMultiSelection, txtAboutMatrix,
          txtMatrixMultiTitle);
    }
    // The name lookup happens only on failure, so a successful bind makes no resource call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

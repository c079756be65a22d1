/*
 * View binding for the survey_matrix_one layout, giving typed fields for five children of a
 * LinearLayout root: edtOtherCommentQtypeSix, nestedScrollviewMatrixOne,
 * recyclerViewMtSingleSelection, txtAboutMatrixSingle and txtMatrixSingleTitle. inflate creates
 * the tree without attaching, adds it to parent only when asked, then calls bind, which is also
 * the entry point for an already inflated view. bind searches the ids in that same order and stops
 * at the first null, throwing NullPointerException with that id's resource name; otherwise it
 * builds the binding.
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

public final class SurveyMatrixOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtOtherCommentQtypeSix;

  @NonNull
  public final NestedScrollView nestedScrollviewMatrixOne;

  @NonNull
  public final RecyclerView recyclerViewMtSingleSelection;

  @NonNull
  public final TextView txtAboutMatrixSingle;

  @NonNull
  public final TextView txtMatrixSingleTitle;

  private SurveyMatrixOneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtOtherCommentQtypeSix,
      @NonNull NestedScrollView nestedScrollviewMatrixOne,
      @NonNull RecyclerView recyclerViewMtSingleSelection,
      @NonNull TextView txtAboutMatrixSingle, @NonNull TextView txtMatrixSingleTitle) {
    this.rootView = rootView;
    this.edtOtherCommentQtypeSix = edtOtherCommentQtypeSix;
    this.nestedScrollviewMatrixOne = nestedScrollviewMatrixOne;
    this.recyclerViewMtSingleSelection = recyclerViewMtSingleSelection;
    this.txtAboutMatrixSingle = txtAboutMatrixSingle;
    this.txtMatrixSingleTitle = txtMatrixSingleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyMatrixOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyMatrixOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root that bind expects; passing true
    // would make it return parent instead, which bind would then try to cast.
    View root = inflater.inflate(R.layout.survey_matrix_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyMatrixOneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: a root holding every view except nested_scrollview_matrix_one breaks after the
    // second lookup, so the exception names that id and the remaining three are never searched.
    missingId: {
      id = R.id.edt_other_comment_qtype_six;
      EditText edtOtherCommentQtypeSix = rootView.findViewById(id);
      if (edtOtherCommentQtypeSix == null) {
        break missingId;
      }

      id = R.id.nested_scrollview_matrix_one;
      NestedScrollView nestedScrollviewMatrixOne = rootView.findViewById(id);
      if (nestedScrollviewMatrixOne == null) {
        break missingId;
      }

      id = R.id.recycler_view_mt_single_selection;
      RecyclerView recyclerViewMtSingleSelection = rootView.findViewById(id);
      if (recyclerViewMtSingleSelection == null) {
        break missingId;
      }

      id = R.id.txt_about_matrix_single;
      TextView txtAboutMatrixSingle = rootView.findViewById(id);
      if (txtAboutMatrixSingle == null) {
        break missingId;
      }

      id = R.id.txt_matrix_single_title;
      TextView txtMatrixSingleTitle = rootView.findViewById(id);
      if (txtMatrixSingleTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout; each child's type is
      // already checked when findViewById's result is assigned above.
      return new SurveyMatrixOneBinding((LinearLayout) rootView, edtOtherCommentQtypeSix,
          nestedScrollviewMatrixOne, recyclerViewMtSingleSelection, txtAboutMatrixSingle,
          txtMatrixSingleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

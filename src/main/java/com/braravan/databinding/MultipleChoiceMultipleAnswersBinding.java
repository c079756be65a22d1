/*
 * View binding for the multiple_choice_multiple_answers layout: an other-comment EditText, a
 * nested scroll view, a RecyclerView and two text views under a LinearLayout root. inflate creates
 * the view tree and hands it to bind. bind looks up the five views in a fixed order and builds the
 * binding only if all of them are present. The first lookup that returns null ends the search and
 * causes a NullPointerException naming that view's resource.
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

public final class MultipleChoiceMultipleAnswersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtOtherCommentQtypeFive;

  @NonNull
  public final NestedScrollView nestedScrollviewMcMulti;

  @NonNull
  public final RecyclerView recyclerViewMcMultiSelection;

  @NonNull
  public final TextView txtAbout;

  @NonNull
  public final TextView txtMultipleChoiceMultiTitle;

  /**
   * Private, so instances come only from bind, which has checked every argument for null.
   */
  private MultipleChoiceMultipleAnswersBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtOtherCommentQtypeFive,
      @NonNull NestedScrollView nestedScrollviewMcMulti,
      @NonNull RecyclerView recyclerViewMcMultiSelection, @NonNull TextView txtAbout,
      @NonNull TextView txtMultipleChoiceMultiTitle) {
    this.rootView = rootView;
    this.edtOtherCommentQtypeFive = edtOtherCommentQtypeFive;
    this.nestedScrollviewMcMulti = nestedScrollviewMcMulti;
    this.recyclerViewMcMultiSelection = recyclerViewMcMultiSelection;
    this.txtAbout = txtAbout;
    this.txtMultipleChoiceMultiTitle = txtMultipleChoiceMultiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleChoiceMultipleAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleChoiceMultipleAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.multiple_choice_multiple_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleChoiceMultipleAnswersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first failure ends the block; if the EditText and the
    // title were both absent, only the EditText would be named.
    missingId: {
      id = R.id.edt_other_comment_qtype_five;
      EditText edtOtherCommentQtypeFive = rootView.findViewById(id);
      if (edtOtherCommentQtypeFive == null) {
        break missingId;
      }

      id = R.id.nested_scrollview_mc_multi;
      NestedScrollView nestedScrollviewMcMulti = rootView.findViewById(id);
      if (nestedScrollviewMcMulti == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so after a break it always holds the ID just
      // searched for.
      id = R.id.recycler_view_mc_multi_selection;
      RecyclerView recyclerViewMcMultiSelection = rootView.findViewById(id);
      if (recyclerViewMcMultiSelection == null) {
        break missingId;
      }

      id = R.id.txt_about;
      TextView txtAbout = rootView.findViewById(id);
      if (txtAbout == null) {
        break missingId;
      }

      id = R.id.txt_multiple_choice_multi_title;
      TextView txtMultipleChoiceMultiTitle = rootView.findViewById(id);
      if (txtMultipleChoiceMultiTitle == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so the five views may sit at any depth; only the
      // root must be a LinearLayout for the cast to succeed.
      return new MultipleChoiceMultipleAnswersBinding((LinearLayout) rootView,
          edtOtherCommentQtypeFive, nestedScrollviewMcMulti, recyclerViewMcMultiSelection, txtAbout,
          txtMultipleChoiceMultiTitle);
    }
    // Resolves the recorded ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

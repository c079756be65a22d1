/*
 * View binding for the survey_matrix_multiple_adapter layout, holding a RecyclerView and a title
 * TextView under a LinearLayout root. Callers either inflate, optionally attaching to a parent, or
 * pass an existing view to bind. Both paths end in bind, which checks the RecyclerView first and
 * the title second, so only the first missing view is reported.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;

public final class SurveyMatrixMultipleAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewMtMultiSelection;

  @NonNull
  public final TextView txtMatrixMultiTitle;

  private SurveyMatrixMultipleAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewMtMultiSelection, @NonNull TextView txtMatrixMultiTitle) {
    this.rootView = rootView;
    this.recyclerViewMtMultiSelection = recyclerViewMtMultiSelection;
    this.txtMatrixMultiTitle = txtMatrixMultiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyMatrixMultipleAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyMatrixMultipleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.survey_matrix_multiple_adapter, parent, false);
    // parent is nullable, yet attachToParent true with a null parent throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyMatrixMultipleAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: a layout lacking both children reports recycler_view_mt_multi_selection, never the
    // title, since the block exits on the first null.
    missingId: {
      id = R.id.recycler_view_mt_multi_selection;
      RecyclerView recyclerViewMtMultiSelection = rootView.findViewById(id);
      if (recyclerViewMtMultiSelection == null) {
        break missingId;
      }

      id = R.id.txt_matrix_multi_title;
      TextView txtMatrixMultiTitle = rootView.findViewById(id);
      if (txtMatrixMultiTitle == null) {
        break missingId;
      }

      // The views are stored as found by findViewById, so the binding and the view tree share the
      // same objects.
      return new SurveyMatrixMultipleAdapterBinding((LinearLayout) rootView,
          recyclerViewMtMultiSelection, txtMatrixMultiTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

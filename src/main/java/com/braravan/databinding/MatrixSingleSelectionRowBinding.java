/*
 * View binding for matrix_single_selection_row: inflate turns the layout into a view and passes it
 * to bind, which finds the radio group and title by ID and wraps them together with the root
 * LinearLayout. If either view is absent, bind throws instead of returning.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;

public final class MatrixSingleSelectionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView txtMatrixTitle;

  private MatrixSingleSelectionRowBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull TextView txtMatrixTitle) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.txtMatrixTitle = txtMatrixTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatrixSingleSelectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatrixSingleSelectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so parent only lends layout
    // parameters; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.matrix_single_selection_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatrixSingleSelectionRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before checking, so a break leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.txt_matrix_title;
      TextView txtMatrixTitle = rootView.findViewById(id);
      if (txtMatrixTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new MatrixSingleSelectionRowBinding((LinearLayout) rootView, radioGroup,
          txtMatrixTitle);
    }
    // Converts the failing ID to its resource name, so the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for multiple_choice_multiple_answer_adapter, a LinearLayout root holding one
 * checkbox. inflate builds the view tree and bind finds the checkbox, wrapping the root and the
 * checkbox in one object or throwing if the checkbox is absent.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;

public final class MultipleChoiceMultipleAnswerAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkMultipleChoice;

  private MultipleChoiceMultipleAnswerAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkMultipleChoice) {
    this.rootView = rootView;
    this.chkMultipleChoice = chkMultipleChoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleChoiceMultipleAnswerAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleChoiceMultipleAnswerAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; attachment happens afterwards when requested
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.multiple_choice_multiple_answer_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleChoiceMultipleAnswerAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Only one ID is checked, so reaching the throw means chk_multiple_choice was not found under
    // rootView.
    missingId: {
      id = R.id.chk_multiple_choice;
      CheckBox chkMultipleChoice = rootView.findViewById(id);
      if (chkMultipleChoice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new MultipleChoiceMultipleAnswerAdapterBinding((LinearLayout) rootView,
          chkMultipleChoice);
    }
    // The message carries the resource name of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for multiple_choice_only_one_answer_adapter: a LinearLayout root holding one
 * RadioGroup. inflate builds the view tree and bind finds the group, throwing if it cannot be
 * found.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;

public final class MultipleChoiceOnlyOneAnswerAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  private MultipleChoiceOnlyOneAnswerAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleChoiceOnlyOneAnswerAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleChoiceOnlyOneAnswerAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout parameters; adding the view happens afterwards when asked for,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.multiple_choice_only_one_answer_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleChoiceOnlyOneAnswerAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The matrix row binding uses the same radio_group ID, which is harmless because each bind
      // searches only below its own rootView.
      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new MultipleChoiceOnlyOneAnswerAdapterBinding((LinearLayout) rootView, radioGroup);
    }
    // The message names the absent view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the rubric popup layout: a LinearLayout root that holds one floating-label
 * TextView, with no data-binding flags or variables. inflate creates the layout and passes the
 * root to bind. bind looks up the label by id and fails at once if the label is absent.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;

public final class GradingCriteriaRubricPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtFloatingLabel;

  private GradingCriteriaRubricPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtFloatingLabel) {
    this.rootView = rootView;
    this.txtFloatingLabel = txtFloatingLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradingCriteriaRubricPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradingCriteriaRubricPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that it still gets the parent's layout params.
    // When attaching is requested, it is done by hand below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.grading_criteria_rubric_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the lookup rules in bind also apply to freshly inflated
    // layouts.
    return bind(root);
  }

  @NonNull
  public static GradingCriteriaRubricPopupBinding bind(@NonNull View rootView) {
    TextView txtFloatingLabel = rootView.findViewById(R.id.txt_floating_label);
    // A layout without the label throws, with the id's resource name in the message, rather than
    // returning a binding with a null field.
    if (txtFloatingLabel == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.txt_floating_label);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a LinearLayout, or this cast throws ClassCastException.
    return new GradingCriteriaRubricPopupBinding((LinearLayout) rootView, txtFloatingLabel);
  }
}

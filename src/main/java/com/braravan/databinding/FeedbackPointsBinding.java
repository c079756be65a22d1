/*
 * Gives typed access to the four required child views of the feedback_points layout, whose root is
 * a LinearLayout. The inflate overloads build the view tree and pass its root to bind. bind looks
 * up each child by id in a fixed order. It either returns a binding holding all four views or
 * throws, naming the first id it could not find.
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
import com.google.android.material.button.MaterialButton;

public final class FeedbackPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final RecyclerView recyclerViewPoints;

  @NonNull
  public final TextView txtCriteriaName;

  @NonNull
  public final TextView txtPoints;

  private FeedbackPointsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton close,
      @NonNull RecyclerView recyclerViewPoints, @NonNull TextView txtCriteriaName,
      @NonNull TextView txtPoints) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerViewPoints = recyclerViewPoints;
    this.txtCriteriaName = txtCriteriaName;
    this.txtPoints = txtPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater take layout params from
    // it; attaching is then done by hand. When attachToParent is true the parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.feedback_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackPointsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed. For example, if only txt_points is absent, the first three lookups pass and the
    // message names txt_points.
    missingId: {
      id = R.id.close;
      MaterialButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recyclerView_points;
      RecyclerView recyclerViewPoints = rootView.findViewById(id);
      if (recyclerViewPoints == null) {
        break missingId;
      }

      id = R.id.txt_criteria_name;
      TextView txtCriteriaName = rootView.findViewById(id);
      if (txtCriteriaName == null) {
        break missingId;
      }

      id = R.id.txt_points;
      TextView txtPoints = rootView.findViewById(id);
      if (txtPoints == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new FeedbackPointsBinding((LinearLayout) rootView, close, recyclerViewPoints,
          txtCriteriaName, txtPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

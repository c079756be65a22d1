/*
 * Wraps the points_adapter layout, a LinearLayout root with two text views, without any data
 * binding. The inflate overloads inflate the layout, optionally add it to a parent, and then call
 * bind. bind looks up each required child by id and fails with a NullPointerException naming the
 * first id it cannot find.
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

public final class PointsAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCriteriaName;

  @NonNull
  public final TextView txtPoints;

  private PointsAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCriteriaName,
      @NonNull TextView txtPoints) {
    this.rootView = rootView;
    this.txtCriteriaName = txtCriteriaName;
    this.txtPoints = txtPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterward by hand. Because of this,
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.points_adapter, parent, false);
    if (attachToParent) {
      // With a null parent this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, which
    // the error message below uses.
    missingId: {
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

      // The cast requires the view's root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new PointsAdapterBinding((LinearLayout) rootView, txtCriteriaName, txtPoints);
    }
    // Turns the numeric id into its resource name, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

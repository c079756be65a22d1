/*
 * Wraps the assessment_launch_list_item_row layout: its LinearLayout root plus one ImageView and
 * one TextView, each found once by id. inflate creates the view detached, optionally appends it to
 * the parent and passes it to bind. bind throws NullPointerException naming the first required id
 * it cannot find.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;

public final class AssessmentLaunchListItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView txtMediumName;

  private AssessmentLaunchListItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgType, @NonNull TextView txtMediumName) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.txtMediumName = txtMediumName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentLaunchListItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentLaunchListItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the new row itself; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.assessment_launch_list_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentLaunchListItemRowBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error below can name the view that was not found.
    int id;
    missingId: {
      id = R.id.img_type;
      ImageView imgType = rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.txt_medium_name;
      TextView txtMediumName = rootView.findViewById(id);
      if (txtMediumName == null) {
        break missingId;
      }

      // Both views were found; the root must be a LinearLayout, or the cast fails.
      return new AssessmentLaunchListItemRowBinding((LinearLayout) rootView, imgType,
          txtMediumName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

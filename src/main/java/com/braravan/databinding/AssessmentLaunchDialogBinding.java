/*
 * Looks up the three required child views of the assessment_launch_dialog layout and keeps them as
 * final fields, along with the LinearLayout root. inflate always inflates detached and then
 * optionally adds the view to the parent, so bind receives the inflated root itself. bind checks
 * each view in turn and fails with the resource name of the first one it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;

public final class AssessmentLaunchDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView assessmentAssignedRecyclerView;

  @NonNull
  public final TextView assessmentTitle;

  @NonNull
  public final ImageView imgClose;

  private AssessmentLaunchDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView assessmentAssignedRecyclerView, @NonNull TextView assessmentTitle,
      @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.assessmentAssignedRecyclerView = assessmentAssignedRecyclerView;
    this.assessmentTitle = assessmentTitle;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentLaunchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentLaunchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflating with true would return the parent instead of the new
    // view; a null parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.assessment_launch_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentLaunchDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names the missing one.
    int id;
    missingId: {
      id = R.id.assessment_assigned_recycler_view;
      RecyclerView assessmentAssignedRecyclerView = rootView.findViewById(id);
      if (assessmentAssignedRecyclerView == null) {
        break missingId;
      }

      id = R.id.assessment_title;
      TextView assessmentTitle = rootView.findViewById(id);
      if (assessmentTitle == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new AssessmentLaunchDialogBinding((LinearLayout) rootView,
          assessmentAssignedRecyclerView, assessmentTitle, imgClose);
    }
    // Reached only when a lookup returned null; for example, a missing img_close puts that view's
    // full resource name at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a progress indicator: a ProgressBar and a percentage text inside a
 * LinearLayout root. Inflation ends in bind, which checks both children by id and throws, naming
 * the first one missing.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;

public final class ViewerProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtProgressPercentage;

  /**
   * Refers to the same object as rootView, exposed under its own name.
   */
  @NonNull
  public final LinearLayout viewerProgressBar;

  private ViewerProgressBarBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView txtProgressPercentage,
      @NonNull LinearLayout viewerProgressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.txtProgressPercentage = txtProgressPercentage;
    this.viewerProgressBar = viewerProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewerProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewerProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the code below does that, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.viewer_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewerProgressBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // This lookup runs only after progress_bar was found, so if both views are missing the error
      // names progress_bar.
      id = R.id.txt_progress_percentage;
      TextView txtProgressPercentage = rootView.findViewById(id);
      if (txtProgressPercentage == null) {
        break missingId;
      }

      // The root is this view, so it needs no lookup or null check. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout viewerProgressBar = (LinearLayout) rootView;

      return new ViewerProgressBarBinding((LinearLayout) rootView, progressBar,
          txtProgressPercentage, viewerProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

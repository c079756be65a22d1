/*
 * Wraps the points_dialog layout, whose root is a ScrollView, and holds ten typed child views
 * without any data binding. The inflate overloads inflate the layout, optionally add it to a
 * parent, and then delegate to bind. bind looks up every child by id in a fixed order and stops at
 * the first one that is absent. A missing view raises a NullPointerException naming that id;
 * otherwise it builds the holder.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;
import com.google.android.material.button.MaterialButton;

public final class PointsDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers reach the whole dialog tree through it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSubmitPopup;

  @NonNull
  public final ImageView imgPoints;

  @NonNull
  public final ImageView laCloseImage;

  @NonNull
  public final LinearLayout pointsdialogClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtLevelFrom;

  @NonNull
  public final TextView txtLevelTo;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtRemainingPoints;

  @NonNull
  public final TextView txtTotalPoints;

  /**
   * The constructor is private, so instances come only from bind, where every reference has
   * already been checked for null.
   */
  private PointsDialogBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnSubmitPopup, @NonNull ImageView imgPoints,
      @NonNull ImageView laCloseImage, @NonNull LinearLayout pointsdialogClose,
      @NonNull ProgressBar progressBar, @NonNull TextView txtLevelFrom, @NonNull TextView txtLevelTo,
      @NonNull TextView txtMessage, @NonNull TextView txtRemainingPoints,
      @NonNull TextView txtTotalPoints) {
    this.rootView = rootView;
    this.btnSubmitPopup = btnSubmitPopup;
    this.imgPoints = imgPoints;
    this.laCloseImage = laCloseImage;
    this.pointsdialogClose = pointsdialogClose;
    this.progressBar = progressBar;
    this.txtLevelFrom = txtLevelFrom;
    this.txtLevelTo = txtLevelTo;
    this.txtMessage = txtMessage;
    this.txtRemainingPoints = txtRemainingPoints;
    this.txtTotalPoints = txtTotalPoints;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, giving a detached dialog view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind receives the layout's own root view and not the
    // parent.
    View root = inflater.inflate(R.layout.points_dialog, parent, false);
    if (attachToParent) {
      // Adds the view only on request; parent must then be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for all ten lookups. Each break leaves id set to the
    // one that was not found.
    missingId: {
      // Lookups run in field order, so if both the submit button and the progress bar were absent,
      // only the button's id would be reported.
      id = R.id.btn_submit_popup;
      MaterialButton btnSubmitPopup = rootView.findViewById(id);
      if (btnSubmitPopup == null) {
        break missingId;
      }

      id = R.id.img_points;
      ImageView imgPoints = rootView.findViewById(id);
      if (imgPoints == null) {
        break missingId;
      }

      id = R.id.la_close_image;
      ImageView laCloseImage = rootView.findViewById(id);
      if (laCloseImage == null) {
        break missingId;
      }

      id = R.id.pointsdialog_close;
      LinearLayout pointsdialogClose = rootView.findViewById(id);
      if (pointsdialogClose == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_level_from;
      TextView txtLevelFrom = rootView.findViewById(id);
      if (txtLevelFrom == null) {
        break missingId;
      }

      id = R.id.txt_level_to;
      TextView txtLevelTo = rootView.findViewById(id);
      if (txtLevelTo == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_remaining_points;
      TextView txtRemainingPoints = rootView.findViewById(id);
      if (txtRemainingPoints == null) {
        break missingId;
      }

      id = R.id.txt_total_points;
      TextView txtTotalPoints = rootView.findViewById(id);
      if (txtTotalPoints == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast requires the root to be a ScrollView.
      return new PointsDialogBinding((ScrollView) rootView, btnSubmitPopup, imgPoints, laCloseImage,
          pointsdialogClose, progressBar, txtLevelFrom, txtLevelTo, txtMessage, txtRemainingPoints,
          txtTotalPoints);
    }
    // getResourceName maps the failing id to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the badge_dialog views, with a ScrollView root and eight required
 * children. inflate always inflates without attaching, adds the view to the parent by hand if
 * asked, and then calls bind. bind looks up the eight children by id in a fixed order. It builds
 * the holder only if all eight are present; otherwise it throws, naming the first id it did not
 * find.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;
import com.google.android.material.button.MaterialButton;

public final class BadgeDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSubmitPopup;

  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final ImageView imgPoints;

  @NonNull
  public final ImageView laMoblogCloseImage;

  @NonNull
  public final LinearLayout llBadgedialogClose;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtPoints;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, after every view has been checked as non-null.
   */
  private BadgeDialogBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnSubmitPopup,
      @NonNull ImageView imgBadge, @NonNull ImageView imgPoints,
      @NonNull ImageView laMoblogCloseImage, @NonNull LinearLayout llBadgedialogClose,
      @NonNull TextView txtMessage, @NonNull TextView txtPoints, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSubmitPopup = btnSubmitPopup;
    this.imgBadge = imgBadge;
    this.imgPoints = imgPoints;
    this.laMoblogCloseImage = laMoblogCloseImage;
    this.llBadgedialogClose = llBadgedialogClose;
    this.txtMessage = txtMessage;
    this.txtPoints = txtPoints;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // This is the ScrollView that bind was given, not a parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static BadgeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // It inflates with attach set to false so that the layout root is returned rather than the
    // parent; passing true would make bind search the wrong view.
    View root = inflater.inflate(R.layout.badge_dialog, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below. Leaving normally is
    // possible only through the return.
    missingId: {
      id = R.id.btn_submit_popup;
      MaterialButton btnSubmitPopup = rootView.findViewById(id);
      if (btnSubmitPopup == null) {
        break missingId;
      }

      id = R.id.img_badge;
      ImageView imgBadge = rootView.findViewById(id);
      if (imgBadge == null) {
        break missingId;
      }

      id = R.id.img_points;
      ImageView imgPoints = rootView.findViewById(id);
      if (imgPoints == null) {
        break missingId;
      }

      id = R.id.la_moblog_close_image;
      ImageView laMoblogCloseImage = rootView.findViewById(id);
      if (laMoblogCloseImage == null) {
        break missingId;
      }

      id = R.id.ll_badgedialog_close;
      LinearLayout llBadgedialogClose = rootView.findViewById(id);
      if (llBadgedialogClose == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_points;
      TextView txtPoints = rootView.findViewById(id);
      if (txtPoints == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given view is not a ScrollView.
      return new BadgeDialogBinding((ScrollView) rootView, btnSubmitPopup, imgBadge, imgPoints,
          laMoblogCloseImage, llBadgedialogClose, txtMessage, txtPoints, txtTitle);
    }
    // id still holds the first id that failed, so if img_points is absent, the message names it in
    // the full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

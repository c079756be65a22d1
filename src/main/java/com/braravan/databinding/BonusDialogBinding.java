/*
 * Holds direct references to the bonus_dialog views, with a ScrollView root and nine required
 * children. It has the same shape as the badge dialog holder, plus a short-description text and a
 * differently named close container. inflate inflates the layout unattached, adds it to the parent
 * if asked, and always calls bind. bind checks each child in a fixed order and builds the holder
 * only if all nine are found. Otherwise it throws, naming the first missing id.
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

public final class BonusDialogBinding implements ViewBinding {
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
  public final LinearLayout llBonusdialogClose;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtPoints;

  @NonNull
  public final TextView txtShortDesc;

  @NonNull
  public final TextView txtTitle;

  /**
   * The constructor is private so that every instance has passed bind's checks, which keeps each
   * field non-null.
   */
  private BonusDialogBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnSubmitPopup,
      @NonNull ImageView imgBadge, @NonNull ImageView imgPoints,
      @NonNull ImageView laMoblogCloseImage, @NonNull LinearLayout llBonusdialogClose,
      @NonNull TextView txtMessage, @NonNull TextView txtPoints, @NonNull TextView txtShortDesc,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSubmitPopup = btnSubmitPopup;
    this.imgBadge = imgBadge;
    this.imgPoints = imgPoints;
    this.laMoblogCloseImage = laMoblogCloseImage;
    this.llBonusdialogClose = llBonusdialogClose;
    this.txtMessage = txtMessage;
    this.txtPoints = txtPoints;
    this.txtShortDesc = txtShortDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView passed to bind, which is the root of the bonus_dialog layout.
    return rootView;
  }

  @NonNull
  public static BonusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value at the layout root, which is the
    // view bind needs to search.
    View root = inflater.inflate(R.layout.bonus_dialog, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // Each null lookup breaks out of this block, so execution reaches the throw only after a
    // lookup fails.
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

      id = R.id.ll_bonusdialog_close;
      LinearLayout llBonusdialogClose = rootView.findViewById(id);
      if (llBonusdialogClose == null) {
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

      // txt_short_desc is required here, so bind throws for a layout that lacks it.
      id = R.id.txt_short_desc;
      TextView txtShortDesc = rootView.findViewById(id);
      if (txtShortDesc == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the bonus_dialog root is a ScrollView and throws ClassCastException for
      // any other root type.
      return new BonusDialogBinding((ScrollView) rootView, btnSubmitPopup, imgBadge, imgPoints,
          laMoblogCloseImage, llBonusdialogClose, txtMessage, txtPoints, txtShortDesc, txtTitle);
    }
    // id holds the first lookup that returned null. For example, if txt_short_desc is missing, the
    // name is built from that id even when later views such as txt_title exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the five required views of the first_on_leaderboard_dialog layout, whose root is a
 * ScrollView: a MaterialButton, a LinearLayout, two ImageViews and a TextView. inflate builds the
 * tree and delegates to bind, which resolves the views in declaration order. The binding is built
 * only when all five are found; otherwise bind throws a NullPointerException carrying the resource
 * name of the first missing id.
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

public final class FirstOnLeaderboardDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSubmitPopup;

  @NonNull
  public final LinearLayout firstOnlbClose;

  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final ImageView laMoblogCloseImage;

  @NonNull
  public final TextView txtMessage;

  private FirstOnLeaderboardDialogBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnSubmitPopup, @NonNull LinearLayout firstOnlbClose,
      @NonNull ImageView imgBadge, @NonNull ImageView laMoblogCloseImage,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btnSubmitPopup = btnSubmitPopup;
    this.firstOnlbClose = firstOnlbClose;
    this.imgBadge = imgBadge;
    this.laMoblogCloseImage = laMoblogCloseImage;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstOnLeaderboardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the dialog root is inflated without container layout params
    // and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstOnLeaderboardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params here. Attaching happens below, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.first_on_leaderboard_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstOnLeaderboardDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, on any break, it names the view that was
    // missing. For instance, a layout lacking img_badge gets past the button and the LinearLayout,
    // then breaks with id set to img_badge.
    missingId: {
      id = R.id.btn_submit_popup;
      MaterialButton btnSubmitPopup = rootView.findViewById(id);
      if (btnSubmitPopup == null) {
        break missingId;
      }

      id = R.id.first_onlb_close;
      LinearLayout firstOnlbClose = rootView.findViewById(id);
      if (firstOnlbClose == null) {
        break missingId;
      }

      id = R.id.img_badge;
      ImageView imgBadge = rootView.findViewById(id);
      if (imgBadge == null) {
        break missingId;
      }

      id = R.id.la_moblog_close_image;
      ImageView laMoblogCloseImage = rootView.findViewById(id);
      if (laMoblogCloseImage == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      // Casting to ScrollView assumes the layout's root is of that type.
      return new FirstOnLeaderboardDialogBinding((ScrollView) rootView, btnSubmitPopup,
          firstOnlbClose, imgBadge, laMoblogCloseImage, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the package-qualified resource name, such as one
    // ending in id/txt_message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

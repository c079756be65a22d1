/*
 * Gives typed access to a video screen whose root is a FrameLayout, holding a toolbar, its title
 * text, a title text, the custom video player and a watermark text. Both inflate methods build the
 * tree and pass it to bind, which resolves each child by id once and either builds the holder or
 * throws.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;
import com.braravan.views.custom.videoplayer.CRVideoPlayerWithDefaultControls;

public final class VideolayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleVideoview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final CRVideoPlayerWithDefaultControls videoPlayerCr;

  @NonNull
  public final TextView watermarklayout;

  private VideolayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView titleVideoview,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull CRVideoPlayerWithDefaultControls videoPlayerCr, @NonNull TextView watermarklayout) {
    this.rootView = rootView;
    this.titleVideoview = titleVideoview;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.videoPlayerCr = videoPlayerCr;
    this.watermarklayout = watermarklayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideolayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideolayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching stays false
    // here and is done below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.videolayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideolayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent, only the first one
      // checked is named in the error.
      id = R.id.title_videoview;
      TextView titleVideoview = rootView.findViewById(id);
      if (titleVideoview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.video_player_cr;
      CRVideoPlayerWithDefaultControls videoPlayerCr = rootView.findViewById(id);
      if (videoPlayerCr == null) {
        break missingId;
      }

      id = R.id.watermarklayout;
      TextView watermarklayout = rootView.findViewById(id);
      if (watermarklayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when every child
      // was found.
      return new VideolayoutBinding((FrameLayout) rootView, titleVideoview, toolbar, toolbarTitle,
          videoPlayerCr, watermarklayout);
    }
    // getResourceName gives the full name, so a missing toolbar produces a message ending in a
    // "package:id/toolbar" style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a no-network alert layout. inflate builds the tree from R.layout.network_alert, and bind
 * finds the retry button, image, message container and progress bar by id before building the
 * binding. The fifth view field is not looked up at all; it is the root itself, cast to
 * RelativeLayout. The first missing id ends the lookups and is reported in a NullPointerException,
 * so no partly filled binding is returned.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;
import com.google.android.material.button.MaterialButton;

public final class NetworkAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final ImageView imgNoNetwork;

  @NonNull
  public final LinearLayout llNoNetworkMessage;

  @NonNull
  public final ProgressBar noNetworkProgress;

  /**
   * Holds the same object as rootView, because bind takes it from the root rather than from an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlNoNetwork;

  private NetworkAlertBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnRetry,
      @NonNull ImageView imgNoNetwork, @NonNull LinearLayout llNoNetworkMessage,
      @NonNull ProgressBar noNetworkProgress, @NonNull RelativeLayout rlNoNetwork) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.imgNoNetwork = imgNoNetwork;
    this.llNoNetworkMessage = llNoNetworkMessage;
    this.noNetworkProgress = noNetworkProgress;
    this.rlNoNetwork = rlNoNetwork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so it returns the inflated root. The addView
    // below does the attaching when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.network_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in the order btnRetry, imgNoNetwork, llNoNetworkMessage, noNetworkProgress. If,
    // say, the progress bar is absent, id still holds R.id.no_network_progress when the block is
    // left, and that is the name reported.
    missingId: {
      id = R.id.btn_retry;
      MaterialButton btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.img_no_network;
      ImageView imgNoNetwork = rootView.findViewById(id);
      if (imgNoNetwork == null) {
        break missingId;
      }

      id = R.id.ll_no_network_message;
      LinearLayout llNoNetworkMessage = rootView.findViewById(id);
      if (llNoNetworkMessage == null) {
        break missingId;
      }

      id = R.id.no_network_progress;
      ProgressBar noNetworkProgress = rootView.findViewById(id);
      if (noNetworkProgress == null) {
        break missingId;
      }

      // No lookup is done for this view; it is the view passed in. A layout whose top view is not
      // a RelativeLayout fails here with ClassCastException.
      RelativeLayout rlNoNetwork = (RelativeLayout) rootView;

      return new NetworkAlertBinding((RelativeLayout) rootView, btnRetry, imgNoNetwork,
          llNoNetworkMessage, noNetworkProgress, rlNoNetwork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the trophycase_alert layout's views: a LinearLayout root with a title
 * TextView and a short-description TextView. The inflate overloads inflate the layout, optionally
 * add it to a parent, and pass the root to bind. bind finds each child by id and either builds the
 * holder or throws, naming the first missing id.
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

public final class TrophycaseAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtShortDesc;

  @NonNull
  public final TextView txtTitle;

  private TrophycaseAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView txtShortDesc,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtShortDesc = txtShortDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrophycaseAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrophycaseAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root is added only by the addView below; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.trophycase_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrophycaseAlertBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first view that is missing.
    int id;
    // Checks run in field order, so if both views are absent the message names txt_short_desc.
    missingId: {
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

      // The cast requires the root itself to be a LinearLayout.
      return new TrophycaseAlertBinding((LinearLayout) rootView, txtShortDesc, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding that inflates or wraps the seekbar_text layout and exposes its single
 * txt_floating_label TextView, with a BubbleLayout as root. Both inflate overloads funnel into
 * bind, which finds the child by id and throws NullPointerException naming the id when it is
 * absent.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;
import com.braravan.views.custom.bubblebackground.BubbleLayout;

public final class SeekbarTextBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final TextView txtFloatingLabel;

  private SeekbarTextBinding(@NonNull BubbleLayout rootView, @NonNull TextView txtFloatingLabel) {
    this.rootView = rootView;
    this.txtFloatingLabel = txtFloatingLabel;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekbarTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root, which bind needs; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.seekbar_text, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txt_floating_label;
      TextView txtFloatingLabel = rootView.findViewById(id);
      if (txtFloatingLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a BubbleLayout.
      return new SeekbarTextBinding((BubbleLayout) rootView, txtFloatingLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

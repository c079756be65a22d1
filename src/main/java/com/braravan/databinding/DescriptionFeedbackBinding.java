/*
 * Exposes the description feedback layout: a LinearLayout root holding a WebView and a
 * MaterialButton. Inflation always goes through bind. bind finds both children by ID in order and
 * throws a NullPointerException naming the first one it cannot find, so a returned binding always
 * has both fields set.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;
import com.google.android.material.button.MaterialButton;

public final class DescriptionFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView alertWebviewTxtDesc;

  @NonNull
  public final MaterialButton closeBtn;

  private DescriptionFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull WebView alertWebviewTxtDesc, @NonNull MaterialButton closeBtn) {
    this.rootView = rootView;
    this.alertWebviewTxtDesc = alertWebviewTxtDesc;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescriptionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only sets layout parameters here. Attaching afterwards keeps the returned root
    // equal to the inflated layout root.
    View root = inflater.inflate(R.layout.description_feedback, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescriptionFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one reports its resource name.
    int id;
    missingId: {
      id = R.id.alert_webview_txt_desc;
      WebView alertWebviewTxtDesc = rootView.findViewById(id);
      if (alertWebviewTxtDesc == null) {
        break missingId;
      }

      id = R.id.close_btn;
      MaterialButton closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      // The cast assumes the top view is a LinearLayout; any other root type throws
      // ClassCastException.
      return new DescriptionFeedbackBinding((LinearLayout) rootView, alertWebviewTxtDesc, closeBtn);
    }
    // id still holds the ID that failed. For example, if the web view was found, it is
    // R.id.close_btn, and getResourceName turns it into a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

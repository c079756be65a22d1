/*
 * Binds the gesmsinfodesc_dialog layout, whose root must be a ScrollView, to typed fields for its
 * button and its label. Each inflate builds the tree and passes its root to bind. bind either
 * throws a NullPointerException naming the first of btn_ok or txt_label that is absent, or returns
 * an instance whose fields are all non-null.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;
import com.google.android.material.button.MaterialButton;

public final class GesmsinfodescDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final TextView txtLabel;

  private GesmsinfodescDialogBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnOk,
      @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GesmsinfodescDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GesmsinfodescDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the ScrollView root, not the parent, comes back;
    // when attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.gesmsinfodesc_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GesmsinfodescDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_ok;
      MaterialButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = rootView.findViewById(id);
      if (txtLabel == null) {
        break missingId;
      }

      // btn_ok is checked before txt_label, so when both are absent only btn_ok is named; a root
      // that is not a ScrollView fails here with a ClassCastException.
      return new GesmsinfodescDialogBinding((ScrollView) rootView, btnOk, txtLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

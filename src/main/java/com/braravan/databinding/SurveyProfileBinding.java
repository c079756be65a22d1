/*
 * View binding for the survey_profile layout, exposing two EditTexts, two LinearLayouts and two
 * TextViews below a LinearLayout root. The inflate overloads build and optionally attach the tree,
 * then defer to bind. bind resolves the six ids in declaration order and either returns a binding
 * holding all of them or throws NullPointerException naming the first missing id.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;

public final class SurveyProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtEmailId;

  @NonNull
  public final EditText edtUsername;

  @NonNull
  public final LinearLayout llEmailId;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final TextView txtEmailId;

  @NonNull
  public final TextView txtUserName;

  /**
   * Only bind calls this, after checking each view for null.
   */
  private SurveyProfileBinding(@NonNull LinearLayout rootView, @NonNull EditText edtEmailId,
      @NonNull EditText edtUsername, @NonNull LinearLayout llEmailId,
      @NonNull LinearLayout llUserName, @NonNull TextView txtEmailId,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.edtEmailId = edtEmailId;
    this.edtUsername = edtUsername;
    this.llEmailId = llEmailId;
    this.llUserName = llUserName;
    this.txtEmailId = txtEmailId;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the layout root that bind casts.
    View root = inflater.inflate(R.layout.survey_profile, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: a root missing edt_username but holding the rest stops at the second lookup,
    // leaving id at R.id.edt_username for the message.
    missingId: {
      id = R.id.edt_email_id;
      EditText edtEmailId = rootView.findViewById(id);
      if (edtEmailId == null) {
        break missingId;
      }

      id = R.id.edt_username;
      EditText edtUsername = rootView.findViewById(id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.ll_email_id;
      LinearLayout llEmailId = rootView.findViewById(id);
      if (llEmailId == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = rootView.findViewById(id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.txt_email_id;
      TextView txtEmailId = rootView.findViewById(id);
      if (txtEmailId == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = rootView.findViewById(id);
      if (txtUserName == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException here, after all six lookups
      // succeeded.
      return new SurveyProfileBinding((LinearLayout) rootView, edtEmailId, edtUsername, llEmailId,
          llUserName, txtEmailId, txtUserName);
    }
    // Turns the numeric id into its package:type/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

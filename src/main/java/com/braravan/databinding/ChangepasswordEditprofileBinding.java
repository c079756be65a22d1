/*
 * Gives typed access to the views of the changepassword_editprofile layout: three password inputs,
 * each inside its TextInputLayout, a heading, a footer, and submit and cancel buttons. It is a
 * plain view binding with no data variables. inflate builds the hierarchy and passes it to bind,
 * which looks up each required view by id and throws as soon as one is absent. The layout root
 * must be a RelativeLayout, because bind casts it to one.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ChangepasswordEditprofileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final RelativeLayout changePasswordFooter;

  @NonNull
  public final TextView cp;

  @NonNull
  public final TextInputEditText cpCnfPwd;

  @NonNull
  public final TextInputEditText cpNewPwd;

  @NonNull
  public final TextInputEditText cpOldPwd;

  @NonNull
  public final MaterialButton cpSubmit;

  @NonNull
  public final TextInputLayout ilCnfPwd;

  @NonNull
  public final TextInputLayout ilNewPwd;

  @NonNull
  public final TextInputLayout ilOldPwd;

  /**
   * Private, so instances come only from bind, after every view argument has been found.
   */
  private ChangepasswordEditprofileBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull RelativeLayout changePasswordFooter,
      @NonNull TextView cp, @NonNull TextInputEditText cpCnfPwd,
      @NonNull TextInputEditText cpNewPwd, @NonNull TextInputEditText cpOldPwd,
      @NonNull MaterialButton cpSubmit, @NonNull TextInputLayout ilCnfPwd,
      @NonNull TextInputLayout ilNewPwd, @NonNull TextInputLayout ilOldPwd) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.changePasswordFooter = changePasswordFooter;
    this.cp = cp;
    this.cpCnfPwd = cpCnfPwd;
    this.cpNewPwd = cpNewPwd;
    this.cpOldPwd = cpOldPwd;
    this.cpSubmit = cpSubmit;
    this.ilCnfPwd = ilCnfPwd;
    this.ilNewPwd = ilNewPwd;
    this.ilOldPwd = ilOldPwd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received as its root.
    return rootView;
  }

  @NonNull
  public static ChangepasswordEditprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangepasswordEditprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and then adds the view itself. That way bind
    // receives the layout's own root rather than the parent. A true attachToParent therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.changepassword_editprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangepasswordEditprofileBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so that after a break the error names the view that was
    // missing.
    int id;
    // Each lookup breaks out of this block on null, skipping the return and reaching the throw
    // below. Views are checked in order, so the first absent one is the one reported.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.change_password_footer;
      RelativeLayout changePasswordFooter = rootView.findViewById(R.id.change_password_footer);
      if (changePasswordFooter == null) {
        break missingId;
      }

      id = R.id.cp;
      TextView cp = rootView.findViewById(R.id.cp);
      if (cp == null) {
        break missingId;
      }

      id = R.id.cp_cnf_pwd;
      TextInputEditText cpCnfPwd = rootView.findViewById(R.id.cp_cnf_pwd);
      if (cpCnfPwd == null) {
        break missingId;
      }

      id = R.id.cp_new_pwd;
      TextInputEditText cpNewPwd = rootView.findViewById(R.id.cp_new_pwd);
      if (cpNewPwd == null) {
        break missingId;
      }

      id = R.id.cp_old_pwd;
      TextInputEditText cpOldPwd = rootView.findViewById(R.id.cp_old_pwd);
      if (cpOldPwd == null) {
        break missingId;
      }

      id = R.id.cp_submit;
      MaterialButton cpSubmit = rootView.findViewById(R.id.cp_submit);
      if (cpSubmit == null) {
        break missingId;
      }

      id = R.id.il_cnf_pwd;
      TextInputLayout ilCnfPwd = rootView.findViewById(R.id.il_cnf_pwd);
      if (ilCnfPwd == null) {
        break missingId;
      }

      id = R.id.il_new_pwd;
      TextInputLayout ilNewPwd = rootView.findViewById(R.id.il_new_pwd);
      if (ilNewPwd == null) {
        break missingId;
      }

      id = R.id.il_old_pwd;
      TextInputLayout ilOldPwd = rootView.findViewById(R.id.il_old_pwd);
      if (ilOldPwd == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ChangepasswordEditprofileBinding((RelativeLayout) rootView, btnCancel,
          changePasswordFooter, cp, cpCnfPwd, cpNewPwd, cpOldPwd, cpSubmit, ilCnfPwd, ilNewPwd,
          ilOldPwd);
    }
    // Turns the numeric id into its resource name, so the message names the missing view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

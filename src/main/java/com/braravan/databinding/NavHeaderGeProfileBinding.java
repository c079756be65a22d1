/*
 * Binds a profile navigation header layout to typed fields. inflate builds the view tree from
 * R.layout.nav_header_ge_profile and hands its root to bind. bind finds each of the twelve child
 * views by id and only then builds the binding through the private constructor, so every instance
 * has all fields filled. Callers that already hold an inflated view can call bind directly. If any
 * lookup fails, no binding is made and a NullPointerException naming that id is thrown.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;

public final class NavHeaderGeProfileBinding implements ViewBinding {
  /**
   * The inflated layout's top view. bind casts the view it is given to RelativeLayout, so a layout
   * with any other root type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final ImageView imgUserLetter;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final TextView txtChangePassword;

  @NonNull
  public final TextView txtFirstName;

  @NonNull
  public final TextView txtFirstNameLabel;

  @NonNull
  public final TextView txtLastName;

  @NonNull
  public final TextView txtLastNameLabel;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtUserEmail;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtUserNameLabel;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has succeeded. The fields are final and never reassigned.
   */
  private NavHeaderGeProfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgUser,
      @NonNull ImageView imgUserLetter, @NonNull LinearLayout llProfile,
      @NonNull TextView txtChangePassword, @NonNull TextView txtFirstName,
      @NonNull TextView txtFirstNameLabel, @NonNull TextView txtLastName,
      @NonNull TextView txtLastNameLabel, @NonNull TextView txtName, @NonNull TextView txtUserEmail,
      @NonNull TextView txtUserName, @NonNull TextView txtUserNameLabel) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.imgUserLetter = imgUserLetter;
    this.llProfile = llProfile;
    this.txtChangePassword = txtChangePassword;
    this.txtFirstName = txtFirstName;
    this.txtFirstNameLabel = txtFirstNameLabel;
    this.txtLastName = txtLastName;
    this.txtLastNameLabel = txtLastNameLabel;
    this.txtName = txtName;
    this.txtUserEmail = txtUserEmail;
    this.txtUserName = txtUserName;
    this.txtUserNameLabel = txtUserNameLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderGeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a parent, and the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderGeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach stays
    // false because with true the inflater returns the parent instead of the inflated root, and
    // bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.nav_header_ge_profile, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderGeProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks out to the exception below while id still holds the
    // failing resource id. Reaching the return means all twelve views were found.
    missingId: {
      id = R.id.img_user;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.img_user_letter;
      ImageView imgUserLetter = rootView.findViewById(id);
      if (imgUserLetter == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      LinearLayout llProfile = rootView.findViewById(id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.txt_change_password;
      TextView txtChangePassword = rootView.findViewById(id);
      if (txtChangePassword == null) {
        break missingId;
      }

      id = R.id.txt_first_name;
      TextView txtFirstName = rootView.findViewById(id);
      if (txtFirstName == null) {
        break missingId;
      }

      id = R.id.txt_first_name_label;
      TextView txtFirstNameLabel = rootView.findViewById(id);
      if (txtFirstNameLabel == null) {
        break missingId;
      }

      id = R.id.txt_last_name;
      TextView txtLastName = rootView.findViewById(id);
      if (txtLastName == null) {
        break missingId;
      }

      id = R.id.txt_last_name_label;
      TextView txtLastNameLabel = rootView.findViewById(id);
      if (txtLastNameLabel == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_user_email;
      TextView txtUserEmail = rootView.findViewById(id);
      if (txtUserEmail == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = rootView.findViewById(id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txt_user_name_label;
      TextView txtUserNameLabel = rootView.findViewById(id);
      if (txtUserNameLabel == null) {
        break missingId;
      }

      return new NavHeaderGeProfileBinding((RelativeLayout) rootView, imgUser, imgUserLetter,
          llProfile, txtChangePassword, txtFirstName, txtFirstNameLabel, txtLastName,
          txtLastNameLabel, txtName, txtUserEmail, txtUserName, txtUserNameLabel);
    }
    // getResourceName gives the full name, for example com.braravan:id/img_user, so the
    // message shows exactly which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

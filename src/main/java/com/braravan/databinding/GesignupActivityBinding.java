/*
 * Holds typed references to the views of the gesignup_activity layout, so callers can reach them
 * as fields instead of calling findViewById again and again. The two inflate methods build the
 * view tree from R.layout.gesignup_activity and pass its root to bind. bind looks up each ID in a
 * fixed order, stops at the first one it cannot find, and otherwise hands all the found views to
 * the private constructor. That constructor can only be reached through bind, so every field of a
 * returned instance is non-null and points at a view inside the tree that getRoot returns. The
 * class keeps no other state.
 */
package com.braravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.braravan.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Final, with a private constructor, so an instance exists only through bind or through the
 * inflate methods that call it.
 */
public final class GesignupActivityBinding implements ViewBinding {
  /**
   * Top of the bound tree; it is the same object the caller passed to bind, cast to RelativeLayout
   * rather than found by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the first ID that bind checks, so when the tree lacks it the exception names
   * btn_signup, whatever else is also missing.
   */
  @NonNull
  public final MaterialButton btnSignup;

  @NonNull
  public final CheckBox chkGeTermConditions;

  @NonNull
  public final CheckBox chkSms;

  @NonNull
  public final TextInputEditText edtAcNumber;

  @NonNull
  public final TextInputEditText edtCity;

  @NonNull
  public final TextInputEditText edtConfirmEmail;

  @NonNull
  public final TextInputEditText edtConfirmPassword;

  @NonNull
  public final TextInputEditText edtCustomerName;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtEmpIdentifier;

  @NonNull
  public final TextInputEditText edtFirstName;

  @NonNull
  public final TextInputEditText edtLastName;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtPhoneNum;

  @NonNull
  public final TextInputEditText edtReferredName;

  @NonNull
  public final TextInputEditText edtState;

  /**
   * The type here matters: bind assigns the result of findViewById to this type, so a view of an
   * unrelated class under this ID fails with a ClassCastException, while any subclass is accepted.
   */
  @NonNull
  public final AutoCompleteTextView filledExposedDropdown;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final ImageView imageSmsinfo;

  @NonNull
  public final LinearLayout llGeTermConditions;

  @NonNull
  public final LinearLayout llSms;

  @NonNull
  public final RelativeLayout rlCustometype;

  /**
   * Looked up by its own ID, separately from edtAcNumber; this class keeps no pairing between
   * TextInputLayout and TextInputEditText fields, and only some edt fields have a ti field with a
   * similar name.
   */
  @NonNull
  public final TextInputLayout tiAcNumber;

  @NonNull
  public final TextInputLayout tiCity;

  @NonNull
  public final TextInputLayout tiCustomerName;

  @NonNull
  public final TextInputLayout tiCustomerType;

  @NonNull
  public final TextInputLayout tiEmpIdentifier;

  @NonNull
  public final TextInputLayout tiSecondaryEmail;

  @NonNull
  public final TextInputLayout tiState;

  /**
   * This is the AndroidX AppCompat Toolbar, not android.widget.Toolbar, so a platform Toolbar
   * under this ID would fail the assignment in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The TextView fields from here to the end are plain references; this class sets no text or
   * visibility on them, so what they show comes from the layout or from callers.
   */
  @NonNull
  public final TextView txtActnumAlert;

  @NonNull
  public final TextView txtCityAlert;

  @NonNull
  public final TextView txtConfirmemailAlert;

  @NonNull
  public final TextView txtConfirmpwdAlert;

  @NonNull
  public final TextView txtConnectionAvailable;

  @NonNull
  public final TextView txtCustomerNameAlert;

  @NonNull
  public final TextView txtCustomertypeAlert;

  @NonNull
  public final TextView txtEmailAlert;

  @NonNull
  public final TextView txtEmpidentifierAlert;

  @NonNull
  public final TextView txtFirstnameAlert;

  @NonNull
  public final TextView txtGeTermConditions;

  @NonNull
  public final TextView txtLastnameAlert;

  @NonNull
  public final TextView txtNoConnection;

  @NonNull
  public final TextView txtPasswordAlert;

  @NonNull
  public final TextView txtReferredAlert;

  @NonNull
  public final TextView txtSms;

  @NonNull
  public final TextView txtStateAlert;

  @NonNull
  public final TextView txtTcAlert;

  /**
   * Private, and called only from bind, which passes views it has already checked for null. The
   * arguments must stay in the same order as bind's call, because many parameters share a type and
   * a swap would still compile yet wire the wrong view to a field.
   */
  private GesignupActivityBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnSignup,
      @NonNull CheckBox chkGeTermConditions, @NonNull CheckBox chkSms,
      @NonNull TextInputEditText edtAcNumber, @NonNull TextInputEditText edtCity,
      @NonNull TextInputEditText edtConfirmEmail, @NonNull TextInputEditText edtConfirmPassword,
      @NonNull TextInputEditText edtCustomerName, @NonNull TextInputEditText edtEmail,
      @NonNull TextInputEditText edtEmpIdentifier, @NonNull TextInputEditText edtFirstName,
      @NonNull TextInputEditText edtLastName, @NonNull TextInputEditText edtPassword,
      @NonNull TextInputEditText edtPhoneNum, @NonNull TextInputEditText edtReferredName,
      @NonNull TextInputEditText edtState, @NonNull AutoCompleteTextView filledExposedDropdown,
      @NonNull ImageView imageInfo, @NonNull ImageView imageSmsinfo,
      @NonNull LinearLayout llGeTermConditions, @NonNull LinearLayout llSms,
      @NonNull RelativeLayout rlCustometype,
      @NonNull TextInputLayout tiAcNumber, @NonNull TextInputLayout tiCity,
      @NonNull TextInputLayout tiCustomerName, @NonNull TextInputLayout tiCustomerType,
      @NonNull TextInputLayout tiEmpIdentifier, @NonNull TextInputLayout tiSecondaryEmail,
      @NonNull TextInputLayout tiState,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView txtActnumAlert,
      @NonNull TextView txtCityAlert, @NonNull TextView txtConfirmemailAlert,
      @NonNull TextView txtConfirmpwdAlert, @NonNull TextView txtConnectionAvailable,
      @NonNull TextView txtCustomerNameAlert, @NonNull TextView txtCustomertypeAlert,
      @NonNull TextView txtEmailAlert, @NonNull TextView txtEmpidentifierAlert,
      @NonNull TextView txtFirstnameAlert, @NonNull TextView txtGeTermConditions,
      @NonNull TextView txtLastnameAlert, @NonNull TextView txtNoConnection,
      @NonNull TextView txtPasswordAlert, @NonNull TextView txtReferredAlert,
      @NonNull TextView txtSms, @NonNull TextView txtStateAlert, @NonNull TextView txtTcAlert) {
    // The constructor only stores references and touches no view, so building a binding never
    // changes the tree.
    this.rootView = rootView;
    this.btnSignup = btnSignup;
    this.chkGeTermConditions = chkGeTermConditions;
    this.chkSms = chkSms;
    this.edtAcNumber = edtAcNumber;
    this.edtCity = edtCity;
    this.edtConfirmEmail = edtConfirmEmail;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtCustomerName = edtCustomerName;
    this.edtEmail = edtEmail;
    this.edtEmpIdentifier = edtEmpIdentifier;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtPassword = edtPassword;
    this.edtPhoneNum = edtPhoneNum;
    this.edtReferredName = edtReferredName;
    this.edtState = edtState;
    this.filledExposedDropdown = filledExposedDropdown;
    this.imageInfo = imageInfo;
    this.imageSmsinfo = imageSmsinfo;
    this.llGeTermConditions = llGeTermConditions;
    this.llSms = llSms;
    this.rlCustometype = rlCustometype;
    this.tiAcNumber = tiAcNumber;
    this.tiCity = tiCity;
    this.tiCustomerName = tiCustomerName;
    this.tiCustomerType = tiCustomerType;
    this.tiEmpIdentifier = tiEmpIdentifier;
    this.tiSecondaryEmail = tiSecondaryEmail;
    this.tiState = tiState;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtActnumAlert = txtActnumAlert;
    this.txtCityAlert = txtCityAlert;
    this.txtConfirmemailAlert = txtConfirmemailAlert;
    this.txtConfirmpwdAlert = txtConfirmpwdAlert;
    this.txtConnectionAvailable = txtConnectionAvailable;
    this.txtCustomerNameAlert = txtCustomerNameAlert;
    this.txtCustomertypeAlert = txtCustomertypeAlert;
    this.txtEmailAlert = txtEmailAlert;
    this.txtEmpidentifierAlert = txtEmpidentifierAlert;
    this.txtFirstnameAlert = txtFirstnameAlert;
    this.txtGeTermConditions = txtGeTermConditions;
    this.txtLastnameAlert = txtLastnameAlert;
    this.txtNoConnection = txtNoConnection;
    this.txtPasswordAlert = txtPasswordAlert;
    this.txtReferredAlert = txtReferredAlert;
    this.txtSms = txtSms;
    this.txtStateAlert = txtStateAlert;
    this.txtTcAlert = txtTcAlert;
  }

  /**
   * Returns RelativeLayout rather than View, overriding ViewBinding.getRoot covariantly, so
   * callers can use the root as its layout type without a cast. When inflate ran without
   * attaching, this is the view to pass to setContentView or to add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no container supplies layout params for the root during inflation, so the root
   * element's layout_ attributes take effect only once a parent adds it with params.
   */
  @NonNull
  public static GesignupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent serves two purposes: it provides layout params for the root during inflation, and
   * when attachToParent is true the root is added to it. So attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static GesignupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because LayoutInflater would
    // otherwise return the parent instead of the layout's root, and bind needs the layout's own
    // root to cast.
    View root = inflater.inflate(R.layout.gesignup_activity, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, the root stays attached to the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view, not only one that inflate produced, for example a root already set with
   * setContentView. The view must itself be a RelativeLayout, and its subtree must contain every
   * ID looked up below.
   */
  @NonNull
  public static GesignupActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it survives the break; it holds the ID of the
    // last lookup that ran, which after a break is the one that failed.
    int id;
    // A labeled block serves as the single failure exit: each null check breaks out to the shared
    // throw after the block, and the only normal way out is the return at its end.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so only the earliest absent ID is
      // reported. For example, if chk_sms and txt_tc_alert are both absent, id is left at
      // R.id.chk_sms and the message names only chk_sms.
      id = R.id.btn_signup;
      MaterialButton btnSignup = rootView.findViewById(id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.chk_ge_term_conditions;
      CheckBox chkGeTermConditions = rootView.findViewById(id);
      if (chkGeTermConditions == null) {
        break missingId;
      }

      id = R.id.chk_sms;
      CheckBox chkSms = rootView.findViewById(id);
      if (chkSms == null) {
        break missingId;
      }

      id = R.id.edt_ac_number;
      TextInputEditText edtAcNumber = rootView.findViewById(id);
      if (edtAcNumber == null) {
        break missingId;
      }

      id = R.id.edt_city;
      TextInputEditText edtCity = rootView.findViewById(id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edt_confirm_email;
      TextInputEditText edtConfirmEmail = rootView.findViewById(id);
      if (edtConfirmEmail == null) {
        break missingId;
      }

      id = R.id.edt_confirm_password;
      TextInputEditText edtConfirmPassword = rootView.findViewById(id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edt_customer_name;
      TextInputEditText edtCustomerName = rootView.findViewById(id);
      if (edtCustomerName == null) {
        break missingId;
      }

      id = R.id.edt_email;
      TextInputEditText edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_emp_identifier;
      TextInputEditText edtEmpIdentifier = rootView.findViewById(id);
      if (edtEmpIdentifier == null) {
        break missingId;
      }

      id = R.id.edt_first_name;
      TextInputEditText edtFirstName = rootView.findViewById(id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edt_last_name;
      TextInputEditText edtLastName = rootView.findViewById(id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edt_password;
      TextInputEditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_phone_num;
      TextInputEditText edtPhoneNum = rootView.findViewById(id);
      if (edtPhoneNum == null) {
        break missingId;
      }

      id = R.id.edt_referred_name;
      TextInputEditText edtReferredName = rootView.findViewById(id);
      if (edtReferredName == null) {
        break missingId;
      }

      id = R.id.edt_state;
      TextInputEditText edtState = rootView.findViewById(id);
      if (edtState == null) {
        break missingId;
      }

      id = R.id.filled_exposed_dropdown;
      AutoCompleteTextView filledExposedDropdown = rootView.findViewById(id);
      if (filledExposedDropdown == null) {
        break missingId;
      }

      id = R.id.image_info;
      ImageView imageInfo = rootView.findViewById(id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.image_smsinfo;
      ImageView imageSmsinfo = rootView.findViewById(id);
      if (imageSmsinfo == null) {
        break missingId;
      }

      id = R.id.ll_ge_term_conditions;
      LinearLayout llGeTermConditions = rootView.findViewById(id);
      if (llGeTermConditions == null) {
        break missingId;
      }

      id = R.id.ll_sms;
      LinearLayout llSms = rootView.findViewById(id);
      if (llSms == null) {
        break missingId;
      }

      // A nested RelativeLayout found by ID; it is distinct from rootView, which bind takes from
      // its argument rather than by lookup.
      id = R.id.rl_custometype;
      RelativeLayout rlCustometype = rootView.findViewById(id);
      if (rlCustometype == null) {
        break missingId;
      }

      id = R.id.ti_ac_number;
      TextInputLayout tiAcNumber = rootView.findViewById(id);
      if (tiAcNumber == null) {
        break missingId;
      }

      id = R.id.ti_city;
      TextInputLayout tiCity = rootView.findViewById(id);
      if (tiCity == null) {
        break missingId;
      }

      id = R.id.ti_customer_name;
      TextInputLayout tiCustomerName = rootView.findViewById(id);
      if (tiCustomerName == null) {
        break missingId;
      }

      id = R.id.ti_customer_type;
      TextInputLayout tiCustomerType = rootView.findViewById(id);
      if (tiCustomerType == null) {
        break missingId;
      }

      id = R.id.ti_emp_identifier;
      TextInputLayout tiEmpIdentifier = rootView.findViewById(id);
      if (tiEmpIdentifier == null) {
        break missingId;
      }

      id = R.id.ti_secondary_email;
      TextInputLayout tiSecondaryEmail = rootView.findViewById(id);
      if (tiSecondaryEmail == null) {
        break missingId;
      }

      id = R.id.ti_state;
      TextInputLayout tiState = rootView.findViewById(id);
      if (tiState == null) {
        break missingId;
      }

      // findViewById returns the first match it finds in the subtree, so if two views share this
      // ID, the field gets whichever one is found first.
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

      id = R.id.txt_actnum_alert;
      TextView txtActnumAlert = rootView.findViewById(id);
      if (txtActnumAlert == null) {
        break missingId;
      }

      id = R.id.txt_city_alert;
      TextView txtCityAlert = rootView.findViewById(id);
      if (txtCityAlert == null) {
        break missingId;
      }

      id = R.id.txt_confirmemail_alert;
      TextView txtConfirmemailAlert = rootView.findViewById(id);
      if (txtConfirmemailAlert == null) {
        break missingId;
      }

      id = R.id.txt_confirmpwd_alert;
      TextView txtConfirmpwdAlert = rootView.findViewById(id);
      if (txtConfirmpwdAlert == null) {
        break missingId;
      }

      id = R.id.txt_connection_available;
      TextView txtConnectionAvailable = rootView.findViewById(id);
      if (txtConnectionAvailable == null) {
        break missingId;
      }

      id = R.id.txt_customer_name_alert;
      TextView txtCustomerNameAlert = rootView.findViewById(id);
      if (txtCustomerNameAlert == null) {
        break missingId;
      }

      id = R.id.txt_customertype_alert;
      TextView txtCustomertypeAlert = rootView.findViewById(id);
      if (txtCustomertypeAlert == null) {
        break missingId;
      }

      id = R.id.txt_email_alert;
      TextView txtEmailAlert = rootView.findViewById(id);
      if (txtEmailAlert == null) {
        break missingId;
      }

      id = R.id.txt_empidentifier_alert;
      TextView txtEmpidentifierAlert = rootView.findViewById(id);
      if (txtEmpidentifierAlert == null) {
        break missingId;
      }

      id = R.id.txt_firstname_alert;
      TextView txtFirstnameAlert = rootView.findViewById(id);
      if (txtFirstnameAlert == null) {
        break missingId;
      }

      id = R.id.txt_ge_term_conditions;
      TextView txtGeTermConditions = rootView.findViewById(id);
      if (txtGeTermConditions == null) {
        break missingId;
      }

      id = R.id.txt_lastname_alert;
      TextView txtLastnameAlert = rootView.findViewById(id);
      if (txtLastnameAlert == null) {
        break missingId;
      }

      id = R.id.txt_no_connection;
      TextView txtNoConnection = rootView.findViewById(id);
      if (txtNoConnection == null) {
        break missingId;
      }

      id = R.id.txt_password_alert;
      TextView txtPasswordAlert = rootView.findViewById(id);
      if (txtPasswordAlert == null) {
        break missingId;
      }

      id = R.id.txt_referred_alert;
      TextView txtReferredAlert = rootView.findViewById(id);
      if (txtReferredAlert == null) {
        break missingId;
      }

      id = R.id.txt_sms;
      TextView txtSms = rootView.findViewById(id);
      if (txtSms == null) {
        break missingId;
      }

      id = R.id.txt_state_alert;
      TextView txtStateAlert = rootView.findViewById(id);
      if (txtStateAlert == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means every lookup above found a view.
      id = R.id.txt_tc_alert;
      TextView txtTcAlert = rootView.findViewById(id);
      if (txtTcAlert == null) {
        break missingId;
      }

      // The cast of rootView is only checked here. A root of another type therefore fails only
      // after all lookups succeed, with a ClassCastException rather than the missing-ID
      // NullPointerException.
      return new GesignupActivityBinding((RelativeLayout) rootView, btnSignup, chkGeTermConditions,
          chkSms, edtAcNumber, edtCity, edtConfirmEmail, edtConfirmPassword, edtCustomerName,
          edtEmail, edtEmpIdentifier, edtFirstName, edtLastName, edtPassword, edtPhoneNum,
          edtReferredName, edtState, filledExposedDropdown, imageInfo, imageSmsinfo,
          llGeTermConditions, llSms, rlCustometype, tiAcNumber, tiCity,
          tiCustomerName, tiCustomerType, tiEmpIdentifier, tiSecondaryEmail, tiState, toolbar, toolbarTitle,
          txtActnumAlert, txtCityAlert, txtConfirmemailAlert, txtConfirmpwdAlert,
          txtConnectionAvailable, txtCustomerNameAlert, txtCustomertypeAlert, txtEmailAlert,
          txtEmpidentifierAlert, txtFirstnameAlert, txtGeTermConditions, txtLastnameAlert,
          txtNoConnection, txtPasswordAlert, txtReferredAlert, txtSms, txtStateAlert, txtTcAlert);
    }
    // Reached only through a break. getResourceName turns the stored integer into a name of the
    // form package:type/entry, for example one ending in id/chk_sms, and throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never get a partly bound object, and
    // the message carries the readable resource name rather than the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to 39 views of the geprofile_activity layout, held as public final fields,
 * under a RelativeLayout root: a save button, two check boxes, fifteen text inputs with six
 * matching TextInputLayouts, four images, six linear layouts, a country auto-complete field and
 * four text views. Both inflate overloads inflate the layout and hand its root to bind. bind
 * resolves every ID in a fixed order and calls the private constructor only when all of them are
 * found. A single missing view aborts the whole binding with an exception, so a constructed
 * instance never carries a null field. The binding keeps no listeners or state beyond these
 * references.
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
import androidx.viewbinding.ViewBinding;

import com.braravan.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class GeprofileActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final CheckBox chkGeTermConditions;

    @NonNull
    public final CheckBox chkSms;

    @NonNull
    public final TextInputEditText edtAcNumber;

    @NonNull
    public final TextInputEditText edtCity;

    @NonNull
    public final TextInputEditText edtCompany;

    @NonNull
    public final TextInputEditText edtCustomerName;

    @NonNull
    public final TextInputEditText edtCustomerType;

    @NonNull
    public final TextInputEditText edtEmail;

    @NonNull
    public final TextInputEditText edtEmailSecondary;

    @NonNull
    public final TextInputEditText edtEmpIdentifier;

    @NonNull
    public final TextInputEditText edtFirstName;

    @NonNull
    public final TextInputEditText edtLastName;

    @NonNull
    public final TextInputEditText edtPhoneNum;

    @NonNull
    public final TextInputEditText edtReferredName;

    @NonNull
    public final TextInputEditText edtState;

    @NonNull
    public final TextInputEditText edtStoreNumber;

    @NonNull
    public final TextInputEditText edtUserName;

    @NonNull
    public final ImageView imageSmsinfo;

    @NonNull
    public final ImageView imgAddDetailsArrow;

    @NonNull
    public final ImageView imgProfileArrow;

    @NonNull
    public final ImageView imgTcArrow;

    @NonNull
    public final LinearLayout llAdditionalDetails;

    @NonNull
    public final LinearLayout llGeTermConditions;

    @NonNull
    public final LinearLayout llProfile;

    @NonNull
    public final LinearLayout llSms;

    @NonNull
    public final LinearLayout llTemplateOne;

    @NonNull
    public final LinearLayout llTemplateTwo;

    @NonNull
    public final AutoCompleteTextView spinnerCountry;

    @NonNull
    public final TextInputLayout tiCity;

    @NonNull
    public final TextInputLayout tiCustomerName;

    @NonNull
    public final TextInputLayout tiCustomerType;

    @NonNull
    public final TextInputLayout tiEmpIdentifier;

    @NonNull
    public final TextInputLayout tiState;

    @NonNull
    public final TextInputLayout tiStoreNumber;

    @NonNull
    public final TextView txtConnectionAvailable;

    @NonNull
    public final TextView txtGeTermConditions;

    @NonNull
    public final TextView txtNoConnection;

    @NonNull
    public final TextView txtSms;

    /**
     * The constructor is private, so instances come only from bind. Its parameter order must match
     * the argument order in bind's constructor call: many parameters share a type, so a swap would
     * still compile but store the wrong view in a field.
     */
    private GeprofileActivityBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnSave,
            @NonNull CheckBox chkGeTermConditions, @NonNull CheckBox chkSms,
            @NonNull TextInputEditText edtAcNumber, @NonNull TextInputEditText edtCity,
            @NonNull TextInputEditText edtCompany, @NonNull TextInputEditText edtCustomerName,
            @NonNull TextInputEditText edtCustomerType, @NonNull TextInputEditText edtEmail,
            @NonNull TextInputEditText edtEmailSecondary, @NonNull TextInputEditText edtEmpIdentifier,
            @NonNull TextInputEditText edtFirstName, @NonNull TextInputEditText edtLastName,
            @NonNull TextInputEditText edtPhoneNum, @NonNull TextInputEditText edtReferredName,
            @NonNull TextInputEditText edtState, @NonNull TextInputEditText edtStoreNumber,
            @NonNull TextInputEditText edtUserName, @NonNull ImageView imageSmsinfo,
            @NonNull ImageView imgAddDetailsArrow, @NonNull ImageView imgProfileArrow,
            @NonNull ImageView imgTcArrow, @NonNull LinearLayout llAdditionalDetails,
            @NonNull LinearLayout llGeTermConditions, @NonNull LinearLayout llProfile,
            @NonNull LinearLayout llSms, @NonNull LinearLayout llTemplateOne,
            @NonNull LinearLayout llTemplateTwo, @NonNull AutoCompleteTextView spinnerCountry,
            @NonNull TextInputLayout tiCity, @NonNull TextInputLayout tiCustomerName,
            @NonNull TextInputLayout tiCustomerType, @NonNull TextInputLayout tiEmpIdentifier,
            @NonNull TextInputLayout tiState, @NonNull TextInputLayout tiStoreNumber,
            @NonNull TextView txtConnectionAvailable, @NonNull TextView txtGeTermConditions,
            @NonNull TextView txtNoConnection, @NonNull TextView txtSms) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.chkGeTermConditions = chkGeTermConditions;
        this.chkSms = chkSms;
        this.edtAcNumber = edtAcNumber;
        this.edtCity = edtCity;
        this.edtCompany = edtCompany;
        this.edtCustomerName = edtCustomerName;
        this.edtCustomerType = edtCustomerType;
        this.edtEmail = edtEmail;
        this.edtEmailSecondary = edtEmailSecondary;
        this.edtEmpIdentifier = edtEmpIdentifier;
        this.edtFirstName = edtFirstName;
        this.edtLastName = edtLastName;
        this.edtPhoneNum = edtPhoneNum;
        this.edtReferredName = edtReferredName;
        this.edtState = edtState;
        this.edtStoreNumber = edtStoreNumber;
        this.edtUserName = edtUserName;
        this.imageSmsinfo = imageSmsinfo;
        this.imgAddDetailsArrow = imgAddDetailsArrow;
        this.imgProfileArrow = imgProfileArrow;
        this.imgTcArrow = imgTcArrow;
        this.llAdditionalDetails = llAdditionalDetails;
        this.llGeTermConditions = llGeTermConditions;
        this.llProfile = llProfile;
        this.llSms = llSms;
        this.llTemplateOne = llTemplateOne;
        this.llTemplateTwo = llTemplateTwo;
        this.spinnerCountry = spinnerCountry;
        this.tiCity = tiCity;
        this.tiCustomerName = tiCustomerName;
        this.tiCustomerType = tiCustomerType;
        this.tiEmpIdentifier = tiEmpIdentifier;
        this.tiState = tiState;
        this.tiStoreNumber = tiStoreNumber;
        this.txtConnectionAvailable = txtConnectionAvailable;
        this.txtGeTermConditions = txtGeTermConditions;
        this.txtNoConnection = txtNoConnection;
        this.txtSms = txtSms;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout root, the view a caller passes to setContentView or adds to a
        // hierarchy.
        return rootView;
    }

    @NonNull
    public static GeprofileActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view gets no layout params from a container, so its own layout_
        // attributes do not take effect until it is attached elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GeprofileActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because inflating with true would return the parent
        // instead of the layout root, and bind needs the root. When attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.geprofile_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout that contains every ID checked below; otherwise bind
     * throws and returns nothing.
     */
    @NonNull
    public static GeprofileActivityBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // id is updated before each lookup, so a break leaves it holding the ID that was not
        // found, and the code after the block uses it to build the message.
        missingId: {
            // The order of these lookups decides which ID is reported when several are missing:
            // with btn_save present and both chk_sms and edt_city absent, chk_sms is checked
            // first, so it is the one named.
            id = R.id.btn_save;
            MaterialButton btnSave = rootView.findViewById(id);
            if (btnSave == null) {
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

            // findViewById searches rootView and all its descendants and returns the first match,
            // so if an ID appeared twice only one of those views would be bound.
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

            id = R.id.edt_company;
            TextInputEditText edtCompany = rootView.findViewById(id);
            if (edtCompany == null) {
                break missingId;
            }

            id = R.id.edt_customer_name;
            TextInputEditText edtCustomerName = rootView.findViewById(id);
            if (edtCustomerName == null) {
                break missingId;
            }

            id = R.id.edt_customer_type;
            TextInputEditText edtCustomerType = rootView.findViewById(id);
            if (edtCustomerType == null) {
                break missingId;
            }

            id = R.id.edt_email;
            TextInputEditText edtEmail = rootView.findViewById(id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.edt_email_secondary;
            TextInputEditText edtEmailSecondary = rootView.findViewById(id);
            if (edtEmailSecondary == null) {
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

            id = R.id.edt_store_number;
            TextInputEditText edtStoreNumber = rootView.findViewById(id);
            if (edtStoreNumber == null) {
                break missingId;
            }

            id = R.id.edt_user_name;
            TextInputEditText edtUserName = rootView.findViewById(id);
            if (edtUserName == null) {
                break missingId;
            }

            id = R.id.image_smsinfo;
            ImageView imageSmsinfo = rootView.findViewById(id);
            if (imageSmsinfo == null) {
                break missingId;
            }

            id = R.id.img_add_details_arrow;
            ImageView imgAddDetailsArrow = rootView.findViewById(id);
            if (imgAddDetailsArrow == null) {
                break missingId;
            }

            id = R.id.img_profile_arrow;
            ImageView imgProfileArrow = rootView.findViewById(id);
            if (imgProfileArrow == null) {
                break missingId;
            }

            id = R.id.img_tc_arrow;
            ImageView imgTcArrow = rootView.findViewById(id);
            if (imgTcArrow == null) {
                break missingId;
            }

            id = R.id.ll_additional_details;
            LinearLayout llAdditionalDetails = rootView.findViewById(id);
            if (llAdditionalDetails == null) {
                break missingId;
            }

            id = R.id.ll_ge_term_conditions;
            LinearLayout llGeTermConditions = rootView.findViewById(id);
            if (llGeTermConditions == null) {
                break missingId;
            }

            id = R.id.ll_profile;
            LinearLayout llProfile = rootView.findViewById(id);
            if (llProfile == null) {
                break missingId;
            }

            id = R.id.ll_sms;
            LinearLayout llSms = rootView.findViewById(id);
            if (llSms == null) {
                break missingId;
            }

            id = R.id.ll_template_one;
            LinearLayout llTemplateOne = rootView.findViewById(id);
            if (llTemplateOne == null) {
                break missingId;
            }

            id = R.id.ll_template_two;
            LinearLayout llTemplateTwo = rootView.findViewById(id);
            if (llTemplateTwo == null) {
                break missingId;
            }

            // findViewById's generic result is cast at this assignment, so a view of an unrelated
            // class under spinner_country fails here with ClassCastException rather than taking
            // the null branch.
            id = R.id.spinner_country;
            AutoCompleteTextView spinnerCountry = rootView.findViewById(id);
            if (spinnerCountry == null) {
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

            id = R.id.ti_state;
            TextInputLayout tiState = rootView.findViewById(id);
            if (tiState == null) {
                break missingId;
            }

            id = R.id.ti_store_number;
            TextInputLayout tiStoreNumber = rootView.findViewById(id);
            if (tiStoreNumber == null) {
                break missingId;
            }

            id = R.id.txt_connection_available;
            TextView txtConnectionAvailable = rootView.findViewById(id);
            if (txtConnectionAvailable == null) {
                break missingId;
            }

            id = R.id.txt_ge_term_conditions;
            TextView txtGeTermConditions = rootView.findViewById(id);
            if (txtGeTermConditions == null) {
                break missingId;
            }

            id = R.id.txt_no_connection;
            TextView txtNoConnection = rootView.findViewById(id);
            if (txtNoConnection == null) {
                break missingId;
            }

            id = R.id.txt_sms;
            TextView txtSms = rootView.findViewById(id);
            if (txtSms == null) {
                break missingId;
            }

            // This point is reached only after all 39 lookups succeed. The root cast throws
            // ClassCastException if the view passed in is not a RelativeLayout.
            return new GeprofileActivityBinding((RelativeLayout) rootView, btnSave,
                    chkGeTermConditions, chkSms, edtAcNumber, edtCity, edtCompany, edtCustomerName,
                    edtCustomerType, edtEmail, edtEmailSecondary, edtEmpIdentifier, edtFirstName,
                    edtLastName, edtPhoneNum, edtReferredName, edtState, edtStoreNumber, edtUserName,
                    imageSmsinfo, imgAddDetailsArrow, imgProfileArrow, imgTcArrow,
                    llAdditionalDetails, llGeTermConditions, llProfile, llSms, llTemplateOne,
                    llTemplateTwo, spinnerCountry, tiCity, tiCustomerName, tiCustomerType,
                    tiEmpIdentifier, tiState, tiStoreNumber, txtConnectionAvailable,
                    txtGeTermConditions, txtNoConnection, txtSms);
        }
        // getResourceName gives the full package:type/entry name of the failed ID, so the message
        // names the exact layout entry, for example an id entry ending in txt_sms.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown here instead of returning a partly filled binding, so
        // callers never see a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Runs a sign-up screen that loads form metadata and customer-type choices through the view model,
 * checks each field as it is typed or left, checks the whole form again on submit, and then sends
 * the sign-up request. The field strings (customerType, email, password and the rest) are shared
 * state: runTimeValidation and signUpSubmitClick write them, and validateInputs and
 * focusToMandatoryField read them with `!!`. Because of that, signUpSubmitClick must fill them
 * before validation runs. The fixed templateId chooses which of two field layouts is shown and
 * checked. The server's result code is then turned into a success dialog that closes the screen,
 * or into an alert.
 */
package com.braravan.views.activity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider

import com.braravan.R
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.model.GESignUpFieldResponse
import com.braravan.util.AlertUtils
import com.braravan.util.Utils
import com.braravan.viewmodel.GEAcademyViewModel
import com.braravan.views.dialog.GeCustomerTypeDescDialog
import com.braravan.views.dialog.GeSmsInfoDescDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Activity that owns every view of the form and also acts as the focus listener for each input, so
 * a field is checked when it loses focus.
 */
class GeSignupActivity : AppCompatActivity(), View.OnFocusChangeListener {

    /**
     * Each alert TextView sits under its field and is toggled between VISIBLE and GONE; some of
     * them also get their message text replaced depending on which check failed.
     */
    private var txtCustomertypeAlert: TextView? = null
    private var txtCustomerNameAlert: TextView? = null
    private var txtPasswordAlert: TextView? = null
    private var txtConfirmpwdAlert: TextView? = null
    private var txtEmpIdentifierAlert: TextView? = null
    private var txtActnumAlert: TextView? = null
    private var txtCityAlert: TextView? = null
    private var txtStateAlert: TextView? = null
    private var txtFirstnameAlert: TextView? = null
    private var txtLastnameAlert: TextView? = null
    private var txtEmailAlert: TextView? = null
    private var txtConfirmemailAlert: TextView? = null
    private var txtReferredAlert: TextView? = null
    private var txtTermsConditionsAlert: TextView? = null
    private var tiEmpIdentifier: TextInputLayout? = null
    private var tiAcNumber: TextInputLayout? = null
    private var tiCity: TextInputLayout? = null
    private var tiState: TextInputLayout? = null
    private var edtCustomerName: TextInputEditText? = null
    private var edtAcNumber: TextInputEditText? = null
    private var edtEmpIdentifier: TextInputEditText? = null
    private var edtCity: TextInputEditText? = null
    private var edtState: TextInputEditText? = null
    private var edtFirstName: TextInputEditText? = null
    private var edtLastName: TextInputEditText? = null
    private var edtMail: TextInputEditText? = null
    private var edtConfirmMail: TextInputEditText? = null
    private var edtPassword: TextInputEditText? = null
    private var edtConfirmPassword: TextInputEditText? = null
    private var edtPhoneNumber: TextInputEditText? = null
    private var edtReferedName: TextInputEditText? = null
    private var tiCustomerType: TextInputLayout? = null
    private var tiCustomerName: TextInputLayout? = null
    private var llSmsLayout: LinearLayout? = null
    private var rlCustomeType: RelativeLayout? = null
    private var imageInfo: ImageView? = null
    private var imageSmsInfo: ImageView? = null
    private var txtTermsAndConditions: TextView? = null
    private var txtSms: TextView? = null
    private var chkTermsAndCondition: CheckBox? = null
    private var chkAllowSms: CheckBox? = null
    private var btnSubmit: Button? = null
    /**
     * Holds the most recent progress dialog created by showDialog; each call replaces the
     * reference, so dismissDialog only acts on the latest one.
     */
    private var dialog: AlertDialog? = null

    // Define Variables
    private var customerType: String? = null
    /**
     * Field snapshots stay null until runTimeValidation or signUpSubmitClick writes them; after
     * signUpSubmitClick each one holds a non-null string, which the `!!` reads in validateInputs
     * rely on.
     */
    private var customerName: String? = null
    private var email: String? = null
    private var password: String? = null
    private var firstName: String? = null
    private var lastName: String? = null
    private var phoneNumber: String? = null
    private var state: String? = null
    private var city: String? = null
    private var appliancesAcNo: String? = null
    private var empIdentifier: String? = null
    private var referred: String? = null
    /**
     * Follows user taps on the terms checkbox and is read from the box again on submit, and it
     * must be true before submit.
     */
    private var isTermsAndCondition = false
    /**
     * Sent unchanged as the SMS consent flag in createUser; it stays false until the SMS box is
     * ticked.
     */
    private var isAllowSms = false
    // 1 for employee template, 2 for customer template
    private val templateId = 2

    // Define Global list;
    private var customerTypeList: ArrayList<GESignUpFieldResponse.Result>? = null
    // Define Model class;
    private lateinit var viewModel: GEAcademyViewModel

    private var txtNoNetwork: TextView? = null
    private var txtNetworkAvailable: TextView? = null

    /**
     * Id of the customer type whose label matches the dropdown text, looked up in validateInputs;
     * it stays null until a label matches.
     */
    private var customerTypeId: String? = null
    /**
     * Text shown by the customer-type info dialog; it comes from the first form-field result or
     * from setCustomerTypeInfo, and it is null until one of them sets it.
     */
    private var customerLabelInfo: String? = null
    /**
     * Dropdown holding the customer-type labels; it is filled by updateCustomerType, and its text
     * is what validation reads as customerType.
     */
    private var editTextFilledExposedDropdown: AutoCompleteTextView? = null

    /**
     * This Function is used to bind the layout as well as layout initialization
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gesignup_activity)
        // The view model must exist before getFormField and initViews run, because both start
        // requests through it. getFormField runs before the views are found, which is possible
        // because its observer only writes customerLabelInfo.
        initViewModel()
        initToolBar()
        getFormField()
        txtNoNetwork = findViewById(R.id.txt_no_connection)
        txtNetworkAvailable = findViewById(R.id.txt_connection_available)
        // initViews must come before setEditTextListeners. The listeners are attached through safe
        // calls, so a field that is still null at that point would quietly get no watcher.
        initViews()
        setEditTextListeners()
    }

    /**
     * Initialize Viewmodel
     * */
    private fun initViewModel() {
        // AndroidViewModelFactory builds the view model with the application context; the
        // ViewModelProvider scopes it to this activity, so it survives configuration changes.
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[GEAcademyViewModel::class.java]
    }

    /**
     * This Function is used to initialize the toolbar
     */
    private fun initToolBar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        // The title is cleared both before and after setSupportActionBar, so the action bar shows
        // no default title; the visible heading comes from the separate toolbar_title TextView.
        toolbar.title = ""
        setSupportActionBar(toolbar)
        toolbar.title = ""
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)!!
        toolbarTitle.text = "SIGN UP"
        // The up arrow goes through onBackPressed, which finishes this activity.
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * This Function is used to initialize the views
     */
    private fun initViews() {
        txtCustomertypeAlert = findViewById(R.id.txt_customertype_alert)
        txtCustomerNameAlert = findViewById(R.id.txt_customer_name_alert)
        txtPasswordAlert = findViewById(R.id.txt_password_alert)
        txtConfirmpwdAlert = findViewById(R.id.txt_confirmpwd_alert)
        txtEmpIdentifierAlert = findViewById(R.id.txt_empidentifier_alert)
        txtActnumAlert = findViewById(R.id.txt_actnum_alert)
        txtCityAlert = findViewById(R.id.txt_city_alert)
        txtStateAlert = findViewById(R.id.txt_state_alert)
        txtFirstnameAlert = findViewById(R.id.txt_firstname_alert)
        txtLastnameAlert = findViewById(R.id.txt_lastname_alert)
        txtEmailAlert = findViewById(R.id.txt_email_alert)
        txtConfirmemailAlert = findViewById(R.id.txt_confirmemail_alert)
        txtReferredAlert = findViewById(R.id.txt_referred_alert)
        txtTermsConditionsAlert = findViewById(R.id.txt_tc_alert)
        tiCustomerType = findViewById(R.id.ti_customer_type)
        tiEmpIdentifier = findViewById(R.id.ti_emp_identifier)
        tiAcNumber = findViewById(R.id.ti_ac_number)
        tiCustomerName = findViewById(R.id.ti_customer_name)
        tiCity = findViewById(R.id.ti_city)
        tiState = findViewById(R.id.ti_state)
        txtTermsAndConditions = findViewById(R.id.txt_ge_term_conditions)
        txtSms = findViewById(R.id.txt_sms)
        edtCustomerName = findViewById(R.id.edt_customer_name)
        edtAcNumber = findViewById(R.id.edt_ac_number)
        edtEmpIdentifier = findViewById(R.id.edt_emp_identifier)
        edtCity = findViewById(R.id.edt_city)
        edtState = findViewById(R.id.edt_state)
        edtFirstName = findViewById(R.id.edt_first_name)
        edtLastName = findViewById(R.id.edt_last_name)
        edtMail = findViewById(R.id.edt_email)
        edtConfirmMail = findViewById(R.id.edt_confirm_email)
        edtPassword = findViewById(R.id.edt_password)
        edtConfirmPassword = findViewById(R.id.edt_confirm_password)
        edtPhoneNumber = findViewById(R.id.edt_phone_num)
        edtReferedName = findViewById(R.id.edt_referred_name)
        btnSubmit = findViewById(R.id.btn_signup)
        llSmsLayout = findViewById(R.id.ll_sms)
        rlCustomeType = findViewById(R.id.rl_custometype)
        imageInfo = findViewById(R.id.image_info)
        imageSmsInfo = findViewById(R.id.image_smsinfo)
        editTextFilledExposedDropdown = findViewById(R.id.filled_exposed_dropdown)
        chkTermsAndCondition = findViewById(R.id.chk_ge_term_conditions)
        chkAllowSms = findViewById(R.id.chk_sms)
        // Submit only collects and validates; the request is sent only when validateInputs finds
        // no error.
        btnSubmit!!.setOnClickListener { signUpSubmitClick() }

        chkTermsAndCondition!!.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                if (isChecked) {
                    isTermsAndCondition = true
                    txtTermsConditionsAlert?.visibility = View.GONE
                } else {
                    isTermsAndCondition = false
                    txtTermsConditionsAlert?.visibility = View.VISIBLE
                }
            }
        }

        // The flag follows the box, also when createUser unticks it from code.
        chkAllowSms!!.setOnCheckedChangeListener { _, isChecked -> isAllowSms = isChecked }

        // With templateId 2, the customer-type and customer-name fields are shown, the employee
        // identifier is hidden, and the dropdown choices are requested.
        if (templateId == 2) {
            tiCustomerType?.visibility = View.VISIBLE
            rlCustomeType?.visibility = View.VISIBLE
            tiCustomerName?.visibility = View.VISIBLE
            tiEmpIdentifier?.visibility = View.GONE
            getSignUpField()
        } else {
            // The other layout shows the employee identifier, hides the customer fields, and sets
            // four hints made of the resource label followed by the HTML-rendered required
            // asterisk.
            tiEmpIdentifier?.visibility = View.VISIBLE
            tiCustomerType?.visibility = View.GONE
            rlCustomeType?.visibility = View.GONE
            tiCustomerName?.visibility = View.GONE
            // edt_ac_number input type kept as text for the employee template
            edtAcNumber?.inputType = InputType.TYPE_CLASS_TEXT
            val ldap: CharSequence = resources.getString(R.string.ldap)
            val homeDepotStoreNo: CharSequence = resources.getString(R.string.home_depot_store_no)
            val cityText: CharSequence = resources.getString(R.string.city_of_store)
            val stateText: CharSequence = resources.getString(R.string.state_of_store)
            tiEmpIdentifier?.hint = TextUtils.concat(
                ldap,
                Html.fromHtml(getString(R.string.required_asterisk))
            )
            tiAcNumber?.hint = TextUtils.concat(
                homeDepotStoreNo,
                Html.fromHtml(getString(R.string.required_asterisk))
            )
            tiCity?.hint = TextUtils.concat(
                cityText,
                Html.fromHtml(getString(R.string.required_asterisk))
            )
            tiState?.hint = TextUtils.concat(
                stateText,
                Html.fromHtml(getString(R.string.required_asterisk))
            )
        }

        // The dialog receives customerLabelInfo at tap time, so a tap before the form-field
        // response arrives passes null.
        imageInfo!!.setOnClickListener { GeCustomerTypeDescDialog(this@GeSignupActivity,customerLabelInfo).show() }
        imageSmsInfo!!.setOnClickListener { GeSmsInfoDescDialog(this@GeSignupActivity).show() }
        // The stored SMS link is pasted straight into the anchor's href; the click handler reads
        // the same preference again when tapped and does not use this href.
        val smsLink = AppSharedPreference.readString(this, "ge_allow_to_sms", "")
        val str =
            "I agree to receive <a href=" + smsLink + " target=\"_blank\"> SMS </a> messages on my phone"
        var smsText = str
        if (smsLink != null) {
            if (smsLink.equals("", ignoreCase = true)) {
                smsText =
                    "I agree to receive <a href=" + smsLink + " target=\"_blank\"> SMS </a> messages on my phone"
            }
        }
        // The two anchors are replaced by index in setTextViewHTML: the first opens the
        // "ge_privacy_policy" URL and the second opens the "ge_tc" URL, whatever their href says.
        setTextViewHTML(
            txtTermsAndConditions,
            "I agree to the <a class=\"ge-link\" href= target=\"_blank\"> GEA </a> and <a class=\"raven-link\" href= target=\"_blank\"> Raven360 </a> Terms & Conditions"
        )
        setTextViewHTMLPhone(txtSms, smsText)
    }

    /**
     * Get Form fields
     * */
    private fun getFormField() {
        // Observes the LiveData result. On success, only the labelInfo of the first result item is
        // kept, and an empty or null list leaves customerLabelInfo unchanged. A null response or
        // one with errors shows an error alert with its code, which is null when the response
        // itself is null.
        viewModel.getFormFields(AppConstant.GEOrgId, AppConstant.GEPortalId).observe(
            this
        ) { formFieldResponse ->
            if (formFieldResponse != null && formFieldResponse.hasErrors == false) {
                if (formFieldResponse.result != null && formFieldResponse.result!!.size > 0) {
                    customerLabelInfo =
                        formFieldResponse.result?.get(0)?.labelInfo
                }
            } else {
                AlertUtils.showErrorAlert(this@GeSignupActivity,formFieldResponse?.code)
            }
        }
    }

    /**
     * Get Signup fields values
     * */
    private fun getSignUpField() {
        // The progress dialog is shown before the request and dismissed in both the success and
        // the error branch, so it cannot stay up after a response arrives.
        showDialog()
        viewModel.getSignUpFieldValues(AppConstant.GEOrgId).observe(
            this
        ) { signUpFieldResponse ->
            if (signUpFieldResponse != null && signUpFieldResponse.hasErrors == false) {
                dismissDialog()
                // Fills the dropdown and stores the list that validateInputs later uses to map the
                // chosen label to an id.
                updateCustomerType(signUpFieldResponse.result)
            } else {
                dismissDialog()
                AlertUtils.showErrorAlert(this@GeSignupActivity,signUpFieldResponse?.code)
            }
        }
    }

    // Validates a single field while it is edited or when it loses focus
    private fun runTimeValidation(focusedViewId: Int, isFocusChanged: Boolean) {
        // Checks one field, found by view id. Text watchers call it with isFocusChanged false on
        // every edit, and onFocusChange calls it with true when a field is left. Empty checks run
        // in both cases, but format and match checks run only on focus loss, so they do not fire
        // mid-typing. Example: typing "a@" into email hides the alert, and leaving the field then
        // shows "Please enter valid Email Id". Each branch returns right after showing its alert.
        when (focusedViewId) {
            R.id.filled_exposed_dropdown -> {
                customerType = editTextFilledExposedDropdown?.text.toString()
                // An empty dropdown and the placeholder label "Customer-Type", compared ignoring
                // case, both count as no choice.
                if (customerType.equals("", ignoreCase = true) || customerType.equals(
                        "Customer-Type",
                        ignoreCase = true
                    )
                ) {
                    txtCustomertypeAlert?.visibility = View.VISIBLE
                    return
                }
                txtCustomertypeAlert?.visibility = View.GONE
            }
            R.id.edt_customer_name -> {
                customerName = edtCustomerName?.text.toString()
                // Trimming with `it <= ' '` removes spaces and control characters, so a name of
                // only spaces counts as empty.
                if (customerName!!.trim { it <= ' ' }.equals("", ignoreCase = true)) {
                    txtCustomerNameAlert?.visibility = View.VISIBLE
                    return
                }
                txtCustomerNameAlert?.visibility = View.GONE
            }
            R.id.edt_emp_identifier -> {
                empIdentifier = edtEmpIdentifier?.text.toString()
                if (empIdentifier!!.trim { it <= ' ' }.equals("", ignoreCase = true)) {
                    txtEmpIdentifierAlert?.visibility = View.VISIBLE
                    return
                }
                txtEmpIdentifierAlert?.visibility = View.GONE
            }
            R.id.edt_ac_number -> {
                val acNumber = edtAcNumber?.text.toString()
                // The account number is required only when templateId is 1; with the current value
                // 2 this branch always hides the alert.
                if (acNumber.trim { it <= ' ' }.equals("", ignoreCase = true) && templateId == 1) {
                    txtActnumAlert?.visibility = View.VISIBLE
                    return
                }
                txtActnumAlert?.visibility = View.GONE
            }
            R.id.edt_city -> {
                city = edtCity?.text.toString()
                if (city!!.trim { it <= ' ' }.equals("", ignoreCase = true)) {
                    txtCityAlert?.visibility = View.VISIBLE
                    return
                }
                txtCityAlert?.visibility = View.GONE
            }
            R.id.edt_state -> {
                state = edtState?.text.toString()
                if (state!!.trim { it <= ' ' }.equals("", ignoreCase = true)) {
                    txtStateAlert?.visibility = View.VISIBLE
                    return
                }
                txtStateAlert?.visibility = View.GONE
            }
            R.id.edt_first_name -> {
                firstName = edtFirstName?.text.toString()
                if (firstName!!.trim { it <= ' ' }.equals("", ignoreCase = true)) {
                    txtFirstnameAlert?.visibility = View.VISIBLE
                    return
                }
                txtFirstnameAlert?.visibility = View.GONE
            }
            R.id.edt_last_name -> {
                lastName = edtLastName?.text.toString()
                if (lastName!!.trim { it <= ' ' }.equals("", ignoreCase = true)) {
                    txtLastnameAlert?.visibility = View.VISIBLE
                    return
                }
                txtLastnameAlert?.visibility = View.GONE
            }
            R.id.edt_email -> {
                email = edtMail?.text.toString()
                if (email!!.trim { it <= ' ' }.equals("", ignoreCase = true)) {
                    // The message text is set on every failure because the same alert view also
                    // shows the format message.
                    txtEmailAlert?.text = "This field is required"
                    txtEmailAlert?.visibility = View.VISIBLE
                    return
                }
                // The format check uses Utils.isEmailValid and runs only when the field loses
                // focus.
                if (!Utils.isEmailValid(email!!) && isFocusChanged) {
                    txtEmailAlert?.text = "Please enter valid Email Id"
                    txtEmailAlert?.visibility = View.VISIBLE
                    return
                }
                txtEmailAlert?.visibility = View.GONE
            }
            R.id.edt_confirm_email -> {
                // The main email is read fresh from its field here, because the stored email may
                // be stale if the main field was never edited.
                val mail = edtMail?.text.toString()
                val emailConfirm = edtConfirmMail?.text.toString()
                // The checks run in order: required, format on focus loss, equality with the main
                // email ignoring case on focus loss, and finally an empty main email. The last
                // case shows the main email's alert and leaves the confirm alert as it was.
                if (emailConfirm.trim { it <= ' ' }.equals("", ignoreCase = true)) {
                    txtConfirmemailAlert?.text = "This field is required"
                    txtConfirmemailAlert?.visibility = View.VISIBLE
                    return
                } else if (!Utils.isEmailValid(emailConfirm) && isFocusChanged) {
                    txtConfirmemailAlert?.text = "Please enter valid Email Id"
                    txtConfirmemailAlert?.visibility = View.VISIBLE
                    return
                } else if (!mail.equals(emailConfirm, ignoreCase = true) && isFocusChanged) {
                    txtConfirmemailAlert?.text = "Email & Confirm Email does not match"
                    txtConfirmemailAlert?.visibility = View.VISIBLE
                    return
                } else if (mail.trim { it <= ' ' }.equals("", ignoreCase = true)) {
                    txtEmailAlert?.text = "This field is required"
                    txtEmailAlert?.visibility = View.VISIBLE
                    return
                }
                txtConfirmemailAlert?.visibility = View.GONE
            }
            R.id.edt_password -> {
                password = edtPassword?.text.toString()
                // An empty password hides the alert, and only non-empty text shorter than 6 shows
                // it. Example: "abc" shows it, while "" and "abcdef" hide it.
                if (!password.equals("", ignoreCase = true)) {
                    if (password!!.length < 6) {
                        txtPasswordAlert?.visibility = View.VISIBLE
                        return
                    }
                }
                txtPasswordAlert?.visibility = View.GONE
            }
            R.id.edt_confirm_password -> {
                // The password is re-read so the match check below compares against the current
                // text, even if the password field's watcher has not run yet.
                password = edtPassword?.text.toString()
                val cnfPassword = edtConfirmPassword?.text.toString()
                if (cnfPassword.trim { it <= ' ' }.equals("", ignoreCase = true)) {
                    txtConfirmpwdAlert?.text = "This field is required"
                    txtConfirmpwdAlert?.visibility = View.VISIBLE
                    return
                } else if (!cnfPassword.equals(
                        "",
                        ignoreCase = true
                    ) && cnfPassword.length < 6
                ) {
                    txtConfirmpwdAlert?.text =
                        "Password must be between 6 to 16 characters and allowed special characters are '@!#$%^*_~'"
                    txtConfirmpwdAlert?.visibility = View.VISIBLE
                    return
                } else if (password != null && !password.equals(
                        "",
                        ignoreCase = true
                    ) && !cnfPassword.equals("", ignoreCase = true)
                ) {
                    // The two values are compared after trimming, and case matters; this check
                    // runs only when the field loses focus.
                    if (password!!.trim { it <= ' ' } != cnfPassword.trim { it <= ' ' } && isFocusChanged) {
                        txtConfirmpwdAlert?.text = "Password & Confirm Password does not match"
                        txtConfirmpwdAlert?.visibility = View.VISIBLE
                        return
                    }
                }
                // When the confirm field passes but the password field is empty, the password's
                // own alert is switched to the required message.
                if (password!!.trim { it <= ' ' }.equals("", ignoreCase = true)) {
                    txtPasswordAlert?.text = "This field is required"
                    txtPasswordAlert?.visibility = View.VISIBLE
                    return
                }
                txtConfirmpwdAlert?.visibility = View.GONE
            }
            R.id.edt_phone_num -> {
                // Any non-empty phone text shows the SMS consent row, and clearing it hides the
                // row again. No format check is made, and createUser unticks the box when the row
                // is hidden.
                phoneNumber = edtPhoneNumber?.text.toString()
                if (!phoneNumber.equals("", ignoreCase = true)) llSmsLayout?.visibility =
                    View.VISIBLE else llSmsLayout?.visibility = View.GONE
            }
            R.id.edt_referred_name -> {
                referred = edtReferedName?.text.toString()
                // The referral field is required in both templates.
                if (referred!!.trim { it <= ' ' }.equals("", ignoreCase = true)) {
                    txtReferredAlert?.visibility = View.VISIBLE
                    return
                }
                txtReferredAlert?.visibility = View.GONE
            }
        }
    }

    /**
     * This function is used to get and set the values from the edit text
     * This function should be called before the validation method
     */
    private fun signUpSubmitClick() {
        // Copies every input into the shared fields. Kotlin's toString on a null receiver gives
        // "null", so each field ends up as a non-null string even if its view was not found, which
        // is what keeps the `!!` reads below from throwing.
        customerType = editTextFilledExposedDropdown?.text.toString()
        city = edtCity?.text.toString()
        state = edtState?.text.toString()
        email = edtMail?.text.toString()
        password = edtPassword?.text.toString()
        firstName = edtFirstName?.text.toString()
        lastName = edtLastName?.text.toString()
        customerName = edtCustomerName?.text.toString()
        appliancesAcNo = edtAcNumber?.text.toString()
        phoneNumber = edtPhoneNumber?.text.toString()
        referred = edtReferedName?.text.toString()
        empIdentifier = edtEmpIdentifier?.text.toString()
        // The flag is taken from the box itself, so a state set from code, which the isPressed
        // guard ignores, is still seen here.
        isTermsAndCondition = chkTermsAndCondition?.isChecked == true
        validateInputs()
    }

    /**
     * Clears every alert so that validateInputs shows only the errors of the current pass; each
     * alert keeps whatever message text it last held.
     */
    private fun hideAllAlertText() {
        txtCustomertypeAlert?.visibility = View.GONE
        txtCustomerNameAlert?.visibility = View.GONE
        txtEmpIdentifierAlert?.visibility = View.GONE
        txtActnumAlert?.visibility = View.GONE
        txtCityAlert?.visibility = View.GONE
        txtStateAlert?.visibility = View.GONE
        txtFirstnameAlert?.visibility = View.GONE
        txtLastnameAlert?.visibility = View.GONE
        txtEmailAlert?.visibility = View.GONE
        txtConfirmemailAlert?.visibility = View.GONE
        txtPasswordAlert?.visibility = View.GONE
        txtConfirmpwdAlert?.visibility = View.GONE
        txtReferredAlert?.visibility = View.GONE
        txtTermsConditionsAlert?.visibility = View.GONE
    }

    /**
     * This function is used to make validations
     */
    private fun validateInputs() {
        // Runs every check without stopping at the first failure, so all failing fields show their
        // alerts together. Only then does it either send the request or move focus to the first
        // failing field.
        hideAllAlertText()
        var hasError = false
        // The confirm fields are not among the shared snapshots, so they are read directly from
        // their views here.
        val emailConfirm = edtConfirmMail?.text.toString()
        val cnfPassword = edtConfirmPassword?.text.toString()
        if (templateId == 2) {
            if (customerType.equals("", ignoreCase = true) || customerType.equals(
                    "Customer-Type",
                    ignoreCase = true
                )
            ) {
                hasError = true
                txtCustomertypeAlert?.visibility = View.VISIBLE
            }
            // customerName is non-null here because signUpSubmitClick always runs first.
            if (customerName!!.trim { it <= ' ' }.equals("", ignoreCase = true)) {
                hasError = true
                txtCustomerNameAlert?.visibility = View.VISIBLE
            }
            // Uses customerTypeList, which is set only when getSignUpField delivers its
            // values; until then the loop is skipped. The selected label is matched to an id
            // ignoring case, and the last match wins. With no match, customerTypeId keeps the
            // value from an earlier pass.
            for (i in customerTypeList.orEmpty().indices) {
                val name = customerTypeList!![i].value
                if (!customerType.equals("", ignoreCase = true)) if (name.equals(
                        customerType,
                        ignoreCase = true
                    )
                ) customerTypeId = customerTypeList!![i].id
            }
        } else {
            // The employee layout requires both the identifier and the account number instead of
            // the customer fields.
            if (empIdentifier!!.trim { it <= ' ' }.equals("", ignoreCase = true)) {
                hasError = true
                txtEmpIdentifierAlert?.visibility = View.VISIBLE
            }
            if (appliancesAcNo!!.trim { it <= ' ' }.equals("", ignoreCase = true)) {
                hasError = true
                txtActnumAlert?.visibility = View.VISIBLE
            }
        }
        if (city!!.trim { it <= ' ' }.equals("", ignoreCase = true)) {
            hasError = true
            txtCityAlert?.visibility = View.VISIBLE
        }
        if (state!!.trim { it <= ' ' }.equals("", ignoreCase = true)) {
            hasError = true
            txtStateAlert?.visibility = View.VISIBLE
        }
        if (firstName!!.trim { it <= ' ' }.equals("", ignoreCase = true)) {
            hasError = true
            txtFirstnameAlert?.visibility = View.VISIBLE
        }
        if (lastName!!.trim { it <= ' ' }.equals("", ignoreCase = true)) {
            hasError = true
            txtLastnameAlert?.visibility = View.VISIBLE
        }
        // email is non-null after signUpSubmitClick, so emailValidity is never null and the `!!`
        // holds. The alert is shown without new text, so it shows the message it last held.
        val emailValidity = email?.let { Utils.isEmailValid(it) }
        if (!emailValidity!!) {
            hasError = true
            txtEmailAlert?.visibility = View.VISIBLE
        }
        if (emailConfirm.equals("", ignoreCase = true)) {
            hasError = true
            txtConfirmemailAlert?.text = "This field is required"
            txtConfirmemailAlert?.visibility = View.VISIBLE
        } else if (!(Utils.isEmailValid(emailConfirm))) {
            hasError = true
            txtConfirmemailAlert?.text = "Please enter valid Email Id"
            txtConfirmemailAlert?.visibility = View.VISIBLE
        }
        if (email!!.trim { it <= ' ' } != emailConfirm.trim { it <= ' ' }) {
            hasError = true
            txtConfirmemailAlert?.text = "Email & Confirm Email does not match"
            txtConfirmemailAlert?.visibility = View.VISIBLE
        }
        // No length check is made on submit; only emptiness and equality of the two passwords are
        // tested.
        if (password!!.trim { it <= ' ' }.equals("", ignoreCase = true)) {
            hasError = true
            txtPasswordAlert?.text = "This field is required"
            txtPasswordAlert?.visibility = View.VISIBLE
        }
        if (cnfPassword.trim { it <= ' ' }.equals("", ignoreCase = true)) {
            hasError = true
            txtConfirmpwdAlert?.text = "This field is required"
            txtConfirmpwdAlert?.visibility = View.VISIBLE
        }
        // As with email, this mismatch message replaces the required message. Two empty passwords
        // are equal, so that case shows only the required alerts.
        if (password!!.trim { it <= ' ' } != cnfPassword.trim { it <= ' ' }) {
            hasError = true
            txtConfirmpwdAlert?.text = "Password & Confirm Password does not match"
            txtConfirmpwdAlert?.visibility = View.VISIBLE
        }
        if (referred!!.trim { it <= ' ' }.equals("", ignoreCase = true)) {
            hasError = true
            txtReferredAlert?.visibility = View.VISIBLE
        }
        if (!isTermsAndCondition) {
            hasError = true
            txtTermsConditionsAlert?.visibility = View.VISIBLE
        }
        if (!hasError) {
            // Reached only when every check passed, including the terms flag.
            createUser()
        } else {
            focusToMandatoryField()
        }
    }

    /**
     * Moves focus to the first failing field in top-to-bottom form order, using the same checks as
     * validateInputs. If only the terms box failed, no branch matches and focus stays where it is.
     */
    private fun focusToMandatoryField() {
        val cnfPassword = edtConfirmPassword?.text.toString()
        val emailConfirm = edtConfirmMail?.text.toString()
        // Only a blank dropdown moves focus here; the "Customer-Type" placeholder text does not
        // match this branch, so focus falls through to later fields.
        if (customerType!!.trim { it <= ' ' }.equals("", ignoreCase = true) && templateId == 2) {
            editTextFilledExposedDropdown?.requestFocus()
        } else if ((customerName!!.trim { it <= ' ' }.equals("", ignoreCase = true) && templateId == 2)) {
            edtCustomerName?.requestFocus()
        } else if ((empIdentifier!!.trim { it <= ' ' }.equals("", ignoreCase = true) && templateId == 1)) {
            edtEmpIdentifier?.requestFocus()
        } else if ((appliancesAcNo!!.trim { it <= ' ' }.equals("", ignoreCase = true) && templateId == 1)) {
            edtAcNumber?.requestFocus()
        } else if (city!!.trim { it <= ' ' }.equals("", ignoreCase = true)) {
            edtCity?.requestFocus()
        } else if (state!!.trim { it <= ' ' }.equals("", ignoreCase = true)) {
            edtState?.requestFocus()
        } else if (firstName!!.trim { it <= ' ' }.equals("", ignoreCase = true)) {
            edtFirstName?.requestFocus()
        } else if (lastName!!.trim { it <= ' ' }.equals("", ignoreCase = true)) {
            edtLastName?.requestFocus()
        } else if (!email?.let { Utils.isEmailValid(it) }!!) {
            edtMail?.requestFocus()
        } else if (emailConfirm.equals("", ignoreCase = true) ||
            !(Utils.isEmailValid(emailConfirm)) || email!!.trim { it <= ' ' } != emailConfirm.trim { it <= ' ' }
        ) {
            edtConfirmMail?.requestFocus()
        } else if (password!!.trim { it <= ' ' }.equals("", ignoreCase = true)) {
            edtPassword?.requestFocus()
        } else if (cnfPassword.trim { it <= ' ' }.equals("", ignoreCase = true) ||
            password!!.trim { it <= ' ' } != cnfPassword.trim { it <= ' ' }
        ) {
            edtConfirmPassword?.requestFocus()
        } else if (referred!!.trim { it <= ' ' }.equals("", ignoreCase = true)) {
            edtReferedName?.requestFocus()
        }
    }

    private fun createUser() {
        // Unticking from code fires the listener that sets isAllowSms to false, and this happens
        // before the flag is read below. A hidden SMS row therefore never sends consent.
        if (llSmsLayout == null || llSmsLayout?.visibility != View.VISIBLE) {
            chkAllowSms!!.isChecked = false
        }
        // The progress dialog stays up until the observer below gets a response.
        showDialog()
        viewModel.signUpSubmit(
            AppConstant.GEOrgId,
            customerType,
            email,
            password,
            firstName,
            lastName,
            customerName,
            appliancesAcNo,
            phoneNumber,
            referred,
            isTermsAndCondition,
            isAllowSms,
            city,
            state,
            AppConstant.GEPortalId, empIdentifier, templateId
        ).observe(
            this,
            androidx.lifecycle.Observer { response ->
                if (response != null && response.hasErrors == false) {
                    dismissDialog()
                    val result = response.result
                    if (result != null) {
                        signUpResult(result)
                    }
                } else {
                    dismissDialog()
                    // Passes the response code to the shared error alert; the code is null when
                    // the response itself is null.
                    AlertUtils.showErrorAlert(this@GeSignupActivity,response?.code)
                }
            })
    }

    /**
     * Update customer type selection
     * */
    fun updateCustomerType(signUpFieldList: ArrayList<GESignUpFieldResponse.Result>?) {
        // Keeps the list for the label-to-id lookup in validateInputs, and copies each item's
        // value into an array in the same order, so dropdown row i matches list item i. A null
        // list throws at the `!!`.
        customerTypeList = signUpFieldList
        val values = arrayOfNulls<String>(signUpFieldList!!.size)
        for (i in values.indices) {
            values[i] = signUpFieldList[i].value
        }
        // Each dropdown row is inflated from the customer_type_down_menu_popup_item layout.
        val dropdownMenuAdapter = ArrayAdapter(this, R.layout.customer_type_down_menu_popup_item, values)
        editTextFilledExposedDropdown?.setAdapter(dropdownMenuAdapter)
    }

    fun signUpResult(result: String) {
        // Maps the server's result string to a dialog. "1" shows the success dialog, which closes
        // the screen. Each other listed code shows an alert with the text given here, and any code
        // not listed shows nothing.
        if (result.equals("1", ignoreCase = true)) {
            showSuccessAlert("Thank you for signing up. You will receive an email confirmation shortly with a link to complete the registration process.")
        } else if (result.equals("2", ignoreCase = true)) {
            showAlert("MandatoryFieldsNotEntered")
        } else if (result.equals("3", ignoreCase = true)) {
            showAlert("InValidPassword ")
        } else if (result.equals("4", ignoreCase = true)) {
            showAlert("InValidData ")
        } else if (result.equals("5", ignoreCase = true)) {
            showAlert("UserAlreadyExist")
        }else if (result.equals("6", ignoreCase = true)) {
            showAlert("InValidPackage")
        }else if (result.equals("88", ignoreCase = true)) {
            showAlert("PrimaryEmailAlreadyInUse")
        }else if (result.equals("89", ignoreCase = true)) {
            showAlert("SecondaryEmailAlreadyInUse")
        }else if (result.equals("86", ignoreCase = true)) {
            showAlert("InvalidPrimaryEmail")
        }else if (result.equals("87", ignoreCase = true)) {
            showAlert("InvalidSecondaryEmail")
        }else if (result.equals("79", ignoreCase = true)) {
            showAlert("The email address entered is already in use. Please enter a different one.")
        }else if (result.equals("119", ignoreCase = true)) {
            showAlert("PrimaryandSecondaryEmailShouldNotBeSame")
        }else if (result.equals("120", ignoreCase = true)) {
            showAlert("UserNameandSecondaryEmailShouldNotBeSame")
        }   else if (result.equals("121", ignoreCase = true)){
            showAlert("UserNameandPrimaryEmailShouldNotBeSame")
        }else if (result.equals("126", ignoreCase = true)){
            showAlert("EmailIdAlreadyExistForRedeemLicense")
        }

    }

    fun setCustomerTypeInfo(customerLabelInfo: String?) {
        // Null or empty input is ignored, so an earlier value is kept.
        if (!(customerLabelInfo == null || customerLabelInfo.equals("", ignoreCase = true))) {
            this.customerLabelInfo = customerLabelInfo
        }
    }

    fun showAlert(msg: String?) {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle("Alert")
        alertDialog.setMessage(msg)
        // AlertOkListener does nothing, and an AlertDialog button closes the dialog by default, so
        // OK only dismisses it.
        alertDialog.setPositiveButton(resources.getString(R.string.ok), AlertOkListener())
        alertDialog.show()
    }

    fun showSuccessAlert(msg: String?) {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle("Success")
        alertDialog.setMessage(msg)
        // Not cancelable, so back or an outside tap cannot close it; the only way out is OK, which
        // also finishes the activity.
        alertDialog.setCancelable(false)
        alertDialog.setPositiveButton(resources.getString(R.string.ok)) { dialog, which ->
            dialog.dismiss()
            finish()
        }
        alertDialog.show()
    }

    protected fun setTextViewHTML(text: TextView?, html: String?) {
        // Html.fromHtml turns each anchor into a URLSpan. Copying the result into a
        // SpannableStringBuilder lets those spans be replaced, and each one is passed on with its
        // index.
        val sequence = Html.fromHtml(html)
        val strBuilder = SpannableStringBuilder(sequence)
        val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (i in urls.indices) {
            val span = urls[i]
            if (i == 0) {
                makeLinkClickable(i, strBuilder, span)
            } else {
                makeLinkClickable(i, strBuilder, span)
            }
        }
        text?.text = strBuilder
        // LinkMovementMethod is needed for taps on ClickableSpans to reach their onClick.
        text?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Every anchor in this text gets the same SMS handler, whatever its href says.
     */
    protected fun setTextViewHTMLPhone(text: TextView?, html: String?) {
        val sequence = Html.fromHtml(html)
        val strBuilder = SpannableStringBuilder(sequence)
        val urls = strBuilder.getSpans(
            0, sequence.length, URLSpan::class.java
        )
        for (span in urls) {
            makeLinkSMSClickable(strBuilder, span)
        }
        text?.text = strBuilder
        text?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Replaces the URLSpan at a given index with a handler that reads its URL from shared
     * preferences at tap time: index 0 uses "ge_privacy_policy" and index 1 uses "ge_tc". A span
     * at any other index stays an ordinary URLSpan.
     */
    protected fun makeLinkClickable(position: Int, strBuilder: SpannableStringBuilder, span: URLSpan) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        // The new span is set on the same range with the same flags, and then the original is
        // removed, so a tap runs only the new handler.
        if (position == 0) {
            val clickable: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    try {
                        val policyUrl =
                            AppSharedPreference.readString(this@GeSignupActivity, "ge_privacy_policy", "")
                        // A null stored value shows a toast. Any exception from parsing or
                        // starting the view intent is caught and printed, so a tap never crashes
                        // the screen.
                        if (policyUrl != null) {
                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(policyUrl))
                            startActivity(browserIntent)
                        } else {
                            Toast.makeText(this@GeSignupActivity, "Url not supported", Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            strBuilder.setSpan(clickable, start, end, flags)
            strBuilder.removeSpan(span)
        } else if (position == 1) {
            val clickable: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    try {
                        val initiativeUrl = AppSharedPreference.readString(this@GeSignupActivity, "ge_tc", "")
                        if (initiativeUrl != null) {
                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(initiativeUrl))
                            startActivity(browserIntent)
                        } else {
                            Toast.makeText(this@GeSignupActivity, "Url not supported", Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            strBuilder.setSpan(clickable, start, end, flags)
            strBuilder.removeSpan(span)
        }
    }

    /**
     * Same span swap as makeLinkClickable, but the URL comes from the "ge_allow_to_sms" preference
     * at tap time.
     */
    protected fun makeLinkSMSClickable(strBuilder: SpannableStringBuilder, span: URLSpan) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                try {
                    val policyUrl = AppSharedPreference.readString(this@GeSignupActivity, "ge_allow_to_sms", "")
                    // A null value, an empty string or the literal text "null" are all turned away
                    // with a toast instead of an intent.
                    if (policyUrl != null && !policyUrl.equals("", ignoreCase = true) && !policyUrl.equals("null", ignoreCase = true)) {
                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(policyUrl))
                        startActivity(browserIntent)
                    } else {
                        Toast.makeText(this@GeSignupActivity, "Url not supported", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }

    /**
     * finish is called before the default back handling, so the screen closes even if the
     * superclass does nothing more.
     */
    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }

    companion object {
        /**
         * Matches a string of 6 to 14 ASCII digits and nothing else.
         */
        private const val PHONE_NUMBER_REGEX = "^[0-9]{6,14}$"
    }

    /**
     * Wraps the field in an EditTextWatcher, whose callbacks are all empty.
     */
    private fun getTextWatcher(editText: EditText): TextWatcher {
        return EditTextWatcher(editText)
    }

    /**
     * Gives each input a CommonTextWatcher, which checks it on every edit, and makes this activity
     * its focus listener, which checks it when left. Each `!!` is reached only when the safe call
     * found the view non-null.
     */
    private fun setEditTextListeners() {
        //Text watchers
        editTextFilledExposedDropdown?.addTextChangedListener(CommonTextWatcher(editTextFilledExposedDropdown!!))
        // Text watchers also fire when text is set from code, such as picking a dropdown item, so
        // those changes are checked too.
        edtCustomerName?.addTextChangedListener(CommonTextWatcher(edtCustomerName!!))
        edtAcNumber?.addTextChangedListener(CommonTextWatcher(edtAcNumber!!))
        edtEmpIdentifier?.addTextChangedListener(CommonTextWatcher(edtEmpIdentifier!!))
        edtCity?.addTextChangedListener(CommonTextWatcher(edtCity!!))
        edtState?.addTextChangedListener(CommonTextWatcher(edtState!!))
        edtFirstName?.addTextChangedListener(CommonTextWatcher(edtFirstName!!))
        edtLastName?.addTextChangedListener(CommonTextWatcher(edtLastName!!))
        edtMail?.addTextChangedListener(CommonTextWatcher(edtMail!!))
        edtConfirmMail?.addTextChangedListener(CommonTextWatcher(edtConfirmMail!!))
        edtPassword?.addTextChangedListener(CommonTextWatcher(edtPassword!!))
        edtConfirmPassword?.addTextChangedListener(CommonTextWatcher(edtConfirmPassword!!))
        edtPhoneNumber?.addTextChangedListener(CommonTextWatcher(edtPhoneNumber!!))
        edtReferedName?.addTextChangedListener(CommonTextWatcher(edtReferedName!!))

        //Focus change listeners
        editTextFilledExposedDropdown?.onFocusChangeListener = this
        edtCustomerName?.onFocusChangeListener = this
        edtAcNumber?.onFocusChangeListener = this
        edtEmpIdentifier?.onFocusChangeListener = this
        edtCity?.onFocusChangeListener = this
        edtState?.onFocusChangeListener = this
        edtFirstName?.onFocusChangeListener = this
        edtLastName?.onFocusChangeListener = this
        edtMail?.onFocusChangeListener = this
        edtConfirmMail?.onFocusChangeListener = this
        edtPassword?.onFocusChangeListener = this
        edtConfirmPassword?.onFocusChangeListener = this
        edtPhoneNumber?.onFocusChangeListener = this
        edtReferedName?.onFocusChangeListener = this
    }

    // for view focus change validations
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Only losing focus triggers a check, and the true flag enables the format and match
        // checks.
        if (!hasFocus) runTimeValidation(view.id, true)
    }

    // called the editText Listener
    private inner class CommonTextWatcher(private val view: View) :TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Called after every edit with isFocusChanged false, so only the empty checks and the
            // length checks can show alerts while typing.
            runTimeValidation(view.id,false)
        }
    }

    private fun showDialog() {
        // A new dialog is built on every call. Checking isFinishing keeps it from being shown on
        // an activity that is already closing.
        dialog = AlertUtils.getDialog(this)
        if (!dialog!!.isShowing && !isFinishing) {
            dialog?.show()
        }
    }

    private fun dismissDialog() {
        // Only dismisses when a dialog exists and is showing, so calling this twice or before any
        // showDialog is harmless.
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog?.dismiss()
            }
        }
    }
}

/**
 * TextWatcher whose three callbacks are empty, so attaching it has no effect on the field.
 */
private class EditTextWatcher(private val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    override fun afterTextChanged(editable: Editable) {}
}

/**
 * Click listener with an empty body; the dialog still closes on the press because of AlertDialog's
 * default button behavior.
 */
private class AlertOkListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {}
}

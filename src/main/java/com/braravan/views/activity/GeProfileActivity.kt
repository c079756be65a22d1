/*
 * Shows and edits the signed-in user's profile on an Android screen whose navigation drawer header
 * mirrors the name, email and avatar. onCreate stores the org id from preferences in
 * AppConstant.GEOrgId, builds the view model and views, then loads sign-up field values and passes
 * them to getProfile, whose observer fills the form through displayProfile and keeps the Profile
 * object in a field. Saving reads the form, validates it in a fixed order, copies the values onto
 * that same Profile and sends it through updateProfile; the returned status and error code choose
 * the alert. Password changes come back from ChangePasswordDialog and run an AsyncTask that
 * fetches and SAX-parses an XML reply, reporting through connectionFailureFlag and the handler's
 * static result. Every network path shares one busy dialog field.
 */
package com.braravan.views.activity

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.braravan.util.TextDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.braravan.R
import com.braravan.changepassword.ChangePasswordXMLHandler
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.common.Config
import com.braravan.model.EditProfileSubmitResponse
import com.braravan.model.GEProfileResponse
import com.braravan.model.GESignUpFieldResponse
import com.braravan.util.AlertUtils
import com.braravan.util.CRViewUtils
import com.braravan.util.Utils
import com.braravan.viewmodel.GEAcademyViewModel
import com.braravan.views.dialog.ChangePasswordDialog
import com.braravan.views.dialog.GeSmsInfoDescDialog
import com.example.tripdetails.helper.CRLog
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.io.IOException
import java.io.StringReader
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.URLConnection
import java.net.URLDecoder
import java.util.Locale

import javax.net.ssl.HttpsURLConnection
import javax.xml.parsers.SAXParserFactory

import org.json.JSONObject
import org.xml.sax.ContentHandler
import org.xml.sax.InputSource
import org.xml.sax.SAXException

/**
 * Acts as the click listener for the three section arrows and as the submit callback for
 * ChangePasswordDialog, so both kinds of event return to methods of this activity.
 */
class GeProfileActivity : AppCompatActivity(), View.OnClickListener,
    ChangePasswordDialog.OnSubmitClickListener {


    /**
     * Holds the running change-password task, so doInBackground can cancel it through this field
     * when an exception escapes setHandler.
     */
    private var changePasswordCall: ChangePasswordCall? = null
    private var userName: String? = null
    private var firstName: String? = null
    private var lastName: String? = null
    private var secondaryEmail: String? = null
    private var email: String? = null
    /**
     * Holds the URL-decoded new password. It is set before the request starts and written to
     * preferences only when the reply reads as OK.
     */
    private var password: String? = null
    private var company: String? = null
    /**
     * Tracks the SMS checkbox. displayProfile sets it from the loaded profile, the checkbox
     * listener changes it only on user presses, and submitProfile copies it to acceptReceiveSMS.
     */
    private var isAllowSms: Boolean = false
    private var isTermsAndCondition: Boolean = false
    // country names for the country picker
    private lateinit var countryArray_Name: Array<String>
    /**
     * The busy dialog that every fetch, save and password call shares. showDialog replaces it on
     * each call, and dismissDialog hides whichever dialog is current.
     */
    private var dialog: AlertDialog? = null
    private lateinit var viewModel: GEAcademyViewModel

    var drawerLayout: DrawerLayout? = null
    var mDrawerToggle: ActionBarDrawerToggle? = null

    private var mToolbar: Toolbar? = null
    /**
     * Stops enableViews(true) from registering the toolbar back listener again on repeated calls.
     * It is cleared when the listener is removed.
     */
    private var mToolBarNavigationListenerIsRegistered = false

    private var txtName: TextView? = null
    private var txtFirstName: TextView? = null
    private var txtLastName: TextView? = null
    private var txtUserName: TextView? = null
    private var txtEmail: TextView? = null
    private var imgUserLetter: ImageView? = null
    /**
     * Written on the AsyncTask worker thread by setHandler and doInBackground. True means the
     * request or the parse failed, and doInBackground returns it as the task result.
     */
    private var connectionFailureFlag = false
    /**
     * These three flags track the profile, terms and additional-details sections. All start true
     * to match the animateExpand calls at the end of initViews.
     */
    private var isProfileExpand = true
    private var isTCExpand = true
    private var isAddDetailsExpand = true

    private var chkTermsAndCondition: CheckBox? = null
    private var btnSubmit: Button? = null
    private var edtMail: TextInputEditText? = null
    private var edtFirstName: TextInputEditText? = null
    private var edtLastName: TextInputEditText? = null
    private var edtUserName: TextInputEditText? = null
    private var edtPhoneNumber: TextInputEditText? = null
    private var txtTermsAndConditions: TextView? = null
    private var txtSms: TextView? = null

    private var navigationView: NavigationView? = null
    private var imgProfile: ImageView? = null
    private var edtCompany: TextInputEditText? = null
    private var edtSecondaryMail: TextInputEditText? = null
    private var llTemplateOne: LinearLayout? = null
    private var llTemplateTwo: LinearLayout? = null
    private var llSmsLayout : LinearLayout? = null

    private var edtEmpIdentifier: TextInputEditText? = null
    private var edtStoreNumber: TextInputEditText? = null
    private var edtCity: TextInputEditText? = null
    private var tiCity: TextInputLayout? = null
    private var edtState: TextInputEditText? = null
    private var tiState: TextInputLayout? = null
    private var edtReferredName: TextInputEditText? = null
    private var edtGEAcNumber: TextInputEditText? = null
    private var edtCustomerType: TextInputEditText? = null
    private var edtCustomerName: TextInputEditText? = null
    private var chkAllowSms: CheckBox? = null
    private var imageSmsInfo: ImageView? = null
    private var countrySpinner: AutoCompleteTextView? = null
    /**
     * Fixed at 2, so onCreate always fetches sign-up field values before the profile. initViews
     * always shows the template-two layout with customer-location hints.
     */
    private val templateId = 2
    private var imgProfileArrow: ImageView? = null
    private var imgAddDetailsArrow: ImageView? = null
    private var imgPrivacySettingsArrow: ImageView? = null
    private var llProfile: LinearLayout? = null
    private var llAdditionalDetails: LinearLayout? = null
    private var llTermsAndConditions: LinearLayout? = null

    /**
     * The Profile from the last successful getProfile. submitProfile changes this same instance
     * and sends it. While it is null, saving sends nothing and shows no alert.
     */
    private var profile: GEProfileResponse.Profile? = null
    private var country: String? = null

    /**
     * The order matters. The toolbar must exist before the drawer toggle is built on it. getPref
     * must run before the fetches because they read AppConstant.GEOrgId. initViews must run before
     * the fetches so displayProfile finds bound views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.geprofile_activity_main)
        initToolBar()
        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // to add toggle in drawer layout
        drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        // The toggle links the drawer to the toolbar icon. syncState then sets the indicator to
        // match the drawer's current open or closed state.
        mDrawerToggle = object : ActionBarDrawerToggle(
            this, drawerLayout,
            mToolbar,
            R.string.open,
            R.string.close
        ) {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
            }

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
            }
        }
        drawerLayout?.addDrawerListener(mDrawerToggle!!)
        mDrawerToggle!!.syncState()
        countryArray_Name = resources.getStringArray(R.array.Country)
        getPref()
        initViewModel()
        initViews()
        if (templateId == 2)
            getCustomerTypeList()
        else
            getProfile(null)
    }

    /**
     * Writes into the shared AppConstant.GEOrgId rather than a field here. getCustomerTypeList and
     * getProfile send that value, so this must run before either of them.
     */
    private fun getPref() {
        AppConstant.GEOrgId = AppSharedPreference.readString(this, "org_id", "").toString()
    }

    /**
     * The toolbar's own title is cleared, both before and after it becomes the support action bar.
     * The visible heading comes from the separate toolbar_title TextView. Tapping the navigation
     * icon finishes the activity.
     */
    private fun initToolBar() {
        mToolbar = findViewById<View>(R.id.toolbar) as Toolbar
        mToolbar!!.title = ""
        setSupportActionBar(mToolbar)
        mToolbar!!.title = ""
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        // The !! makes setup throw if the layout has no toolbar_title view.
        val tv = findViewById<TextView>(R.id.toolbar_title)!!
        tv.text = "Profile"
        mToolbar!!.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                this@GeProfileActivity.finish()
            }
        })
    }

    /**
     * With true, locks the drawer closed, hides the drawer indicator and shows a back arrow routed
     * to onBackPressed. With false, it reverses each of those steps and drops the listener.
     */
    private fun enableViews(enable: Boolean) {
        if (enable) { // lock the navigation drawer and show back button in ActionBar
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            mDrawerToggle!!.setDrawerIndicatorEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            if (!mToolBarNavigationListenerIsRegistered) {
                mDrawerToggle!!.setToolbarNavigationClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        onBackPressed()
                    }
                })
                mToolBarNavigationListenerIsRegistered = true
            }
        } else { // remove back button in ActionBar and unlock the navigation drawer
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            mDrawerToggle!!.setDrawerIndicatorEnabled(true)
            mDrawerToggle!!.setToolbarNavigationClickListener(null)
            mToolBarNavigationListenerIsRegistered = false
        }
    }

    /**
     * Binds the form views and the drawer header views, the latter from header index 0 of the
     * NavigationView. It wires the click, check and text listeners, sets the read-only fields and
     * builds the two link texts. It ends with the arrows in their expanded orientation.
     */
    private fun initViews() {
        tiCity = findViewById<TextInputLayout>(R.id.ti_city)
        tiState = findViewById<TextInputLayout>(R.id.ti_state)
        llTemplateOne = findViewById<LinearLayout>(R.id.ll_template_one)
        llTemplateTwo = findViewById<LinearLayout>(R.id.ll_template_two)
        edtFirstName = findViewById<TextInputEditText>(R.id.edt_first_name)
        edtLastName = findViewById<TextInputEditText>(R.id.edt_last_name)
        edtUserName = findViewById<TextInputEditText>(R.id.edt_user_name)
        edtMail = findViewById<TextInputEditText>(R.id.edt_email)
        edtSecondaryMail = findViewById<TextInputEditText>(R.id.edt_email_secondary)
        edtCompany = findViewById<TextInputEditText>(R.id.edt_company)
        edtEmpIdentifier = findViewById<TextInputEditText>(R.id.edt_emp_identifier)
        edtStoreNumber = findViewById<TextInputEditText>(R.id.edt_store_number)
        edtCity = findViewById<TextInputEditText>(R.id.edt_city)
        edtState = findViewById<TextInputEditText>(R.id.edt_state)
        edtPhoneNumber = findViewById<TextInputEditText>(R.id.edt_phone_num)
        edtReferredName = findViewById<TextInputEditText>(R.id.edt_referred_name)
        edtCustomerType = findViewById<TextInputEditText>(R.id.edt_customer_type)
        edtCustomerName = findViewById<TextInputEditText>(R.id.edt_customer_name)
        edtGEAcNumber = findViewById<TextInputEditText>(R.id.edt_ac_number)
        btnSubmit = findViewById<Button>(R.id.btn_signup)
        chkTermsAndCondition = findViewById<CheckBox>(R.id.chk_ge_term_conditions)
        txtTermsAndConditions = findViewById<TextView>(R.id.txt_ge_term_conditions)
        txtSms = findViewById<TextView>(R.id.txt_sms)
        llSmsLayout = findViewById<LinearLayout>(R.id.ll_sms)
        chkAllowSms = findViewById<CheckBox>(R.id.chk_sms)
        imageSmsInfo = findViewById(R.id.image_smsinfo)
        // The watcher is attached before any text is loaded. When displayProfile later sets a
        // stored phone number, afterTextChanged fires and the SMS row appears.
        edtPhoneNumber?.addTextChangedListener(mTextWatcher)
        countrySpinner = findViewById<AutoCompleteTextView>(R.id.spinner_country)
        llProfile = findViewById(R.id.ll_profile)
        llAdditionalDetails = findViewById(R.id.ll_additional_details)
        llTermsAndConditions = findViewById(R.id.ll_ge_term_conditions)
        imgProfileArrow = findViewById(R.id.img_profile_arrow)
        imgAddDetailsArrow = findViewById(R.id.img_add_details_arrow)
        imgPrivacySettingsArrow = findViewById(R.id.img_tc_arrow)
        navigationView = findViewById(R.id.nav_view)
        val headerView = navigationView?.getHeaderView(0)
        imgProfile = headerView?.findViewById(R.id.img_user)
        imgUserLetter = headerView?.findViewById(R.id.img_user_letter)
        txtName = headerView?.findViewById(R.id.txt_name)
        txtEmail = headerView?.findViewById(R.id.txt_user_email)
        txtFirstName = headerView?.findViewById(R.id.txt_first_name)
        txtLastName = headerView?.findViewById(R.id.txt_last_name)
        txtUserName = headerView?.findViewById(R.id.txt_user_name)
        // All three arrows route to this activity's onClick, which tells them apart by view id.
        imgProfileArrow!!.setOnClickListener(this)
        imgAddDetailsArrow!!.setOnClickListener(this)
        imgPrivacySettingsArrow!!.setOnClickListener(this)
        val changePass = headerView?.findViewById<TextView>(R.id.txt_change_password)
        val content = "Change Password"
        val u = SpannableString(content)
        u.setSpan(UnderlineSpan(), 0, u.length, 0)
        changePass?.text = u
        // The user id and portal URL are read once here and captured by the click handler. The
        // dialog hands them back unchanged to onChangePasswordSubmitClick.
        val userId: String = AppSharedPreference.readString(this, "user_id", "").toString()
        val portalUrl: String = AppSharedPreference.readString(this, "portal_url", "").toString()
        changePass?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ChangePasswordDialog(
                    this@GeProfileActivity,
                    this@GeProfileActivity,
                    portalUrl,
                    userId
                ).show()
            }
        })

        // The remaining fields are disabled and given TYPE_NULL, so no keyboard opens for them.
        // submitProfile still sends their text back, so the server receives what displayProfile
        // loaded.
        edtMail?.isEnabled = false
        edtMail?.inputType = InputType.TYPE_NULL
        edtEmpIdentifier?.isEnabled = false
        edtEmpIdentifier?.inputType = InputType.TYPE_NULL
        edtStoreNumber?.isEnabled = false
        edtStoreNumber?.inputType = InputType.TYPE_NULL
        edtCity?.isEnabled = false
        edtCity?.inputType = InputType.TYPE_NULL
        edtState?.isEnabled = false
        edtState?.inputType = InputType.TYPE_NULL
        edtReferredName?.isEnabled = false
        edtReferredName?.inputType = InputType.TYPE_NULL
        edtCustomerType?.isEnabled = false
        edtCustomerType?.inputType = InputType.TYPE_NULL
        edtCustomerName?.isEnabled = false
        edtCustomerName?.inputType = InputType.TYPE_NULL

        // Replaces the btn_signup lookup made above. Only btn_save gets a click listener, and it
        // starts the read-validate-submit chain.
        btnSubmit = findViewById<Button>(R.id.btn_save)
        btnSubmit!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {

                profileSubmitClick()
            }
        })

        // TermsAndCondition
        chkTermsAndCondition!!.setEnabled(false)
        chkTermsAndCondition!!.isChecked = true
        chkTermsAndCondition!!.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    // isPressed is true only for a user tap. A checked state set from code
                    // therefore leaves the flag alone.
                    if(buttonView.isPressed)
                    isTermsAndCondition = isChecked
                }
            })
        // SMS
        chkAllowSms!!.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // Same guard as for the terms box. The isChecked assignment in displayProfile does
                // not come back through here as a user choice.
                if(buttonView.isPressed)
                isAllowSms = isChecked
            }
        })
        imageSmsInfo!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                GeSmsInfoDescDialog(this@GeProfileActivity).show()
            }
        })
        // The picker shows the R.array.Country names in array order. displayProfile looks a
        // country up by index in countryArray_Name and reads that index from this adapter, so both
        // must keep the same order.
        val adapter: ArrayAdapter<String> = ArrayAdapter(this,R.layout.customer_type_down_menu_popup_item,countryArray_Name)
        countrySpinner?.setAdapter(adapter)
        // With templateId fixed at 2, this branch always runs. It shows the template-two block and
        // relabels the city and state fields for a customer location.
        if(templateId == 2) {
            llTemplateTwo?.visibility = View.VISIBLE
            llTemplateOne?.visibility = View.GONE
            tiCity?.hint = "City of Customer Location"
            tiState?.hint = "State of Customer Location"
        }
        else {
        llTemplateTwo?.visibility = View.GONE
        llTemplateOne?.visibility = View.VISIBLE
            tiCity?.hint = "City of Store"
            tiState?.hint = "State of Store"
        }
        // The markup holds two anchors. setTextViewHTML swaps each URLSpan for a ClickableSpan by
        // its position, so taps open preference URLs, and the hrefs in this markup are never
        // opened.
        val sbt = "I agree to the <a class=\"acme-link\" href= target=\"_blank\"> Acme </a>"+" and "+"<a class=\"examplesoft-link\" href= target=\"_blank\"> Examplesoft </a>"+ " Terms & Conditions"
        setTextViewHTML(txtTermsAndConditions, sbt)
        // The "ge_allow_to_sms" preference is placed in the markup here. The click handler reads
        // the same key again at tap time, and that later read decides what opens.
        val phoneAgree = AppSharedPreference.readString(this, "ge_allow_to_sms", "")
        var sbtPhoneAgree = "I agree to receive <a href=$phoneAgree target=\"_blank\"> SMS </a> messages on my phone"
        if (phoneAgree != null && phoneAgree.equals("",true))
            sbtPhoneAgree = "I agree to receive <a href=$phoneAgree target=\"_blank\"> SMS </a> messages on my phone"
        setTextViewHTMLPhone(txtSms, sbtPhoneAgree)
        // The arrows start rotated to the expanded angle, matching the three expand flags that
        // start true.
        animateExpand(imgProfileArrow)
        animateExpand(imgAddDetailsArrow)
        animateExpand(imgPrivacySettingsArrow)
    }

    /**
     * Copies the current form text into fields. Through ?. and toString, a missing view yields the
     * text "null" rather than null, so validateInputs can use !! on these values.
     */
    private fun profileSubmitClick() {
        firstName = edtFirstName?.text.toString()
        lastName = edtLastName?.text.toString()
        userName = edtUserName?.text.toString()
        email = edtMail?.text.toString()
        secondaryEmail = edtSecondaryMail?.text.toString()
        company = edtCompany?.text.toString()
        country = countrySpinner?.text.toString()
        validateInputs()
    }

    private fun validateInputs() {
        if (firstName!!.trim { it <= ' ' } == "") {
            showAlert("Please enter first name")
        } else if (lastName!!.trim { it <= ' ' } == "") {
            showAlert("Please enter last name")
        } else if (userName!!.trim { it <= ' ' } == "") {
            showAlert("Please enter user name")
        } else if (email!!.trim { it <= ' ' } == "") {
            showAlert("Please enter email")
        } else if (!Utils.isEmailValid(email!!)) {
            showAlert("Please enter valid email")
        } else if (!secondaryEmail.equals("",true) && !secondaryEmail?.let { Utils.isEmailValid(it) }!!) {
            showAlert("Please enter valid email")
        } else if (email.equals(secondaryEmail,true)) {
            showAlert("Primary and Secondary email should not be same")
        } else if (userName.equals(secondaryEmail,true)) {
            showAlert("Username and Secondary email should not be same")
        } else {
            submitProfile()
        }
    }

    /**
     * Writes the form values onto the stored profile object, not a copy, and sends it. If no
     * profile has loaded, every ?. assignment is skipped and saveProfile ignores the null.
     */
    private fun submitProfile() {
        profile?.firstName = firstName
        profile?.lastName = lastName
        profile?.userName = userName
        profile?.email = email
        profile?.secondaryEmail = secondaryEmail
        profile?.company = company
        profile?.country = country
        profile?.termsAndCondition = 1
        profile?.stateOfStore = edtState?.text.toString()
        profile?.cityOfStore = edtCity?.text.toString()
        profile?.egAppliancesAccountNumber = edtGEAcNumber?.text.toString()
        profile?.referred = edtReferredName?.text.toString()
        profile?.phone = edtPhoneNumber?.text.toString()
        profile?.customerType = edtCustomerType?.text.toString()
        profile?.customerName = edtCustomerName?.text.toString()
        profile?.empIdentifier = edtEmpIdentifier?.text.toString()
        profile?.storeNumber = edtStoreNumber?.text.toString()
        profile?.acceptReceiveSMS = isAllowSms
        profile?.mobileTemplate = ""
        saveProfile(profile)
    }

    /**
     * Shows a plain dialog titled Alert with an OK button that only closes it. validateInputs uses
     * it for its messages.
     */
    fun showAlert(msg:String?) {

        val alertDialog = AlertDialog.Builder(
            this
        )
        alertDialog.setTitle("Alert")
        alertDialog.setMessage(msg)
        alertDialog.setPositiveButton(resources.getString(R.string.ok),
            DialogInterface.OnClickListener { dialog, which -> })
        alertDialog.show()

    }

    /**
     * Chooses the reply to a save. A status of "true", in any case, shows a success dialog whose
     * OK calls afterUpdate. "-1" and "-2" get email-in-use messages. "-3" or error code "79" gets
     * the user-name message. Any other status maps the error code to a message. For example,
     * status "false" with code "89" reports a secondary email already in use.
     */
    private fun showAlert(
        status: String?,
        errorCode: String?
    ) {
        // toBoolean accepts only "true", ignoring case. A null status fails the == true test and
        // falls through to the error branches.
        if (status?.toBoolean() == true) {
            // Any exception while building or showing the success dialog is dropped without a
            // message.
            try {
                val builder = AlertDialog.Builder(this)
                builder.setCancelable(false)
                builder.setTitle(resources.getString(R.string.updated))
                builder.setMessage(resources.getString(R.string.profile_updated_successfully))
                builder.setIcon(R.drawable.tick)
                builder.setPositiveButton(resources.getString(R.string.ok),
                    DialogInterface.OnClickListener { dialog, which ->
                        afterUpdate("success")
                    })
                builder.show()
            } catch (e: Exception) {
            }
        } else {
            // A null status is not equal to "-1" or "-2", so it enters this branch and is judged
            // by errorCode alone.
            if (!status.equals("-1", true) && !status.equals("-2", true)) {
                if (status.equals("-3",true) || errorCode.equals("79",true)) {
                    val eAlert = "The User name entered is already in use. Please enter a different one"
                    val eBuilder = AlertDialog.Builder(this)
                    eBuilder.setCancelable(false)
                    eBuilder.setTitle(resources.getString(R.string.msg_failed))
                    eBuilder.setMessage(eAlert)
                    eBuilder.setPositiveButton(resources.getString(R.string.ok),
                        DialogInterface.OnClickListener { dialog, which ->

                        })
                    eBuilder.show()
                } else {
                    var alert: String? = null
                    val builder = AlertDialog.Builder(this)
                    builder.setCancelable(false)
                    builder.setTitle(resources.getString(R.string.msg_failed))
                    // The error code picks the message. A code with no match falls back to the
                    // msg_failed string.
                    if (errorCode.equals("89",true)) {
                        alert = "The secondary email address entered is already in use. Please enter a different one."
                    } else if (errorCode.equals("86",true)) {
                        alert = "InvalidPrimaryEmail"
                    } else if (errorCode.equals("87",true)) {
                        alert = "InvalidSecondaryEmail"
                    } else if (errorCode.equals("79",true)) {
                        alert = "The email address entered is already in use. Please enter a different one."
                    } else if (errorCode.equals("119",true)) {
                        alert = "PrimaryandSecondaryEmailShouldNotBeSame"
                    } else if (errorCode.equals("120",true)) {
                        alert = "UserNameandSecondaryEmailShouldNotBeSame"
                    } else if (errorCode.equals("121",true)) {
                        alert = "UserNameandPrimaryEmailShouldNotBeSame"
                    } else {
                        alert = resources.getString(R.string.msg_failed)
                    }
                    builder.setMessage(alert)
                    builder.setPositiveButton(resources.getString(R.string.ok),
                        DialogInterface.OnClickListener { dialog, which ->

                        })
                    builder.show()
                }
            } else {
                var alert: String? = null
                val builder = AlertDialog.Builder(this)
                builder.setCancelable(false)
                builder.setTitle("Alert")
                if (status.equals("-1",true)) {
                    alert = "Primary Email is already in use, please try with a different email id"
                } else if (status.equals("-2",true)) {
                    alert = "Secondary Email is already in use. Please try with a different email id"
                } else if (status.equals("-3",true) || errorCode.equals("79",true)) {
                    alert =
                        "The User name entered is already in use. Please enter a different one"
                } else {
                    alert = "Server problem, not able to change profile!"
                }
                builder.setMessage(alert)
                builder.setPositiveButton(resources.getString(R.string.ok),
                    DialogInterface.OnClickListener { dialog, which ->

                    })
                builder.show()
            }
        }
    }

    /**
     * Turns every URLSpan in the parsed HTML into a span that opens the stored SMS URL.
     * LinkMovementMethod is required, or the text view never passes taps to the spans.
     */
    protected fun setTextViewHTMLPhone(text: TextView?, html: String?) {
        val sequence = Html.fromHtml(html)
        val strBuilder = SpannableStringBuilder(sequence)
        val urls = strBuilder.getSpans(
            0,
            sequence.length,
            URLSpan::class.java
        )
        for (span in urls) {
            makeLinkSMSClickable(strBuilder, span)
        }
        text?.text = strBuilder
        text?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The new span copies the old span's start, end and flags so that it covers exactly the same
     * text. Removing the URLSpan leaves the new span as the only click handler there.
     */
    protected fun makeLinkSMSClickable(
        strBuilder: SpannableStringBuilder,
        span: URLSpan?
    ) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                try {
                    // The preference is read at tap time, so a value saved after setup is used. A
                    // null value, an empty value or the text "null" shows a toast instead of
                    // starting a view intent.
                    val url = AppSharedPreference.readString(this@GeProfileActivity, "ge_allow_to_sms", "")
                    if (url != null && !url.equals("",true) && !url.equals("null",true)) {
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(i)
                    } else
                        Toast.makeText(this@GeProfileActivity, "Url not supported", Toast.LENGTH_SHORT).show()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }

    /**
     * Numbers the URLSpans in the order getSpans returns them and passes each index to
     * makeLinkClickable. Only indexes 0 and 1 get a handler, so any third anchor keeps its
     * URLSpan.
     */
    protected fun setTextViewHTML(text: TextView?, html: String?) {
        val sequence = Html.fromHtml(html)
        val strBuilder = SpannableStringBuilder(sequence)
        val urls = strBuilder.getSpans(
            0,
            sequence.length,
            URLSpan::class.java
        )
        var count = 0
        for (span in urls) {
            if (count == 0) {
                makeLinkClickable(count, strBuilder, span)
            } else {
                makeLinkClickable(count, strBuilder, span)
            }
            count++

        }
        text?.text = strBuilder
        text?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Index 0 opens the "ge_privacy_policy" preference and index 1 opens "ge_tc". Any other index
     * leaves the URLSpan as it is. Only a null value shows the toast. Any other value goes to
     * Uri.parse and startActivity, and an exception there is caught and printed.
     */
    protected fun makeLinkClickable(
        position: Int, strBuilder: SpannableStringBuilder,
        span: URLSpan?
    ) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)

        if (position == 0) {
            val clickable: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    try {
                        val url = AppSharedPreference.readString(this@GeProfileActivity, "ge_privacy_policy", "")
                        if (url != null) {
                            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(i)
                        } else
                            Toast.makeText(this@GeProfileActivity, "Url not supported", Toast.LENGTH_SHORT).show()
                    } catch (e: java.lang.Exception) {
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
                        val url = AppSharedPreference.readString(this@GeProfileActivity, "ge_tc", "")
                        if (url != null) {
                            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(i)
                        } else
                            Toast.makeText(this@GeProfileActivity, "Url not supported", Toast.LENGTH_SHORT).show()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
            strBuilder.setSpan(clickable, start, end, flags)
            strBuilder.removeSpan(span)
        }
    }

    /**
     * Keeps the profile for later saving and fills both the form and the drawer header. Each field
     * is set only when its value is non-null and not the text "null" in any case, so such values
     * leave the field unchanged. The header name is first + " " + last: a missing first name with
     * last name "Lee" gives " Lee".
     */
    fun displayProfile(profile: GEProfileResponse.Profile?) {
        this.profile = profile
        var name = ""
        if (profile?.firstName != null && !profile.firstName.equals("null",true)) {
            edtFirstName?.setText(profile.firstName)
            txtFirstName?.text = profile.firstName
            name = profile.firstName ?: ""
        }
        if (profile?.lastName != null && !profile.lastName.equals("null",true)) {
            edtLastName?.setText(profile.lastName)
            txtLastName?.text = profile.lastName
            name += " " + profile.lastName
        }
        if (profile?.userName != null && !profile.userName.equals("null",true)) {
            edtUserName?.setText(profile.userName)
            txtUserName?.text = profile.userName
        }
        if (profile?.email != null && !profile.email.equals("null",true)) {
            edtMail?.setText(profile.email)
            txtEmail?.text = profile.email
        }
        // A null acceptReceiveSMS counts as false. The flag is set before the checkbox, and the
        // isPressed guard keeps the checkbox listener from changing it again.
        isAllowSms = profile?.acceptReceiveSMS == true
        chkAllowSms!!.isChecked = isAllowSms
        txtName?.text = name
        if (profile?.storeNumber != null && !profile.storeNumber.equals("null",true))
            edtStoreNumber?.setText(profile.storeNumber)
        if (profile?.phone != null && !profile.phone.equals("null",true))
            edtPhoneNumber?.setText(profile.phone)
        if (profile?.referred != null && !profile.referred.equals("null",true))
            edtReferredName?.setText(profile.referred)
        if (profile?.egAppliancesAccountNumber != null && !profile.egAppliancesAccountNumber.equals("null",true))
            edtGEAcNumber?.setText(profile.egAppliancesAccountNumber)
        if (profile?.referred != null && !profile.referred.equals("null",true))
            edtReferredName?.setText(profile.referred)
        if (profile?.cityOfStore != null && !profile.cityOfStore.equals("null",true))
            edtCity?.setText(profile.cityOfStore)
        if (profile?.stateOfStore != null && !profile.stateOfStore.equals("null",true))
            edtState?.setText(profile.stateOfStore)
        if (profile?.empIdentifier != null && !profile.empIdentifier.equals("null",true))
            edtEmpIdentifier?.setText(profile.empIdentifier)
        if (profile?.customerName != null && !profile.customerName.equals("null",true))
            edtCustomerName?.setText(profile.customerName)
        if (profile?.customerType != null && !profile.customerType.equals("null",true))
            edtCustomerType?.setText(profile.customerType)

        if (profile?.company != null && !profile.company.equals("null",true))
            edtCompany?.setText(profile.company)
        if (profile?.secondaryEmail != null && !profile.secondaryEmail.equals("null",true))
            edtSecondaryMail?.setText(profile.secondaryEmail)
        if (profile?.company != null && !profile.company.equals("null",true))
            edtCompany?.setText(profile.company)
        // Matches the stored country against the array, ignoring case, and keeps the last index
        // that matches. If the array holds "Canada", a stored "canada" displays as "Canada". An
        // unknown country is shown as stored. Passing false to setText stops the dropdown from
        // filtering or popping up.
        if (profile?.country != null && !profile.country.equals("null",true)) {
            country = profile.country
            var indexCountry = -1
            for (i in countryArray_Name.indices) {
                if (country.equals(countryArray_Name[i],true)) {
                    indexCountry = i
                }
            }
            countrySpinner?.setText(if (indexCountry >= 0) countrySpinner?.adapter?.getItem(indexCountry).toString() else country, false)
        }
        // Capitalises the first letter of each name for the initials fallback. For example, "ann"
        // becomes "Ann", and empty or null names stay as they are.
        var fName = profile?.firstName
        if (fName != null && fName.isNotEmpty())
            fName = fName.substring(0, 1).uppercase(Locale.getDefault()) + fName.substring(1)
        var lName = profile?.lastName
        if (lName != null && lName.isNotEmpty())
            lName = lName.substring(0, 1).uppercase(Locale.getDefault()) + lName.substring(1)
        // Loads the avatar as a circle with Glide, skipping the memory cache so a cached image is
        // not reused for the same URL. The image view is shown at once. If the load fails, the
        // listener hides it and draws the initials. Returning false lets Glide go on with its
        // normal handling.
        val imageUrl = profile?.avatarImage
        if (imageUrl != null && imageUrl.isNotEmpty()) {
            Glide.with(this).load(imageUrl).apply(
                RequestOptions.circleCropTransform().dontAnimate()
                    .skipMemoryCache(true)
            ).listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any, target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    imgProfile!!.visibility = View.GONE
                    setProfileName(fName, lName, imgUserLetter)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?, model: Any?,
                    target: Target<Drawable?>?, dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

            }).into(imgProfile!!)
            imgProfile!!.visibility = View.VISIBLE
            imgUserLetter!!.visibility = View.GONE
        } else {
            imgProfile!!.visibility = View.GONE
            setProfileName(fName, lName, imgUserLetter)
        }
    }

    /**
     * Builds a round badge from the initials: "ann" and "lee" give "AL", and a first name alone
     * gives one letter. With no first name, nothing changes and the letter view keeps its previous
     * state.
     */
    private fun setProfileName(
        fName: String?,
        lName: String?,
        imgLetter: ImageView?
    ) {
        if (fName != null && fName.length > 0) {
            var firstAlphabet = fName.substring(0, 1)
            if (lName != null && lName.length > 0) {
                val lastAlphabet = lName.substring(0, 1)
                firstAlphabet = firstAlphabet + lastAlphabet
            }
            val drawable = TextDrawable.builder().buildRound(
                firstAlphabet.uppercase(Locale.getDefault()),
                Color.parseColor("#259DD0")
            )
            imgLetter!!.setImageDrawable(drawable)
            imgLetter.visibility = View.VISIBLE
        }
    }

    /**
     * Routes each section arrow to the toggle for its section. Any other view id is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_profile_arrow -> expandProfileLayout()
            R.id.img_tc_arrow -> expandTCLayout()
            R.id.img_add_details_arrow -> expandAddDetailsLayout()

        }

    }

    /**
     * Flips isProfileExpand, passes llProfile to CRViewUtils.collapse or expand, and rotates the
     * arrow to match. The flag alone decides the direction, so flag, section and arrow stay in
     * step only if every toggle goes through here.
     */
    private fun expandProfileLayout() {
        if (isProfileExpand) {
            isProfileExpand = false
            CRViewUtils.collapse(llProfile)
            animateCollapse(imgProfileArrow)
        } else {
            isProfileExpand = true
            CRViewUtils.expand(llProfile)
            animateExpand(imgProfileArrow)
        }
    }

    /**
     * Same toggle pattern as expandProfileLayout, applied to the additional-details section, its
     * flag and its arrow.
     */
    private fun expandAddDetailsLayout() {
        if (isAddDetailsExpand) {
            isAddDetailsExpand = false
            CRViewUtils.collapse(llAdditionalDetails)
            animateCollapse(imgAddDetailsArrow)
        } else {
            isAddDetailsExpand = true
            CRViewUtils.expand(llAdditionalDetails)
            animateExpand(imgAddDetailsArrow)
        }
    }

    /**
     * Same toggle pattern for the terms section, using imgPrivacySettingsArrow as its arrow.
     */
    private fun expandTCLayout() {
        if (isTCExpand) {
            isTCExpand = false
            CRViewUtils.collapse(llTermsAndConditions)
            animateCollapse(imgPrivacySettingsArrow)
        } else {
            isTCExpand = true
            CRViewUtils.expand(llTermsAndConditions)
            animateExpand(imgPrivacySettingsArrow)
        }
    }

    /**
     * Rotates the arrow from 360 to 180 degrees about its centre over 300 ms, easing out.
     * fillAfter keeps the final angle, so the arrow stays flipped after the animation ends.
     */
    private fun animateExpand(view: View?) {
        val animationSet = AnimationSet(true)
        animationSet.interpolator = DecelerateInterpolator()
        animationSet.fillAfter = true
        animationSet.isFillEnabled = true
        val animatedRotate = RotateAnimation(
            360f,
            180f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        animatedRotate.duration = 300
        animatedRotate.fillAfter = true
        animationSet.addAnimation(animatedRotate)
        view!!.startAnimation(animationSet)
    }

    /**
     * The reverse of animateExpand, from 180 to 360 degrees with the same pivot, timing and fill.
     * The arrow ends back at its resting angle.
     */
    private fun animateCollapse(view: View?) {
        val animationSet = AnimationSet(true)
        animationSet.interpolator = DecelerateInterpolator()
        animationSet.fillAfter = true
        animationSet.isFillEnabled = true
        val animatedRotate = RotateAnimation(
            180f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        animatedRotate.duration = 300
        animatedRotate.fillAfter = true
        animationSet.addAnimation(animatedRotate)
        view!!.startAnimation(animationSet)
    }

    /**
     * Removes focus from the editable and read-only form fields. afterUpdate calls it after a
     * successful save.
     */
    private fun clearFocus() {
        edtCustomerName?.clearFocus()
        edtGEAcNumber?.clearFocus()
        edtEmpIdentifier?.clearFocus()
        edtSecondaryMail?.clearFocus()
        edtCompany?.clearFocus()
        edtFirstName?.clearFocus()
        edtLastName?.clearFocus()
        edtUserName?.clearFocus()
        edtMail?.clearFocus()
        edtPhoneNumber?.clearFocus()
    }

    /**
     * Sends a blocking GET and streams the reply into the SAX handler, so it must run off the main
     * thread; here it is called only from doInBackground. Errors do not propagate: each catch sets
     * connectionFailureFlag. A URL that is neither http nor https fails the HttpURLConnection cast
     * and lands in the general catch.
     */
    fun setHandler(
        handler: ContentHandler?,
        baseurl: String?
    ) {
        try {
            val url = URL(baseurl)
            val spf = SAXParserFactory.newInstance()
            val sp = spf.newSAXParser()
            val reader = sp.getXMLReader()
            reader.setContentHandler(handler)
            // external entities in the response are never resolved
            reader.setEntityResolver { _, _ -> InputSource(StringReader("")) }
            val conn: URLConnection
            val protocol = url.protocol

            if (protocol.lowercase(Locale.getDefault()) == "https") {
                conn =
                    url.openConnection() as HttpsURLConnection
            } else {

                conn = url.openConnection() as HttpURLConnection
            }

            // Reading inputStream is what sends the request and waits for the response.
            val iStream = conn.inputStream
            try {
                val `is` = InputSource(iStream)
                // Tells the parser to read the response bytes as UTF-8.
                `is`.setEncoding("UTF-8")
                reader.parse(`is`)
            } finally {
                // The stream is closed and the connection released even when parsing throws.
                // HttpsURLConnection extends HttpURLConnection, so the cast holds for both
                // protocols.
                iStream.close()
                (conn as HttpURLConnection).disconnect()
            }
        } catch (e: SocketTimeoutException) {
            connectionFailureFlag = true
            e.printStackTrace()
        } catch (e: IOException) {
            connectionFailureFlag = true
            e.printStackTrace()
        } catch (e: SAXException) {
            connectionFailureFlag = true
            e.printStackTrace()
        } catch (e: java.lang.Exception) {
            connectionFailureFlag = true
            e.printStackTrace()
        }
    }

    /**
     * Builds the change-password request by appending a fixed path and query straight to
     * portalUrl, so portalUrl must already end with the path separator. It then starts a new
     * ChangePasswordCall on that URL.
     */
    override fun onChangePasswordSubmitClick(
        portalUrl: String?,
        userId: String?,
        currentPassword: String,
        newPassword: String
    ) {
        val dataFields = JSONObject()
        // The dialog hands both passwords on URL-encoded already; the stored one is kept raw.
        val url = "${portalUrl}v5_2/apibridge.asmx/changepassword?userid=$userId&currentpassword=$currentPassword&newpassword=$newPassword"
        // Keeps the readable form for later storage. For example, "a%21b" is stored as "a!b".
        password = URLDecoder.decode(newPassword, "UTF-8")
        // the request URL carries the passwords, so only the endpoint is logged
        CRLog.info("ChangePassword_", " ${portalUrl}v5_2/apibridge.asmx/changepassword?userid=$userId")
        changePasswordCall = ChangePasswordCall()
        changePasswordCall!!.execute(url)
    }

    /**
     * An inner class, so it can reach the activity's fields and dialogs. A true result means
     * failure: the request or the parse did not complete.
     */
    private inner class ChangePasswordCall : AsyncTask<String, Int, Boolean>() {
        override fun onPreExecute() {
            showDialog()
        }

        /**
         * Clears the failure flag before each attempt, so an earlier failure does not carry over.
         * The returned flag comes from setHandler, and false means the reply was fetched and
         * parsed.
         */
        override fun doInBackground(vararg strings: String): Boolean? {
            try {
                val changePassHandler: ContentHandler = ChangePasswordXMLHandler()
                connectionFailureFlag = false
                setHandler(
                    changePassHandler,
                    strings[0]
                )
            } catch (e: java.lang.Exception) {
                connectionFailureFlag = true
                changePasswordCall?.cancel(true)
                e.printStackTrace()
            }
            return connectionFailureFlag
        }

        override fun onProgressUpdate(vararg values: Int?) {
        }

        /**
         * Closes the busy dialog first. On a completed call, it compares
         * ChangePasswordXMLHandler.result with the R.string.ok text, ignoring case. A match saves
         * the new password under "user_password" and confirms. Any other result reports a wrong
         * current password. A failed call shows the connection message.
         */
        override fun onPostExecute(result: Boolean?) {
            dismissDialog()
            if (!result!!) {
                if (ChangePasswordXMLHandler.result.equals(
                        getString(R.string.ok),
                        true
                    )
                ) {
                    AppSharedPreference.writeString(
                        this@GeProfileActivity,
                        "user_password",
                        password
                    )
                    Config.showAlertDialog(
                        this@GeProfileActivity,
                        getString(R.string.change_password),
                        getString(R.string.password_successfully_changed),
                        R.drawable.success,
                        true,
                        false,
                        getString(R.string.ok),
                        null,
                        null,
                        null
                    )
                } else {
                    Config.showAlertDialog(
                        this@GeProfileActivity,
                        getString(R.string.msg_failed),
                        getString(R.string.current_password_err_msg),
                        R.drawable.unsuccess,
                        true,
                        false,
                        getString(R.string.try_again),
                        null,
                        null,
                        null
                    )
                }
            } else {
                Config.showAlertDialog(
                    this@GeProfileActivity,
                    getString(R.string.msg_failed),
                    "Unable to change password. Please check your connection and try again.",
                    R.drawable.unsuccess,
                    true,
                    false,
                    getString(R.string.try_again),
                    null,
                    null,
                    null
                )
            }
        }

    }


    /**
     * Gets a fresh dialog from AlertUtils on every call and replaces the previous reference. It is
     * shown only while the activity is not finishing. The !! makes this throw if getDialog returns
     * null.
     */
    private fun showDialog() {
        dialog = AlertUtils.getDialog(this)
        if (dialog?.isShowing!! == false && !isFinishing) {
            dialog!!.show()
        }
    }

    /**
     * Hides the most recent dialog from showDialog if it is showing. A dialog replaced earlier is
     * no longer reachable from here.
     */
    private fun dismissDialog() {
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
    }

    /**
     * Kotlin sets up property initialisers when the activity is constructed, before onCreate. This
     * watcher therefore already exists when initViews attaches it. An empty phone field hides the
     * SMS row, and any text shows it.
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            val getPhoneNumber = edtPhoneNumber?.text.toString()
            if (!getPhoneNumber.equals("", true))
                llSmsLayout?.visibility = View.VISIBLE
            else
                llSmsLayout?.visibility = View.GONE
        }
    }

    /**
     * Must run before getCustomerTypeList and getProfile, which use the lateinit viewModel.
     * ViewModelProvider keyed on this activity returns the same instance across configuration
     * changes.
     */
    private fun initViewModel() {
        viewModel =
            ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            ).get(GEAcademyViewModel::class.java)
    }

    /**
     * Fetches the sign-up field values for AppConstant.GEOrgId and, on success, passes the result
     * list to getProfile. On an error, or a null response, it shows an error alert with the code,
     * and the profile is never requested.
     */
    private fun getCustomerTypeList() {
        showDialog()
        viewModel.getSignUpFieldValues(AppConstant.GEOrgId)
            .observe(this, Observer { response: GESignUpFieldResponse? ->
                if (response != null && response.hasErrors == false) {
                    dismissDialog()
                    val customerTypeList: List<GESignUpFieldResponse.Result?>? =
                        response.result
                    getProfile(customerTypeList)
                } else {
                    dismissDialog()
                    AlertUtils.showErrorAlert(this,response?.code)
                }
            })
    }

    /**
     * Fetches the profile for the org and portal ids in AppConstant. For each list entry whose
     * value matches the profile's customerType, ignoring case, it copies that entry's spelling and
     * id onto the profile. For example, "dealer" against an entry "Dealer" with id 7 becomes
     * "Dealer" with customerTypeId 7. A null or empty list skips the matching.
     */
    private fun getProfile(customerTypeList: List<GESignUpFieldResponse.Result?>?) {

        showDialog()
        viewModel.getProfile(AppConstant.GEOrgId,AppConstant.GEPortalId)
            .observe(this, Observer { response: GEProfileResponse? ->
                if (response != null && response.hasErrors == false) {
                    dismissDialog()
                    val profile: GEProfileResponse.Profile? = response.result
                    if(customerTypeList != null && customerTypeList.size > 0) {
                        val customerTypeIds = 0 until customerTypeList.size
                        for (i in customerTypeIds) {
                            if (profile?.customerType.equals(customerTypeList[i]?.value,true)) {
                                profile?.customerType = customerTypeList[i]?.value
                                profile?.customerTypeId = customerTypeList[i]?.id
                            }
                        }
                    }
                    displayProfile(profile)
                } else {
                    dismissDialog()
                    AlertUtils.showErrorAlert(this,response?.code)
                }
            })

    }

    /**
     * Sends the profile only when it is non-null, and shows the busy dialog meanwhile. A reply
     * with no errors and a result goes to the status alert. Any other reply shows the error alert
     * with its code.
     */
    private fun saveProfile(profile: GEProfileResponse.Profile?) {
        if (profile != null) {
            showDialog()
            this.viewModel.updateProfile(profile)
                .observe(this) { response: EditProfileSubmitResponse ->
                    dismissDialog()
                    if (response.hasErrors == false && response.result != null) {
                        showAlert(response.result?.status, response.result?.errorCode)
                    } else {
                        AlertUtils.showErrorAlert( this,response.code)
                    }
                }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Runs when the user taps OK on the success dialog, so that no form field keeps focus after
     * the save.
     */
    fun afterUpdate(message: String) {
        // Clear old focus on update
        clearFocus()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        /**
         * Matches 6 to 14 ASCII digits with nothing else. For example, "12345" fails on length,
         * and "123-4567" fails on the dash.
         */
        const val PHONE_NUMBER_REGEX = "^[0-9]{6,14}\$"

    }
}

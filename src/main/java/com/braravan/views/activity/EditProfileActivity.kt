/*
 * Shows and saves the profile of the organization stored under "org_id", then signs in again and
 * reloads the user settings after a successful save. onCreate starts three view-model streams: the
 * profile fills the form and the country spinner, the organization list feeds a spinner whose
 * selection switches orgId, portalUrl, userId and encryptedOrgId and reloads the profile, and
 * DtcSettings controls the privacy-policy row. doSubmit checks the fields locally and posts them,
 * and showAlert turns the returned status into a dialog; pressing OK on the success dialog starts
 * getToken, which ends in getUserSettings and a RESULT_OK finish, or goes through the terms page
 * and tries again. The password change runs on its own path through ChangePasswordDialog and an
 * AsyncTask that reads an XML reply with a SAX handler, sharing connectionFailureFlag and the
 * progress dialog field with the rest of the screen.
 */
package com.braravan.views.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.braravan.R
import com.braravan.adapter.EditProfileOrgFilterAdapter
import com.braravan.changepassword.ChangePasswordXMLHandler
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.common.Config
import com.braravan.databinding.ActivityEditProfileBinding
import com.braravan.db.entity.DtcSettings
import com.braravan.db.entity.Organization
import com.braravan.model.EditProfileResponse
import com.braravan.model.UserSettingsResponse
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.util.Utils
import com.braravan.viewmodel.EditProfileViewModel
import com.braravan.views.dialog.ChangePasswordDialog

import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.URLDecoder

import javax.net.ssl.HttpsURLConnection
import javax.xml.parsers.SAXParserFactory

import org.json.JSONObject
import org.xml.sax.ContentHandler
import org.xml.sax.InputSource
import org.xml.sax.SAXException

/**
 * Implements the dialog's submit callback, so the ChangePasswordDialog built in changePassword
 * reports back through onChangePasswordSubmitClick.
 */
class EditProfileActivity : AppCompatActivity(), ChangePasswordDialog.OnSubmitClickListener {
    lateinit var viewModel: EditProfileViewModel
    private lateinit var binding: ActivityEditProfileBinding
    /**
     * Starts from the stored preference and is replaced whenever the organization spinner selects
     * an entry; the profile submit and the GDPR lookup both send this value.
     */
    private lateinit var orgId: String
    /**
     * Nothing in this class sets it to true; while it is false the company name is checked for
     * special characters and sent, and when true it would be skipped and sent blank.
     */
    private var isPartner = false
    /**
     * Set from the profile's acceptGdpr string and afterwards only by user presses on the
     * checkbox; it is sent unchanged with the submit.
     */
    private var isPrivacyPolicyStatus: Boolean = false
    /**
     * portalUrl, userId and encryptedOrgId are filled from the selected Organization and keep
     * their initial null or empty values until a spinner selection arrives.
     */
    private var portalUrl: String? = null
    private var userId: String? = ""
    /**
     * Shared by showDialog and dismissDialog; each showDialog call replaces it with a fresh
     * instance, so dismissDialog only closes the latest one.
     */
    private var dialog: AlertDialog? = null
    /**
     * Holds the decoded new password until the server confirms the change, and only then is it
     * written to "user_password".
     */
    private var password: String? = null
    private lateinit var dtcSetting: DtcSettings
    private var accessToken: String? = null
    private var encryptedOrgId: String? = ""
    /**
     * Written on the background thread by doInBackground and setHandler, then returned as the task
     * result; true means the request or the parsing failed.
     */
    private var connectionFailureFlag = false
    private var changePasswordCall: ChangePasswordCall? = null
    /**
     * countryName keeps the readable name, and selectedCountryname is the same text with spaces as
     * %20, which is what gets submitted, e.g. "New Zealand" becomes "New%20Zealand".
     */
    private var countryName = ""
    private var  selectedCountryname =""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile)
        binding.lifecycleOwner = this
        // The AndroidViewModelFactory gives the view model the application context, and the same
        // instance is kept across configuration changes.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(
                EditProfileViewModel::class.java
        )
        // The stored org id, or an empty string when none is saved, is used for the first profile
        // load.
        orgId = AppSharedPreference.readString(this, "org_id", "").toString()
        // The profile, organization list and DTC setting requests all start here, each with its
        // own observer, so this code does not set the order in which they answer.
        fillEditProfile(orgId)
        setUpToolBar()
        getOrgList()
        getDtcSetting()
        changePassword()
        binding.epSubmit.setOnClickListener {
            doSubmit()
        }
    }

    private fun setUpToolBar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = ""
        // Not null here, because setSupportActionBar has just installed the toolbar as the action
        // bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun changePassword() {
        // The underline is applied as a span over the whole label so the text reads as a link.
        val content = SpannableString("Change Password")
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        binding.txtChangePassword.text = content
        binding.txtChangePassword.setOnClickListener {
            val listener: ChangePasswordDialog.OnSubmitClickListener = this
            // The dialog gets portalUrl and userId as they are at click time, so a change of
            // organization before the click changes which portal and user the request goes to.
            val dialog = ChangePasswordDialog(listener, binding.root.context, portalUrl, userId)
            dialog.show()
        }
    }

    private fun fillEditProfile(orgId: String) {
        // Each call observes the LiveData returned for that orgId; on success it hides the loader,
        // shows the form and fills it, and otherwise it shows an error alert with the response
        // code.
        viewModel.editProfile(orgId).observe(this, Observer {
            if (it?.hasErrors == false) {
                binding.loader.visibility = View.GONE
                binding.llEditLayout.visibility = View.VISIBLE
                setUpProfile(it)
                setCountryFilter(it)
            } else {
                AlertUtils.showErrorAlert(this, it!!.code)
            }
        })
    }

    private fun getOrgList() {
        // Every emission of the organization list installs a new adapter and listener on the
        // spinner.
        viewModel.getOrgDetails().observe(this, Observer {
            setOrgFilter(it)
        })
    }

    private fun getDtcSetting() {
        // Keeps the latest settings and rebuilds the privacy-policy row on each emission.
        viewModel.getDtcSetting().observe(this, Observer {
            dtcSetting = it!!
            setUpPrivacyPolicy(it)
        })
    }

    private fun setUpProfile(response: EditProfileResponse) {
        // The profile fields need a non-null result.
        val result = response.result!!
        binding.epFirstName.setText(result.firstName)
        binding.epLastName.setText(result.lastName)
        binding.epOrg.setText(result.company)
        binding.epUserName.setText(result.userName)
        binding.epEmail.setText(result.emailId)
        binding.epSecondaryEmail.setText(result.secondaryEmailId)
        // acceptGdpr is used only when it is non-null and non-blank after trimming; toBoolean is
        // then called on the untrimmed text, so "TRUE" gives true and "yes" gives false, and a
        // blank value leaves the earlier flag as it was.
        if(response?.result!!?.acceptGdpr != null
                && response?.result!!?.acceptGdpr?.trim().toString() != ""
                && !response?.result!!?.acceptGdpr?.trim().toString().equals("",ignoreCase = true)){
            isPrivacyPolicyStatus = response?.result!!?.acceptGdpr!!.toBoolean()
        }
        // This is a programmatic change, so the checkbox listener, which reacts only to pressed
        // buttons, leaves the flag alone.
        binding.chkPrivacyPolicy.isChecked = isPrivacyPolicyStatus
    }

    private fun setCountryFilter(response: EditProfileResponse) {
        val country = resources.getStringArray(R.array.Country)
        val adapter = ArrayAdapter(this,
                android.R.layout.simple_spinner_dropdown_item, country)
        binding.epCountry.adapter = adapter
        binding.epCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>, p1: View?, position: Int, id: Long) {
                // Reads the spinner's own selected position instead of the position argument,
                // which holds the same index inside this callback.
                val pos = binding.epCountry.selectedItemPosition
                // "Select country" (a stored country not in the list) keeps the stored country
                countryName = if (pos == 0) response.result?.country ?: "" else country[pos]
                selectedCountryname = countryName.replace(" ", "%20")
            }

            override fun onNothingSelected(p0: AdapterView<*>) {

            }

        }
        // Preselects the stored country; the listener then fills countryName, so a submit without
        // touching the spinner still sends a country.
        binding.epCountry.setSelection(adapter.getPosition(response.result!!.country))
    }

    private fun setOrgFilter(orgList: List<Organization>) {
        binding.spOrganization.adapter = EditProfileOrgFilterAdapter(this, orgList)
        binding.spOrganization.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

            override fun onItemSelected(pView: AdapterView<*>?, v: View?, position: Int, id: Long) {
                // The cast relies on the adapter holding Organization items.
                val org = pView?.getItemAtPosition(position) as Organization
                // All four fields change together, so a later submit, password change or token
                // request goes to the same organization.
                orgId = org.orgId
                encryptedOrgId = org.encryptedOrgId
                portalUrl = org.portalUrl
                userId = org.userId
                // The profile reloads for the new organization while the form stays visible, since
                // the loader is not shown again here.
                fillEditProfile(orgId)
            }

        }

    }

    private fun setUpPrivacyPolicy(dtcSetting: DtcSettings) {
        // A null gdprEnabled counts as disabled because the check compares with true.
        if (dtcSetting.gdprEnabled == true) {
            binding.llPrivacyPolicy.visibility = View.VISIBLE
        } else {
            binding.llPrivacyPolicy.visibility = View.GONE
        }
        val policyStatusText = dtcSetting.privacyPolicyCheckboxText
        setTextViewHTML(binding.txtPrivacyPolicy, policyStatusText)
        // buttonView.isPressed separates a real tap from programmatic isChecked changes such as
        // the one in setUpProfile.
        binding.chkPrivacyPolicy.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                if (isChecked) {
                    isPrivacyPolicyStatus = true
                } else {
                    isPrivacyPolicyStatus = false
                }
            }
        }
    }

    // to show clickable text
    protected fun setTextViewHTML(text: TextView, html: String?) {
        // Parsing the HTML turns anchors into URLSpans, which are then collected and swapped for
        // custom click handlers.
        val sequence = Html.fromHtml(html)
        val strBuilder = SpannableStringBuilder(sequence)
        // The spans are collected over the whole text before the loop starts changing the builder.
        val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in urls) {
            makeLinkClickable(strBuilder, span, html)
        }
        text.text = strBuilder
        text.movementMethod = LinkMovementMethod.getInstance()

    }

    // to make link clickable
    protected fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan, html: String?) {
        // Start, end and flags are read before the URLSpan is removed, because they cannot be
        // looked up afterwards.
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                try {
                    val url = span.url
                    // Opens the link with ACTION_VIEW; any failure, for example no app to handle
                    // the URL, is caught and printed so the tap does nothing.
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(i)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The clickable span takes the same range and flags, and removing the URLSpan leaves it as
        // the only link handler on that text.
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }

    private fun doSubmit() {
        val context = this
        // Only the app version from the device details is sent with the profile.
        val deviceDetails = DeviceUtil.getDeviceDetails(context)

        // Length check on the untrimmed first and last names together, run only when the trimmed
        // first name is non-empty; e.g. 12 + 19 = 31 characters shows the limit dialog and stops,
        // while 12 + 18 = 30 passes.
        if (binding.epFirstName.text.toString().trim().toString() != null) {
            if (!binding.epFirstName.text.toString().trim().toString().equals("", ignoreCase = true)) {
                var len = binding.epFirstName.text.toString().length
                if (binding.epLastName.text.toString() != null) {
                    if (!binding.epLastName.text.toString().equals("", ignoreCase = true)) {
                        len += binding.epLastName.text.toString().length
                    }
                }
                if (len > 30) {
                    val dialog = AlertDialog.Builder(context)
                    dialog.setMessage(R.string.first_Length_exceeds_max_characters)
                    dialog.setNeutralButton(R.string.ok) { dialog, id ->
                        dialog.dismiss()
                    }
                    dialog.show()
                    return
                }
            }
        }
        // Only an exactly empty user name is rejected here; a name of spaces passes.
        val userName = binding.epUserName.text.toString()
        if (userName == "") {
            Utils.displayDialog(context, "Please enter your user name")
            return
        }
        val epEmail = binding.epEmail.text.toString()
        // A blank primary email fails both checks and stops the submit.
        if (epEmail.trim().toString().equals("",ignoreCase = true)) {
           if(!   Patterns.EMAIL_ADDRESS.matcher(epEmail).matches()) {
               Utils.displayDialog(context, "Primary email address should not be empty")
               return
           }
        }
        val epSecondaryEmail = binding.epSecondaryEmail.text.toString()
        // The secondary email is optional and is validated only when it is not blank; it is sent
        // untrimmed.
        if (!epSecondaryEmail.trim().toString().equals("")) {
            if (!Utils.isEmailValid(epSecondaryEmail)) {
                Utils.displayDialog(context, "Secondary Email id is not Valid ")
                return
            }
        }
        val firstName = binding.epFirstName.text.toString().trim().toString()
        val cName = binding.epOrg.text.toString().trim().toString().replace(" ", " ")
        val lastName = binding


                .epLastName.text.toString().trim().toString()
        // A true result from checkspecialcharacters blocks the submit for that field.
        val cFName = Utils.checkspecialcharacters(firstName)
        val cLName = Utils.checkspecialcharacters(lastName)
        val cCName = Utils.checkspecialcharacters(cName)
        // Checks run in this order: empty first name, first name characters, last name characters,
        // then company; the first failure shows its dialog, focuses that field and returns.
        if (firstName.trim().toString().equals("", ignoreCase = true)) {
            Utils.displayDialog(context, resources.getString(R.string.fname_err))
            binding.epFirstName.requestFocus()
            return
        } else if (cFName) {
            Utils.displayDialog(context,
                    resources.getString(R.string.trusted_share_not_use_blank_space_and_special_char_fname))
            binding.epFirstName.requestFocus()
            return
        } else if (cLName) {
            Utils.displayDialog(context,
                    resources.getString(R.string.trusted_share_not_use_blank_space_and_special_char_lname))
            binding.epLastName.requestFocus()
            return
        } else if (!isPartner && cCName) {
            Utils.displayDialog(context,
                    resources.getString(R.string.trusted_share_not_use_blank_space_and_special_char_cname))
            binding.epOrg.requestFocus()
            return
        }
        var companyName = ""
        // Partners send an empty company name.
        companyName = if (!isPartner) {
            cName
        } else {
            ""
        }
        // The loader is shown only when the privacy flag is set; showAlert hides it again when the
        // response comes back.
        if(isPrivacyPolicyStatus){
            binding.loader.visibility = View.VISIBLE
        }
        // The arguments are positional and must match editProfileSubmit's parameter order; only
        // the primary email is trimmed here.
        viewModel.editProfileSubmit(binding.epEmail.text.toString().trim(),
                firstName,
                lastName,
                companyName,
                selectedCountryname,
                deviceDetails.appVersion,
                epSecondaryEmail,
                userName,
                isPrivacyPolicyStatus,
                orgId).observe(this, Observer {
            // Success needs both no errors and a non-null result; anything else, including a
            // result without data, goes to the error alert.
            if (it.hasErrors == false && it.result != null) {
                showAlert(it.result?.status, it.result?.errorCode)
            } else {
                AlertUtils.showErrorAlert(this@EditProfileActivity, it?.code)
            }
        })
    }

    /**
     * Maps the server status to a dialog: "true" gives the success dialog, whose OK signs in
     * again; "-1" and "-2" report a primary or secondary email already in use; any other status,
     * including null, gives edit_profile_error_msg when status is "-3" or errorCode is "79", and a
     * generic failure otherwise.
     */
    private fun showAlert(status: String?, errorCode: String?) {
        binding.loader.visibility = View.GONE
        binding.llEditLayout.visibility = View.VISIBLE
        // The status is compared as text, so a value such as "True" does not count as success.
        if (status == "true") {
            displayDialog(
                    resources.getString(R.string.profile_updated_successfully),
                    resources.getString(R.string.updated),
                    1,
                    R.drawable.tick
            )
        } else if (status != "-1" && status != "-2") {
            if (status.equals("-3") || errorCode.equals("79")) {
                displayDialog(
                        resources.getString(R.string.edit_profile_error_msg),
                        resources.getString(R.string.msg_failed),
                        0, 0)
            } else {
                displayDialog(
                        resources.getString(R.string.msg_failed),
                        resources.getString(R.string.msg_failed),
                        0, 0)
            }
        }
        else {
            // Only "-1" or "-2" reach this branch, so these two checks pick the message.
            if (status.equals("-1")) {
                displayDialog(resources.getString(R.string.primary_email_already_used), resources.getString(R.string.alert), 0, 0)
            } else if (status.equals("-2")) {

                displayDialog(resources.getString(R.string.secondary_email_already_used), resources.getString(R.string.alert), 0, 0)
            }
            else if (status.equals("-3") || errorCode.equals("79")) {
                displayDialog(resources.getString(R.string.user_name_already_used), resources.getString(R.string.alert), 0, 0)
            } else {
                displayDialog(resources.getString(R.string.server_problem), resources.getString(R.string.alert), 0, 0)
            }
        }
    }

    /**
     * dialogAction 1 makes the OK button show the progress dialog and request a new token; callers
     * pass drawableID 0 to leave the dialog without an icon.
     */
    fun displayDialog(msg: String, title: String, dialogAction: Int, drawableID: Int) {
        val context = this
        val builder = AlertDialog.Builder(context)
        builder.setMessage(msg)

        builder.setTitle(title)
        builder.setIcon(drawableID)
        builder.setPositiveButton(context.resources.getString(R.string.ok)) { dialog, which ->
            if (dialogAction == 1) {
                // The progress dialog opened here is closed later by whichever branch of getToken,
                // checkGDPR or getUserSettings runs.
                showDialog()
                getToken()
            } 
            dialog.dismiss()
        }
        builder.show()
    }

    private fun getToken() {
        val context = this
        // Signs in again with the stored email and password, which is the new password after a
        // successful change.
        val emailId = AppSharedPreference.readString(context, "user_email", "")
        val password = AppSharedPreference.readString(context, "user_password", "")
        // The Android ID of the device is sent as the device id.
        val deviceId = Settings.Secure.getString(applicationContext.contentResolver,
                Settings.Secure.ANDROID_ID)
        viewModel.getToken(emailId, password, encryptedOrgId, deviceId).observe(this, Observer {
            accessToken = it?.access_token
            // Three outcomes: a non-empty token loads the user settings, error 110 starts the GDPR
            // check, and anything else closes the progress dialog and shows a login error.
            if (accessToken != null && accessToken != "") {
                getUserSettings(accessToken)
            } else if (it?.error_description != null && it?.error_description == 110){
                // Runs only when encryptedOrgId is not null; its initial empty string still
                // passes.
                encryptedOrgId?.let { id -> checkGDPR(id, orgId) }
            } else {
                dismissDialog()
                setUpErrorAlert(it?.error_description)
            }
        })
    }

    private fun checkGDPR(encryptedOrgId: String, orgId: String) {
        viewModel.getGDPR(orgId).observe(this, Observer {
            // On success the first GDPR entry is saved, the progress dialog is closed and the
            // terms page opens; the result returns through onActivityResult.
            if (it?.hasErrors == false && !it.result.isNullOrEmpty()) {
                viewModel.saveGDPR(it?.result?.get(0))
                dismissDialog()
                goToTermsAndConditionPage()
            } else {
                AlertUtils.showErrorAlert(this, it?.code)
            }
        })

    }

    private fun goToTermsAndConditionPage() {
        val intent = Intent(this, TermsAndConditionsActivity::class.java)
        intent.putExtra("user_name", binding.epUserName.text.toString())
        // GDPR_REQUEST tags this launch so onActivityResult can retry the token request when the
        // page returns RESULT_OK.
        startActivityForResult(intent, AppConstant.GDPR_REQUEST)
    }

    private fun getUserSettings(accessToken: String?) {
        // The selected portal URL is saved before the settings request starts.
        AppSharedPreference.writeString(this, "portal_url", portalUrl)
        viewModel.getUserSettings()
                .observe(this, Observer { response ->
                    if (response == null || response.hasErrors != false) {
                        AlertUtils.showErrorAlert(this, response?.code)
                    } else {
                        // Old settings are deleted first, and the new ones are saved and the
                        // screen closed only when the delete reports true.
                        viewModel.deleteSettings()
                                .observe(this, Observer { result ->
                                    dismissDialog()
                                    if (result) {
                                        viewModel.saveDtcSettings(response.result?.dtcSettings)
                                        viewModel.saveTopMenu(response.result?.dtcSettings?.topMenu)
                                        viewModel.saveHomePage(response.result?.dtcSettings?.homePageSettings)
                                        viewModel.saveAwardTemplate(response.result?.dtcSettings?.awardTemplate)
                                        // The admin setting id and the first message are kept in
                                        // shared preferences as well as in the view model's
                                        // stores.
                                        val dtcId = response.result?.dtcSettings?.adminSettingId
                                        saveDtcId(dtcId)
                                        val dtcMessage = response.result?.dtcSettings?.dtcMessageInformation
                                        saveDtcMessage(dtcMessage)
                                        // goToHomePage does not use its arguments; it returns
                                        // RESULT_OK to the caller and finishes.
                                        goToHomePage(accessToken, dtcId)
                                    }
                                })
                    }
                })
    }

    fun saveDtcMessage(dtcMessageInformation: List<UserSettingsResponse.UserSettingResult.DtcSettings.DtcMessageInformation>?) {
        val context = this
        // Only the first message is stored; a null or empty list writes null for both keys.
        AppSharedPreference.writeString(context, "dtc_message", dtcMessageInformation?.firstOrNull()?.message)
        AppSharedPreference.writeString(context, "dtc_message_code", dtcMessageInformation?.firstOrNull()?.messageCode)

    }

    fun saveDtcId(dtcId: Int?) {
        AppSharedPreference.writeInt(this, "dtc_id", dtcId)
    }

    fun goToHomePage(accessToken: String?, dtcId: Int?) {
        // An empty Intent goes back to the caller with RESULT_OK.
        setResult(RESULT_OK, Intent())
        finish()
    }

    private fun setUpErrorAlert(errorDescription: Int?) {
        // Codes 4, 82, 60 and 65 each get their own message under a login-failed title; any other
        // code shows no alert.
        val title: String = binding.root.context.resources.getString(R.string.login_failed)
        var message = ""
        when (errorDescription) {
            4 -> {
                message = binding.root.context.resources.getString(R.string.account_activation)
                AlertUtils.showAlert(this, title, message)
            }
            82 -> {
                message = binding.root.context.resources.getString(R.string.user_in_active)
                AlertUtils.showAlert(this, title, message)
            }
            60 -> {
                message = binding.root.context.resources.getString(R.string.user_account_locked)
                AlertUtils.showAlert(this, title, message)
            }
            65 -> {
                message = binding.root.context.resources.getString(R.string.invalid_user)
                AlertUtils.showAlert(this, title, message)
            }
        }
    }


    override fun onChangePasswordSubmitClick(portalUrl: String?,
                                             userId: String?,
                                             currentPassword: String,
                                             newPassword: String) {
        val jsonBody = JSONObject()
        // The dialog hands both passwords on URL-encoded already; the stored one is kept raw.
        var url = portalUrl + "v5_2/apibridge.asmx/changepassword?userid=" + userId +
                "&currentpassword=" + currentPassword +
                "&newpassword=" + newPassword
        // Decodes the new password before storing it, e.g. "p%40ss" becomes "p@ss".
        password = URLDecoder.decode(newPassword, "UTF-8")
        // A new task is created for each submit because an AsyncTask can be executed only once.
        changePasswordCall = ChangePasswordCall()
        changePasswordCall!!.execute(url)
    }

    /**
     * The inner class keeps a reference to the activity so it can use binding and the shared
     * fields.
     */
    @SuppressLint("StaticFieldLeak")
    private inner class ChangePasswordCall : AsyncTask<String, Int, Boolean>() {
        override fun onPreExecute() {
            // onPreExecute runs on the main thread, so the progress dialog shows before the
            // request starts.
            showDialog()
        }

        override fun doInBackground(vararg params: String): Boolean {
            try {
                val handler = ChangePasswordXMLHandler()
                // The flag is reset before the request so an earlier failure does not carry over;
                // setHandler sets it again on any exception it catches.
                connectionFailureFlag = false
                setHandler(handler, params[0])
            } catch (e: Exception) {
                connectionFailureFlag = true
                // A cancelled task skips onPostExecute for this run.
                changePasswordCall?.cancel(true)
                e.printStackTrace()
            }
            // Returns true on failure, so onPostExecute reads false as "the request completed".
            return connectionFailureFlag
        }

        override fun onPostExecute(result: Boolean) {
            dismissDialog()
            if (!result) {
                // The parsed result is compared with the text of R.string.ok, ignoring case; any
                // other answer is treated as a wrong current password.
                val status = ChangePasswordXMLHandler.getResult()
                if (status.equals(binding.root.context.resources.getString(R.string.ok), ignoreCase = true)) {

                    // The new password is stored only after the server confirms the change, so
                    // getToken uses it from then on.
                    AppSharedPreference.writeString(binding.root.context, "user_password", password);


                    Config.showAlertDialog(binding.root.context,
                            binding.root.context.resources.getString(R.string.change_password),
                            binding.root.context.resources.getString(R.string.password_successfully_changed),
                            R.drawable.success, true, false,
                            binding.root.context.resources.getString(R.string.ok), null, null, null)
                } else {
                    Config.showAlertDialog(binding.root.context,
                            binding.root.context.resources.getString(R.string.msg_failed),
                            binding.root.context.resources.getString(R.string.current_password_err_msg),
                            R.drawable.unsuccess, true, false,
                            binding.root.context.resources.getString(R.string.try_again),
                            null, null, null)
                }
            } else {
                // A true result means the connection or parsing failed.
                Config.showAlertDialog(binding.root.context,
                        binding.root.context.resources.getString(R.string.msg_failed),
                        binding.root.context.resources.getString(R.string.connection_failed),
                        R.drawable.unsuccess, true, false,
                        binding.root.context.resources.getString(R.string.try_again),
                        null, null, null)
            }
        }

        override fun onProgressUpdate(vararg values: Int?) {

        }
    }

    /**
     * Gets a fresh dialog each time and shows it only when it is not already showing and the
     * activity is not finishing.
     */
    private fun showDialog() {
        dialog = AlertUtils.getDialog(this)
        if (!(dialog)!!.isShowing && !isFinishing) {
            (dialog)!!.show()
        }
    }

    fun dismissDialog() {
        if (dialog != null) {
            if ((dialog)!!.isShowing) {
                (dialog)!!.dismiss()
            }
        }
    }

    /**
     * Because every exception is caught here, failures reach doInBackground only through
     * connectionFailureFlag.
     */
    fun setHandler(handle: ContentHandler, baseurl: String?) {
        val con: HttpURLConnection

        val url: URL
        try {
            url = URL(baseurl)
            val factory = SAXParserFactory.newInstance()
            // the response is parsed without resolving external entities
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
            val readparser = factory.newSAXParser()
            val reader = readparser.xmlReader
            reader.contentHandler = handle
            // The connection type is chosen from the lowercased URL scheme, and both types are
            // read the same way.
            con = if (url.protocol.toLowerCase() == "https") {
                url.openConnection() as HttpsURLConnection
            } else {
                url.openConnection() as HttpURLConnection
            }
            try {
                // use closes the response stream, and the finally block disconnects even when
                // parsing throws.
                con.inputStream.use { responseStream ->
                    val source = InputSource(responseStream)
                    // Tells the parser the byte stream is UTF-8.
                    source.encoding = "UTF-8"
                    reader.parse(source)
                }
            } finally {
                con.disconnect()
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
        } catch (e: Exception) {
            connectionFailureFlag = true
            e.printStackTrace()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the terms page returns RESULT_OK, the token request is tried again; any other
        // result leaves the screen as it is.
        if (requestCode == AppConstant.GDPR_REQUEST && resultCode == RESULT_OK) {
               getToken()
        }
    }
}

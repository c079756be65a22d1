/*
 * Runs the sign-in screen. A button press checks the fields, then either signs in online through
 * LoginViewModel or, with no network, compares the input against credentials saved by an earlier
 * sign-in and shows an alert. The online path is a chain of observed LiveData calls: validateUser
 * returns organisation records, getToken returns an access token, and getUserSettings returns
 * settings that are stored before HomeActivity starts. A token reply with error code 110 instead
 * fetches GDPR data and opens TermsAndConditionsActivity, whose RESULT_OK replays the button
 * press. State between steps and launches passes through AppSharedPreference keys, which
 * checkForAutoLogin reads to refill the form and sign in again.
 */
package com.braravan.views.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.braravan.R
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.ActivityLoginBinding
import com.braravan.helper.DefaultExceptionHandler
import com.braravan.model.LoginResponse
import com.braravan.model.UserSettingsResponse
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.viewmodel.LoginViewModel

class LoginActivity : AppCompatActivity() {

    private lateinit var loginBinding: ActivityLoginBinding
    private lateinit var viewModel: LoginViewModel
    private var dialog: AlertDialog? = null
    /**
     * Set by initView from the app_name string, and getEncryptedId keys on it. It stays empty if
     * getPackageInfo throws, because that call runs before the assignment.
     */
    private var appName : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login) as ActivityLoginBinding
        loginBinding.lifecycleOwner = this

        // Replaces the process-wide handler for uncaught exceptions on every thread, each time
        // this activity is created.
        Thread.setDefaultUncaughtExceptionHandler(DefaultExceptionHandler(this))

        initView()
        initViewModel()

        // This listener must exist before checkForAutoLogin triggers it with callOnClick.
        // validateUser shows its own alert on failure, so nothing more happens here in that case.
        loginBinding.login.setOnClickListener { view ->
            if (validateUser()) {
                if (DeviceUtil.networkConnectionCheck(this))
                    doLogin(view)
                else {
                    // Offline, no sign-in is attempted. A match with the user_email/user_password
                    // pair written after the last successful online sign-in gives the no-internet
                    // message, and any mismatch gives the invalid-credentials message. Both appear
                    // as login_failed alerts.
                    val uName = loginBinding.etUsername.text.toString()
                    val uPass = loginBinding.etPassword.text.toString()
                    val savedEmail = AppSharedPreference.readString(this, "user_email", "")
                    val savedPassword = AppSharedPreference.readString(this, "user_password", "")
                    if (uName == savedEmail && uPass == savedPassword) {
                        val title = this.resources.getString(R.string.login_failed)
                        val message = this.resources.getString(R.string.no_internet)
                        loginAlert(title, message)
                    } else {
                        val title = this.resources.getString(R.string.login_failed)
                        val message = this.resources.getString(R.string.invalid_username_password)
                        loginAlert(title, message)
                    }
                }
            }
        }

        loginBinding.tvForgotPassword.setOnClickListener {
            val intent = Intent(this, ForgotPasswordActivity::class.java)
            startActivity(intent)
        }

        // Runs last so the binding, view model and click listener all exist before an automatic
        // click.
        checkForAutoLogin()
    }

    private fun initView() {
        try {
            // Fills the footer, e.g. app name "Demo" with versionName "1.2" shows "Demo v1.2".
            // NameNotFoundException is only printed, which leaves the footer text and appName as
            // they were.
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            appName = this.resources.getString(R.string.app_name)
            val version = packageInfo.versionName
            loginBinding.tvFooterTitle.text = "$appName v$version"
        } catch (e1: PackageManager.NameNotFoundException) {
            e1.printStackTrace()
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[LoginViewModel::class.java]
    }

    private fun goToHomePage() {
        // Reads the value stored by saveDtcId, defaulting to 0 when nothing was stored.
        val dtc_Id = AppSharedPreference.readInt(this, "dtc_id", 0)
        val homeIntent = Intent(this, HomeActivity::class.java)
        homeIntent.putExtra("dtcId", dtc_Id)
        startActivity(homeIntent)
        finish()
    }

    private fun checkForAutoLogin() {
        // The form is refilled from user_name, which clearCredential removes, and from
        // user_password, which it keeps. is_login becomes true only in saveCredential, so
        // automatic sign-in needs the checkbox ticked at the last successful online sign-in.
        val isLoggedIn = AppSharedPreference.readBoolean(this, "is_login", false)
        val uName = AppSharedPreference.readString(this, "user_name", "")
        val uPass = AppSharedPreference.readString(this, "user_password", "")

        loginBinding.etUsername.setText(uName)
        loginBinding.etPassword.setText(uPass)

        val isRemember = AppSharedPreference.readBoolean(this, "remember_me", false)
        loginBinding.checkBox.isChecked = isRemember

        if (isLoggedIn) {
            // Takes the same path as a user tap, including validation and the network check.
            loginBinding.login.callOnClick()
        }
    }

    private fun doLogin(it: View) {
        // Hides the form behind the progress views. Each failing branch below calls dismissDialog
        // to bring it back.
        showDialog()
        var username = ""
        username = loginBinding.etUsername.text.toString()
        var password = ""
        password = loginBinding.etPassword.text.toString()

        val encyptedOrgId = getEncryptedId()
        // Each call adds a new observer to the LiveData the view model returns, and that observer
        // is tied to this activity's lifecycle.
        viewModel.validateUser(username, password, encyptedOrgId)
            .observe(this, { loginResponse ->
                Log.i("LoginButton_ ", "Org Name")
                if (loginResponse != null && loginResponse.hasErrors == false) {
                    // equals with ignoreCase false is case-sensitive, so "OK" falls through to the
                    // final else. A null status matches none of the three comparisons and reaches
                    // that else as well.
                    if (loginResponse.result?.loginStatus.equals("ok", false)
                        && loginResponse.result?.records?.get(0) != null
                    ) {
                        // Only the first record feeds the saved values and the token request. Its
                        // email replaces the typed username for getToken.
                        username = loginResponse.result?.records?.get(0)?.emailId.toString()
                        val orgId = loginResponse.result?.records?.get(0)?.orgId
                        val encryptedOrgId =
                            loginResponse.result?.records?.get(0)?.encryptedOrgId
                        val offlineAccess = loginResponse.result?.records?.get(0)?.offlineAccess
                        val portalURL = loginResponse.result?.records?.get(0)?.portalUrl
                        val adminId = loginResponse.result?.records?.get(0)?.userId
                        saveValues(orgId, encryptedOrgId, offlineAccess, portalURL, adminId)
                        // The whole record array goes to the view model, not just the first entry.
                        loginResponse.result?.records?.let { saveOrgDetails(it) }
                        // The token request uses the encrypted id returned by the server, not the
                        // one from getEncryptedId.
                        if (encryptedOrgId != null)
                            getToken(username, password, encryptedOrgId, orgId)
                    } else if (loginResponse.result?.loginStatus.equals("failed", false)) {
                        dismissDialog()
                        val title = this.resources.getString(R.string.login_failed)
                        val message = this.resources.getString(R.string.invalid_user)
                        loginAlert(title, message)
                    } else if (loginResponse.result?.loginStatus.equals("locked", false)) {
                        dismissDialog()
                        loginResponse.result?.let {
                            // For a locked account, an alert appears only when the server supplies
                            // deviceActivationMessage.
                            it.deviceActivationMessage?.let { it1 ->
                                val title = this.resources.getString(R.string.login_failed)
                                loginAlert(title, it1)
                            }
                        }
                    } else {
                        Log.i("LoginButton_ ", "Show error mesasge")
                        dismissDialog()
                        AlertUtils.showErrorAlert(this, loginResponse.code)
                    }
                } else {
                    dismissDialog()
                    AlertUtils.showErrorAlert(this, loginResponse?.code)
                }
            })

        // Runs right after the request starts, without waiting for the reply.
        val inputManager: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(it.windowToken, 0)
    }

    /**
     * Takes the first branch whose host name occurs in the URL literal, then picks a value by
     * appName. An unmatched host or name yields an empty string, which is still passed to
     * validateUser.
     */
    private fun getEncryptedId(): String {
        // Organisation id depends on the server the build talks to and on the app name
        return when {
            "https://cloud.portal.example/crapi/".contains("cloud.portal.example") -> {
                when(appName){
                    "Sample App Three" -> "z43qcjw9Z2QKhjpTtRxZBA=="
                    "Sample App Two" -> "Fua/Q3D3aoCW1oX+9kVEAw=="
                    "Sample App One" -> "1+SSuK1YAlVJyRooymD5dA=="
                    else -> ""
                }
            }
            "https://cloud.portal.example/crapi/".contains("sandbox.portal.example") -> {
                when(appName){
                    "Sample App Three" -> "/oIfB2+Lmi6JMpHF+BlyDQ=="
                    "Sample App Two" -> "z43qcjw9Z2QKhjpTtRxZBA=="
                    "Sample App One" -> "1+SSuK1YAlVJyRooymD5dA=="
                    else -> ""
                }
            }
            else -> ""
        }
    }

    /**
     * Checks run in order: both fields empty, then password empty, then username empty, so the
     * first failing check chooses the alert. Only an exactly empty string fails, so a username of
     * spaces passes. Each failure also removes the saved user_name.
     */
    private fun validateUser(): Boolean {
        if (loginBinding.etUsername.text.toString() == "" && loginBinding.etPassword.text.toString() == "") {
            val title = this.resources.getString(R.string.login_failed)
            val message = this.resources.getString(R.string.enter_username_password)
            loginAlert(title, message)
            loginBinding.etUsername.requestFocus()
            clearCredential()
            return false
        } else if (loginBinding.etPassword.text.toString() == "") {
            val title = this.resources.getString(R.string.login_failed)
            val message = this.resources.getString(R.string.invalid_username_password)
            loginAlert(title, message)
            loginBinding.etPassword.requestFocus()
            clearCredential()
            return false
        } else if (loginBinding.etUsername != null && loginBinding.etUsername.text.toString() == "") {
            val title = this.resources.getString(R.string.login_failed)
            val message = this.resources.getString(R.string.invalid_username_password)
            loginAlert(title, message)
            loginBinding.etUsername.requestFocus()
            clearCredential()
            return false
        }
        return true
    }

    /**
     * Not cancelable, so only the OK button closes it.
     */
    private fun loginAlert(title: String, message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(
            this@LoginActivity.resources.getString(R.string.ok)
        ) { dialog, which -> dialog.dismiss() }
        builder.show()
    }

    /**
     * Swaps the form container for the progress bar and label, and dismissDialog reverses this. No
     * dialog window is involved.
     */
    private fun showDialog() {
        loginBinding.progressBar.visibility = View.VISIBLE
        loginBinding.txtLoadingLabel.visibility = View.VISIBLE
        loginBinding.container.visibility = View.GONE
    }

    private fun dismissDialog() {
        loginBinding.progressBar.visibility = View.GONE
        loginBinding.txtLoadingLabel.visibility = View.GONE
        loginBinding.container.visibility = View.VISIBLE
    }

    /**
     * Writes the same two keys as the start of saveValues.
     */
    private fun saveOrgId(orgId: String?, encryptedOrgId: String?) {
        // save values into Shared Preference
        AppSharedPreference.writeString(this, "org_id", orgId)
        AppSharedPreference.writeString(this, "encrypted_org_id", encryptedOrgId)
    }

    /**
     * All values come from the first login record and are passed on as given, nulls included.
     */
    private fun saveValues(
        orgId: String?,
        encryptedOrgId: String?,
        offlineAccess: Boolean?,
        portalURL: String?,
        adminId: String?
    ) {

        // save values into Shared Preference
        AppSharedPreference.writeString(this, "org_id", orgId)
        AppSharedPreference.writeString(this, "encrypted_org_id", encryptedOrgId)
        AppSharedPreference.writeBoolean(this, "offline_access", offlineAccess)
        AppSharedPreference.writeString(this, "portal_url", portalURL)
        AppSharedPreference.writeString(this, "user_id", adminId)
    }

    private fun saveOrgDetails(orgList: Array<LoginResponse.LoginResult.OrgDetail>) {
        viewModel.saveOrgDetails(orgList)
    }

    private fun getToken(
        username: String,
        password: String,
        encyptedOrgId: String,
        orgId: String?
    ) {
        // Settings.Secure.ANDROID_ID is sent along with the credentials as the device id.
        val deviceId = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
        viewModel.getToken(username, password, encyptedOrgId, deviceId)
            .observe(this, { tokenResponse ->
                val access_token = tokenResponse?.access_token
                // A null reply, a null token and an empty token all count as failure, and
                // error_description then picks the branch. For example, 110 goes to checkGDPR with
                // the progress views still showing, while 65 goes to setUpErrorAlert and its
                // invalid_user alert.
                if (access_token == null || access_token == "") {
                    if (tokenResponse?.error_description == 110) {
                        checkGDPR(encyptedOrgId, orgId, username)
                    } else {
                        dismissDialog()
                        setUpErrorAlert(tokenResponse?.error_description)
                    }
                } else {
                    getUserSettings(orgId, access_token)
                }
            })
    }

    private fun checkGDPR(encyptedOrgId: String, orgId: String?, username: String) {
        // Success requires hasErrors to be exactly false and a non-empty result. A null reply or
        // null hasErrors goes to the error alert, and only the first result entry is saved.
        viewModel.getGDPR(orgId).observe(this, { gdprResponse ->
            if (gdprResponse?.hasErrors == false && !gdprResponse.result.isNullOrEmpty()) {
                viewModel.saveGDPR(gdprResponse.result?.get(0))
                dismissDialog()
                goToTermsAndConditionPage(username)
            } else {
                dismissDialog()
                AlertUtils.showErrorAlert(this, gdprResponse?.code)
            }
        })
    }

    private fun goToTermsAndConditionPage(username: String) {
        val intent = Intent(this, TermsAndConditionsActivity::class.java).apply {
            putExtra("user_name", username)
        }
        // The outcome comes back in onActivityResult under GDPR_REQUEST.
        startActivityForResult(intent, AppConstant.GDPR_REQUEST)
    }

    /**
     * Maps the numeric code to a string resource, e.g. 60 shows user_account_locked. Any other
     * value, including null, shows invalid_username_password.
     */
    private fun setUpErrorAlert(errorDescription: Int?) {
        val title = this.resources.getString(R.string.login_failed)
        when (errorDescription) {
            65 -> {
                val msg = this.resources.getString(R.string.invalid_user)
                AlertUtils.showAlert(this, title, msg)
            }
            60 -> {
                val msg = this.resources.getString(R.string.user_account_locked)
                AlertUtils.showAlert(this, title, msg)
            }
            4 -> {
                val msg = this.resources.getString(R.string.account_activation)
                AlertUtils.showAlert(this, title, msg)
            }
            82 -> {
                val msg = this.resources.getString(R.string.user_in_active)
                AlertUtils.showAlert(this, title, msg)
            }
            else -> {
                val msg = this.resources.getString(R.string.invalid_username_password)
                AlertUtils.showAlert(this, title, msg)
            }
        }
    }

    /**
     * Called only with a non-empty token. orgId is used solely for the award template.
     */
    private fun getUserSettings(orgId: String?, accessToken: String) {
        viewModel.getUserSettings()
            .observe(this, { userSetting ->
                if (userSetting != null && userSetting.hasErrors == false) {
                    // Any exception thrown while saving is caught, logged and shown as an error
                    // alert with the reply's code, which leaves the user on this screen with the
                    // form visible.
                    try {
                        viewModel.saveDtcSettings(userSetting.result?.dtcSettings)
                        viewModel.saveTopMenu(userSetting.result?.dtcSettings?.topMenu)
                        viewModel.saveHomePage(userSetting.result?.dtcSettings?.homePageSettings)
                        viewModel.saveAwardTemplate(
                            orgId,
                            userSetting.result?.dtcSettings?.awardTemplate
                        )
                        enableUI()
                        val uName = loginBinding.etUsername.text.toString()
                        val uPass = loginBinding.etPassword.text.toString()
                        // Written on every successful online sign-in, whatever the checkbox state.
                        // The offline branch in onCreate compares against these two keys.
                        AppSharedPreference.writeString(this, "user_email", uName)
                        AppSharedPreference.writeString(this, "user_password", uPass)
                        // When checked, saveCredential sets is_login and remember_me so the next
                        // launch signs in automatically. When unchecked, both flags are cleared
                        // and user_name is removed, but user_password stays.
                        if (loginBinding.checkBox.isChecked)
                            saveCredential(uName, uPass)
                        else {
                            AppSharedPreference.writeBoolean(this, "remember_me", false)
                            AppSharedPreference.writeBoolean(this, "is_login", false)
                            clearCredential()
                        }

                        // adminSettingId is both stored under dtc_id and passed as the dtcId
                        // extra.
                        val dtcId = userSetting.result?.dtcSettings?.adminSettingId
                        saveDtcId(dtcId)
                        saveDtcMessage(userSetting.result?.dtcSettings?.dtcMessageInformation)
                        goToHomePage(accessToken, dtcId)
                    } catch (ex: Exception) {
                        Log.e("LoginButton_ ", "Saving user settings failed", ex)
                        dismissDialog()
                        AlertUtils.showErrorAlert(this, userSetting.code)
                    }
                } else {
                    dismissDialog()
                    AlertUtils.showErrorAlert(this, userSetting?.code)
                }
            })
    }

    private fun saveDtcMessage(dtcMessageInformation: List<UserSettingsResponse.UserSettingResult.DtcSettings.DtcMessageInformation>?) {
        // Only the first message entry is kept. A null or empty list passes null for both keys.
        AppSharedPreference.writeString(
            this,
            "dtc_message",
            dtcMessageInformation?.firstOrNull()?.message
        )
        AppSharedPreference.writeString(
            this,
            "dtc_message_code",
            dtcMessageInformation?.firstOrNull()?.messageCode
        )
    }

    private fun saveDtcId(dtcId: Int?) {
        AppSharedPreference.writeInt(this, "dtc_id", dtcId)
    }

    /**
     * finish removes this activity from the back stack, so Back does not return to the login form.
     */
    private fun goToHomePage(accessToken: String, dtcId: Int?) {
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("dtcId", dtcId)
        startActivity(intent)
        finish()
    }

    /**
     * Turns the inputs and button back on. onActivityResult calls this before replaying the click.
     */
    private fun enableUI() {
        loginBinding.etPassword.isEnabled = true
        loginBinding.etUsername.isEnabled = true
        loginBinding.login.isEnabled = true
    }

    private fun disableUI() {
        loginBinding.etPassword.isEnabled = false
        loginBinding.etUsername.isEnabled = false
        loginBinding.login.isEnabled = false
    }

    /**
     * Removes only user_name. user_password and the remember flags are left as they are.
     */
    private fun clearCredential() {
        AppSharedPreference.clearKey(this, "user_name")
    }

    /**
     * Sets the flags that checkForAutoLogin reads on the next launch.
     */
    private fun saveCredential(username: String, password: String) {
        AppSharedPreference.writeString(this, "user_name", username)
        AppSharedPreference.writeBoolean(this, "is_login", true)
        AppSharedPreference.writeBoolean(this, "remember_me", true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code for this request re-enables the form. Only RESULT_OK replays the click,
        // which repeats the whole online flow from validateUser.
        if (requestCode == AppConstant.GDPR_REQUEST) {
            enableUI()
            if (resultCode == RESULT_OK)
                loginBinding.login.callOnClick()
        }
    }

}

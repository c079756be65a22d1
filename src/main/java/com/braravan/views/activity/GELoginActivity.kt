/*
 * Runs the login screen: it validates the typed credentials, then chains network calls for login,
 * access token, optional GDPR consent and user settings before opening the home screen. Each call
 * returns a LiveData from LoginViewModel; its observer starts the next step, so the order is
 * validateUser, getToken, then checkGDPR or getUserSettings, and finally goToHomePage. showDialog
 * hides the form while this chain runs, and each failure branch calls dismissDialog before
 * alerting. Credentials and org values are kept in AppSharedPreference, and a stored is_login flag
 * makes onCreate log in again automatically. Accepting the terms screen re-clicks the login button
 * and restarts the whole chain.
 */
package com.braravan.views.activity

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.braravan.R
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.common.Config
import com.braravan.model.LoginResponse
import com.braravan.model.UserSettingsResponse
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.viewmodel.LoginViewModel

import java.io.Serializable

/**
 * Handles clicks for the login button, the forgot-password link and the sign-up link through one
 * onClick. The activity is finished only once the home screen is started.
 */
class GELoginActivity : AppCompatActivity(), View.OnClickListener {

    private var edtUserName: EditText? = null
    private var edtPassword: EditText? = null
    private var txtForgotPassword: TextView? = null
    private var txtLoadingLabel: TextView? = null
    /**
     * Obtained from the activity-scoped provider in initViewModel, so it must be set before any
     * login call; lateinit throws if it is read earlier.
     */
    private lateinit var viewModel: LoginViewModel
    private var progressBar: ProgressBar? = null
    /**
     * Set only in initViews. The local of the same name in setVersionName shadows it and leaves it
     * unchanged.
     */
    private var appName: String = ""
    private var btnLogin: Button? = null
    private var mainContainer: ConstraintLayout? = null
    private var txtFooterTitle: TextView? = null

    private var mTextWatcher: TextWatcher? = null
    companion object {
        var loginProgress: Dialog? = null

    }

    /**
     * Request code passed with the storage permission request.
     */
    private  val MY_PERMISSIONS_REQUEST_STORAGE: Int = 1

    /**
     * Views and the view model are set up before any auto-login because loginProcess reads the
     * text fields and doLogin uses viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gelogin)

        initViews()
        initViewModel()
        setVersionName()

        // Runtime permissions exist from API 23. The request is not awaited: onCreate carries on
        // and may start a login while the prompt is showing.
        if (Build.VERSION.SDK_INT >= 23 && !areStoragePermissionGranted()) {
            requestPermission()
        }
        // Overwrites the stored session_id each time the screen is created, before any login
        // starts.
        AppSharedPreference.writeString(this, "session_id", "")
        // is_login is written true only by saveCredential after a full successful login, so a
        // later launch fills the fields and logs in without a tap.
        val isRemember = AppSharedPreference.readBoolean(this, "is_login", false)
        if(isRemember){
            val userId = AppSharedPreference.readString(this, "user_email", "")
            val password = AppSharedPreference.readString(this, "user_password", "")
            edtUserName?.setText(userId)
            edtPassword?.setText(password)
            // The stored password is passed as saved, without the whitespace trimming afterLogin
            // applies. The non-null assertions throw if readString returns null.
            loginProcess(userId!!,password!!)
        }
    }

    /**
     * Builds the footer text as "<app_name> v<versionName>". For example, app name X at version
     * 1.2 shows "X v1.2". A NameNotFoundException is only logged, so the footer keeps its layout
     * text.
     */
    private fun setVersionName() {
        val versionName = findViewById<TextView>(R.id.tv_footer_title)!!
        try {
            val pInfo = this.packageManager.getPackageInfo(this.packageName, 0)
            val version = pInfo.versionName
            val appName = resources.getString(R.string.app_name)
            val updateVersion = "$appName v${version}"
            versionName.text = updateVersion
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * True when WRITE_EXTERNAL_STORAGE is already granted, checked through the compat helper.
     */
    private fun areStoragePermissionGranted(): Boolean {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            MY_PERMISSIONS_REQUEST_STORAGE
        );
    }

    /**
     * The AndroidViewModelFactory passes the application to LoginViewModel, and the provider
     * returns the same instance across configuration changes of this activity.
     */
    private fun initViewModel() {
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
            .get(LoginViewModel::class.java)
    }

    /**
     * Binds the views and registers this activity as the click listener. The footer text set here
     * uses the same format as setVersionName.
     */
    private fun initViews() {
        txtLoadingLabel = findViewById(R.id.txt_loading_label)
        progressBar = findViewById(R.id.progress_bar)
        mainContainer = findViewById(R.id.container)
        edtUserName = findViewById(R.id.et_username)
        edtPassword = findViewById(R.id.et_password)
        txtForgotPassword = findViewById(R.id.tv_forgot_password)
        txtFooterTitle = findViewById(R.id.tv_footer_title)


        // The underline span covers the whole string, from index 0 to its length.
        val content = SpannableString("Forgot Password?")
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        txtForgotPassword?.text = content

        btnLogin = findViewById(R.id.btn_login)
        btnLogin!!.setOnClickListener(this)
        txtForgotPassword?.setOnClickListener(this)
        // The non-null assertion throws if the layout has no tv_sign_up view.
        val txtNewUser = findViewById<TextView>(R.id.tv_sign_up)!!
        val newUserContent = SpannableString("New User? Sign Up")
        newUserContent.setSpan(UnderlineSpan(), 0, newUserContent.length, 0)
        txtNewUser.text = newUserContent
        txtNewUser.setOnClickListener(this)

        try {
            val pInfo = this.packageManager.getPackageInfo(this.packageName, 0)
            appName = resources.getString(R.string.app_name)
            val updateVersion = pInfo.versionName
            txtFooterTitle?.text = "$appName v${updateVersion}"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }


    }

    /**
     * Views without a matching id in the when are ignored.
     */
    override fun onClick(view: View) {

        when (view.id) {
            R.id.btn_login -> {
                afterLogin()
            }
            R.id.tv_forgot_password -> {
                // Config.disableAndEnableButton gets the tapped view before navigation starts.
                Config.disableAndEnableButton(view);
                goToForgotPasswordScreen()
            }
            R.id.tv_sign_up -> goToSignUpScreen()
        }
    }

    /**
     * Hides the soft keyboard of the focused view first, then opens ForgotPasswordActivity after
     * 200 ms.
     */
    private fun goToForgotPasswordScreen() {
        if (currentFocus != null) {
            val view = this.currentFocus
            if (view != null) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        // The no-argument Handler uses the calling thread's looper, here the main thread, so the
        // delayed start runs on the UI thread.
        val handler= Handler()
        handler.postDelayed(
            {
                val intent = Intent(this, ForgotPasswordActivity::class.java)
                startActivity(intent)
            }, 200)
    }

    /**
     * Checks for empty fields in a fixed order: both empty, then password empty, then username
     * empty. Each case shows its own dialog and moves focus to the field to fix, and only when
     * both fields are filled does a login start. A null EditText gives the text "null", which
     * counts as filled.
     */
    private fun afterLogin() {

        if (edtUserName?.text.toString() == "" && edtPassword?.text.toString() == "") {
            Config.showAlertDialog(
                this, "",
                resources.getString(R.string.enter_username_psswd), 0,
                true, false, resources.getString(R.string.ok), null, null, null
            )
            edtUserName?.requestFocus()
        } else if (edtPassword?.text.toString() == "") {
            Config.showAlertDialog(
                this,
                resources.getString(R.string.login_failed),
                resources.getString(R.string.invalid_uname_passwd), 0,
                true, false, resources.getString(R.string.ok), null, null, null
            )
            edtPassword?.requestFocus()
        } else if (edtUserName != null && edtUserName?.text.toString() == "") {
            Config.showAlertDialog(
                this,
                resources.getString(R.string.login_failed),
                resources.getString(R.string.invalid_uname_passwd), 0,
                true, false, resources.getString(R.string.ok), null, null, null
            )
            edtUserName?.requestFocus()
        } else {
            // The password field is switched to the Done IME action before login.
            edtPassword?.imeOptions = EditorInfo.IME_ACTION_DONE
            val username = edtUserName?.text.toString()
            val password = edtPassword?.text.toString()
            val rawPassword = password
            // Trim characters up to and including the space from both ends of the password
            var startIndex = 0
            var endIndex = rawPassword.length - 1
            var startFound = false
            // Walks forward from the start, then backward from the end, skipping characters whose
            // code is 32 or less. For example, "  ab c\t" gives startIndex 2 and endIndex 5, so
            // "ab c" is sent. A password made only of such characters ends with startIndex past
            // endIndex and becomes empty.
            while (startIndex <= endIndex) {
                val index = if (startFound) endIndex else startIndex
                val  match = rawPassword[index].toInt() <= ' '.toInt()
                if (!startFound) {
                    if (!match) startFound = true else startIndex += 1
                } else {
                    if (!match) break
                    endIndex -= 1
                }
            }
            loginProcess(
                username,
                    rawPassword.subSequence(startIndex, endIndex + 1).toString()
            )
        }
    }

    /**
     * validateUser reads the EditText fields, not the parameters, and shows its own error when it
     * fails. Without a network connection, the typed values are compared with the stored ones: a
     * match shows the no-internet message, and any other input shows invalid username or password.
     */
    private fun loginProcess(username: String, password: String) {
        if (validateUser()) {

                if (DeviceUtil.networkConnectionCheck(this)) {
                            doLogin(username, password)

                }

            else{

            val savedUsername = AppSharedPreference.readString(this, "user_email", "")
            val savedPassword = AppSharedPreference.readString(this, "user_password", "")
                if (username == savedUsername && password == savedPassword) {
                    showError(
                        resources.getString(R.string.login_failed),
                        resources.getString(R.string.no_internet)
                    )
                }
            else {
                    showError(
                        resources.getString(R.string.login_failed),
                        resources.getString(R.string.invalid_username_password)
                    )
                }

            }
        }

    }

    /**
     * showDialog hides the form until a branch of the observer restores it. The org and portal ids
     * are written to the global AppConstant fields before the request, and the fixed key string is
     * passed to validateUser as given.
     */
    private fun doLogin(username: String, password: String) {

            showDialog()
            AppConstant.GEOrgId = "11258"
            AppConstant.GEPortalId = "20"


            viewModel.validateUser(username, password,"m22A5IrrD7Hz4es8eSSvTM=="
            ).observe(
                this,
                Observer {
                    Log.i("LoginButton_ " , "Org Name")

                    // A null response or hasErrors set to anything other than false both fall to
                    // the last else branch, which shows the generic alert for the response code.
                    if (it != null && it.hasErrors == false) {
                        // Success needs loginStatus "ok" and a first record. Only that first
                        // record supplies the saved org values and the token request, while the
                        // whole array goes to saveOrgDetails.
                        if (it.result?.loginStatus == "ok" && it.result?.records?.get(0) != null) {
                            val orgList = it.result?.records?.get(0)
                            val userName = orgList?.emailId.toString()
                            val orgId = orgList?.orgId
                            val encryptedOrgId = orgList?.encryptedOrgId
                            saveValues(
                                orgId, encryptedOrgId, orgList?.offlineAccess,
                                orgList?.portalUrl, orgList?.userId
                            )
                            val orgListArray = it.result?.records
                            if (orgListArray != null)
                                saveOrgDetails(orgListArray)
                            // getToken runs only with a non-null encryptedOrgId, which makes the
                            // non-null assertion inside getToken hold.
                            if (encryptedOrgId != null) {
                                getToken(
                                    userName, password,
                                    encryptedOrgId, orgId
                                )
                            }
                        } else if (it.result?.loginStatus == "failed") {
                            // A failed status restores the form and shows the invalid-credentials
                            // message.
                            dismissDialog()
                            showError(
                                resources.getString(R.string.login_failed),
                                resources.getString(R.string.invalid_uname_passwd)
                            )
                        } else if (it.result?.loginStatus == "locked") {
                            // A locked status shows the server's device activation message, and
                            // shows no alert when that message is null.
                            dismissDialog()
                            val message = it.result?.deviceActivationMessage
                            if (message != null) {
                                showError(resources.getString(R.string.login_failed), message)
                            }
                        } else {
                            Log.i("LoginButton_ " , "Show error mesasge")
                            // Any other loginStatus, including "ok" without a first record, is
                            // handled by AlertUtils using the response code.
                            dismissDialog()
                            AlertUtils.showErrorAlert(this, it.code)
                        }
                    } else {
                        dismissDialog()
                        AlertUtils.showErrorAlert(this, it?.code)
                    }


            })

    }


    /**
     * Stores the first org record's values under fixed keys for later screens. Null values are
     * passed straight to AppSharedPreference.
     */
    private fun saveValues(
        orgId: String?, encryptedOrgId: String?,
        offlineAccess: Boolean?, portalUrl: String?, userId: String?
    ) {
        AppSharedPreference.writeString(this, "org_id", orgId)
        AppSharedPreference.writeString(this, "encrypted_org_id", encryptedOrgId)
        AppSharedPreference.writeBoolean(this, "offline_access", offlineAccess)
        AppSharedPreference.writeString(this, "portal_url", portalUrl)
        AppSharedPreference.writeString(this, "user_id", userId)
    }

    private fun saveOrgDetails(
        orgList: Array<LoginResponse.LoginResult.OrgDetail>
    ) {
        viewModel.saveOrgDetails(orgList)
    }

    private fun getEncryptedId(): String {
        if ("https://prod.service.example/api/".contains("prod.service.example")) {
            if (appName == "Alpha Lite") {
                return "1+SSuK1YAlVJyRooymD5dA=="
            }
            else if (appName == "Beta Portal" || appName == "Gamma School") {
                return "z43qcjw9Z2QKhjpTtRxZBA=="
            }

        } else if ("https://prod.service.example/api/".contains("test.service.example")) {

            if (appName == "Alpha Lite") {
                return "1+SSuK1YAlVJyRooymD5dA=="
            }
            else if (appName == "Beta Portal") {
                return "z43qcjw9Z2QKhjpTtRxZBA=="
            }
            else if (appName == "Gamma School") {
                return "/oIfB2+Lmi6JMpHF+BlyDQ=="
            }
        }
        return ""
    }

    /**
     * Returns false and clears the stored credentials when either field is empty, using the same
     * order of checks as afterLogin but with showError dialogs. On the button path, afterLogin has
     * already passed these checks, so they matter mainly for the auto-login from onCreate.
     */
    private fun validateUser(): Boolean {

        var flag = true
        if (edtUserName?.text.toString() == "" && edtPassword?.text.toString() == "") {
            showError(
                resources.getString(R.string.login_failed),
                resources.getString(R.string.enter_username_password)
            );
            edtUserName?.requestFocus()
            flag = false
            clearCredential()
        } else if (edtPassword?.text.toString() == "") {
            showError(
                resources.getString(R.string.login_failed),
                resources.getString(R.string.invalid_username_password)
            )
            edtPassword?.requestFocus()
            flag = false
            clearCredential()
        } else if (edtUserName != null && edtUserName?.text.toString() == "") {
            showError(
                resources.getString(R.string.login_failed),
                resources.getString(R.string.invalid_username_password)
            )
            edtUserName?.requestFocus()
            flag = false
            clearCredential()
        }
        return flag
    }

    /**
     * Shows a modal alert that cannot be cancelled by back or outside taps. Only the OK button
     * closes it.
     */
    private fun showError(title: String, message: String) {
        val dialog = AlertDialog.Builder(this)
        dialog.setCancelable(false)
        dialog.setTitle(title)
        dialog.setMessage(message)
        dialog.setPositiveButton(resources.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
        dialog.show()
    }


    private fun clearCredential() {
        AppSharedPreference.clearKey(this, "user_name")
        AppSharedPreference.clearKey(this, "user_password")
    }

    /**
     * Writes the username and sets both is_login and remember_me to true, so the next onCreate
     * performs the automatic login.
     */
    private fun saveCredential(username: String, password: String) {
        AppSharedPreference.writeString(this, "user_name", username)
        AppSharedPreference.writeBoolean(this, "is_login", true)
        AppSharedPreference.writeBoolean(this, "remember_me", true)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * After the terms screen returns RESULT_OK, clicking the login button runs afterLogin again
     * with the field text, which is still present because the activity was not finished.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == AppConstant.GDPR_REQUEST) {
            btnLogin!!.callOnClick()
        }
    }

    /**
     * Swaps the form for the progress bar and loading label. dismissDialog does the reverse.
     */
    private fun showDialog() {
        progressBar?.visibility = View.VISIBLE
        txtLoadingLabel?.visibility = View.VISIBLE
        mainContainer?.visibility = View.GONE
    }

    private fun dismissDialog() {
        progressBar?.visibility = View.GONE
        txtLoadingLabel?.visibility = View.GONE
        mainContainer?.visibility = View.VISIBLE
    }


    private fun goToSignUpScreen() {
        startActivity(Intent(this, GeSignupActivity::class.java))
    }


    /**
     * Requests an access token for the user, using the device's ANDROID_ID as an identifier. A
     * missing or empty token leads either to the GDPR check or to an error alert; otherwise the
     * user settings are loaded.
     */
    private fun getToken(
        username: String?, password: String?,
        encryptedOrgId: String?, orgId: String?
    ) {
        val android_id: String = Settings.Secure.getString(
            applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        viewModel.getToken(
            username,
            password,
            encryptedOrgId!!,
            android_id
        ).observe(this, Observer {
            // Only whether the token is present is logged, never its value.
            val accessToken = it?.access_token
            Log.i("Access_Token ", if (accessToken.isNullOrEmpty()) " missing" else " received")
            // A null response also reaches this branch, because it leaves accessToken null.
            if (accessToken == null || accessToken == "") {
                // Error 110: the GDPR terms have to be accepted first
                if(it?.error_description != null && it?.error_description == 110)
                    checkGDPR(encryptedOrgId,orgId, username)
                else {
                    dismissDialog()
                    // Codes other than 110 are mapped to messages by setUpErrorAlert.
                    setUpErrorAlert(it?.error_description)
                }
            } else
                getUserSettings(orgId, accessToken)
        })
    }

    /**
     * Loads the GDPR terms for the org, saves the first result and opens the terms screen. An
     * error or an empty result restores the form and shows the generic alert.
     */
    private fun checkGDPR(encryptedOrgId: String?, orgId: String?, username: String?){
            viewModel.getGDPR(orgId).observe(this, Observer {

                if (it?.hasErrors == false && !it.result.isNullOrEmpty()){
                viewModel.saveGDPR(it?.result?.get(0))
                dismissDialog()
                goToTermsAndConditionPage(username)
                }
                else{
                    dismissDialog()
                    AlertUtils.showErrorAlert(this, it?.code)
            }

        })

    }

    /**
     * The result returns through onActivityResult under AppConstant.GDPR_REQUEST, which restarts
     * the login.
     */
    private fun goToTermsAndConditionPage(username: String?) {
            val intent = Intent(this@GELoginActivity, TermsAndConditionsActivity::class.java)
            intent.putExtra("user_name", username)
            startActivityForResult(intent, AppConstant.GDPR_REQUEST)
    }

    /**
     * Codes 4, 82, 60 and 65 show the account_activation, user_in_active, user_account_locked and
     * invalid_user strings. A null or any other code shows nothing, so after dismissDialog the
     * form simply reappears.
     */
    private fun setUpErrorAlert(errorMessage: Int?) {

        val title = resources.getString(R.string.login_failed)
        if (errorMessage != null) {
            when {
                errorMessage == 4 -> {
                    val message = resources.getString(R.string.account_activation)
                    AlertUtils.showAlert(this, title, message)
                }
                errorMessage == 82 -> {
                    val message = resources.getString(R.string.user_in_active)
                    AlertUtils.showAlert(this, title, message)
                }
                errorMessage == 60 -> {
                    val message = resources.getString(R.string.user_account_locked)
                    AlertUtils.showAlert(this, title, message)
                }
                errorMessage == 65 -> {
                    val message = resources.getString(R.string.invalid_user)
                    AlertUtils.showAlert(this, title, message)
                }

            }
        }

    }

    /**
     * Saves each part of the returned settings through the view model, then stores the credentials
     * and opens the home screen. Any exception in these saves is logged and turned into an error
     * alert instead of navigating.
     */
    private fun getUserSettings(orgId: String?, accessToken: String?) {
        viewModel.getUserSettings().observe(this, Observer {
            if (it != null && it.hasErrors == false) {
                try {
                    viewModel.saveDtcSettings(it.result?.dtcSettings)
                    viewModel.saveTopMenu(it.result?.dtcSettings?.topMenu)
                    viewModel.saveHomePage(it.result?.dtcSettings?.homePageSettings)
                    viewModel.saveAwardTemplate(orgId, it.result?.dtcSettings?.awardTemplate)
                    val username = edtUserName?.text.toString()
                    val password = edtPassword?.text.toString()

                    // The password is read again from the field, untrimmed, and this stored copy
                    // is what onCreate uses for the automatic login and what loginProcess compares
                    // against when offline.
                    AppSharedPreference.writeString(this, "user_email", username)
                    AppSharedPreference.writeString(this, "user_password", password)
                    saveCredential(username, password)
                    val dtcId = it.result?.dtcSettings?.adminSettingId
                    saveDtcId(dtcId)
                    saveDtcMessage(it.result?.dtcSettings?.dtcMessageInformation)
                    // Navigation happens only after every save above has completed without an
                    // exception.
                    goToHomePage(accessToken, dtcId)
                } catch (e: Exception){
                    Log.e("UserSettings_ ", "Saving settings failed", e)
                    dismissDialog()
                    AlertUtils.showErrorAlert(this, it.code)
                }

            }
            else{
                dismissDialog()
                AlertUtils.showErrorAlert(this, it?.code)
            }

        })


    }

    /**
     * Only the first message entry is kept. With a null or empty list, null is written under both
     * keys.
     */
    private fun saveDtcMessage(dtcMessageInformation: List<UserSettingsResponse.UserSettingResult.DtcSettings.DtcMessageInformation>?) {
        AppSharedPreference.writeString(this, "dtc_message", dtcMessageInformation?.firstOrNull()?.message)
        AppSharedPreference.writeString(this, "dtc_message_code", dtcMessageInformation?.firstOrNull()?.messageCode)
    }

    private fun saveDtcId(dtcId: Int?) {


        AppSharedPreference.writeInt(this, "dtc_id", dtcId)
    }

    /**
     * dtcId is passed as a Serializable extra, so null is allowed. finish() removes the login
     * screen from the back stack.
     */
    private fun goToHomePage(accessToken: String?, dtcId: Int?) {
            val intent = Intent(this, HomeActivity::class.java)
            intent.putExtra("dtcId", dtcId as Serializable?)
            startActivity(intent)
            finish()


    }


}

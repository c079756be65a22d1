/*
 * Picks the first screen after launch. With the stored login flag set, it asks the view model to
 * refresh the token and routes to home or login by the reply. Otherwise, one app-name variant
 * waits the splash delay, checks the network and fetches a portal list, storing the matching
 * portal's texts in shared preferences before going to login; other variants go straight to login.
 * Each navigation method finishes this activity so it leaves the back stack, and goToLoginPage
 * adds its own delay, so the portal path waits twice.
 */
package com.braravan.views.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.braravan.R
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.viewmodel.SplashViewModel

class SplashActivity : AppCompatActivity() {

    private lateinit var viewModel: SplashViewModel
    /**
     * Delay in milliseconds used by both postDelayed calls, so the portal path waits 500 ms before
     * the request and another 500 ms before login.
     */
    private val SPLASH_TIME_OUT = 500

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpViewModel()

        // refreshError 1 (a failed refresh) or no result falls back to login. A live token (2) or a
        // refreshed one (the reply's own body) reaches home.
        if (AppSharedPreference.readBoolean(this, "is_login", false)) {
            // Sets the same shared portal id that getPortalList assigns, so it holds this value on
            // the logged-in path as well.
            AppConstant.GEPortalId="20"
            viewModel.refreshToken().observe(this, Observer {
                if (it != null && it.refreshError == 1) {
                    goToLoginPage()
                } else if (it != null) {
                    goToHomePage()
                } else {
                    goToLoginPage()
                }
            })
        } else {
            // This comparison is case-sensitive, while the one in goToLoginPage ignores case.
            if (resources.getString(R.string.app_name).equals("GEA Academy")) {
                // Runs on the main thread after the delay. When offline, the alert's OK button
                // closes the activity, so nothing else moves on.
                Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                    override fun run() {
                        if(DeviceUtil.networkConnectionCheck(this@SplashActivity)) {
                            getPortalList()
                        }
                        else showNetworkAlert(this@SplashActivity)
                    }
                }, SPLASH_TIME_OUT.toLong())
            } else {
                goToLoginPage()
            }
        }
    }

    private fun getPortalList() {
            // Both constants are assigned before the request: the org id is sent, and the portal
            // id picks the portal out of the reply.
            AppConstant.GEOrgId = "11258"
            AppConstant.GEPortalId = "20"

            viewModel.getPortalList(AppConstant.GEOrgId).observe(this, Observer {
                // Comparing to false also rejects a null hasErrors, which then takes the error
                // branch.
                if (it != null && it.hasErrors == false) {
                    it.result?.let { portalsList ->
                        portalsList.forEach { portal ->
                            if (portal.portalId.equals(AppConstant.GEPortalId, true)) {
                                val privacyPolicy = portal.privacyPolicy
                                val termsAndConditions = portal.termsAndConditions
                                val smsReceipt= portal.agreeToSms
                                // Marks that the portal's detail texts have been stored.
                                AppSharedPreference.writeBoolean(this@SplashActivity, "ge_tc_details", true)
                                AppSharedPreference.writeString(this@SplashActivity, "ge_privacy_policy", termsAndConditions)
                                AppSharedPreference.writeString(this@SplashActivity, "ge_tc", privacyPolicy)
                                AppSharedPreference.writeString(this@SplashActivity, "ge_allow_to_sms", smsReceipt)
                            }
                        }
                    }

                    // Reached on any error-free reply, even if the result is null or no portal
                    // matched.
                    goToLoginPage()

                } else {
                    // A null reply passes a null code to the alert.
                    AlertUtils.showErrorAlert(this@SplashActivity, it?.code)
                }
            })
    }

    private fun goToHomePage() {

        // Falls back to 0 when no id was ever stored.
        val dtcId = AppSharedPreference.readInt(this, "dtc_id", 0)

        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("dtcId", dtcId)
        startActivity(intent)
        finish()
    }

    private fun goToLoginPage() {
        // Open the matching login screen once the splash delay is over
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                    // Ignores case, unlike the check in onCreate.
                    if (resources.getString(R.string.app_name).equals("GEA Academy", true)) {
                        val intent = Intent(this@SplashActivity, GELoginActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                    else
                    {
                        val intent = Intent(this@SplashActivity, LoginActivity::class.java)
                        startActivity(intent)
                        finish()
                    }



            }
        }, SPLASH_TIME_OUT.toLong())
    }

    private fun setUpViewModel() {
        // Scoped to this activity through the application factory, so the same view model is
        // returned across configuration changes.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this.application)
        ).get(SplashViewModel::class.java)
    }

    fun showNetworkAlert(context: Context) {
        val builder: AlertDialog.Builder?
        builder = AlertDialog.Builder(
            ContextThemeWrapper(
                context,
                R.style.CustomDialog
            )
        )
        // The dialog can't be cancelled, so only OK dismisses it, and that also finishes the
        // activity.
        builder.setCancelable(false)
        builder.setTitle("Alert")
        builder.setMessage("Check Network Connection.")
        builder.setPositiveButton(
            context.resources.getString(R.string.ok),
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                this@SplashActivity.finish()

            })

        builder.show()
    }
    
}

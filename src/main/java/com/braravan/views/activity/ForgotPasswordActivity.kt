/*
 * Collects an email on a password-reset screen, checks it locally, then asks
 * ForgotPasswordViewModel to send the request and shows the outcome in a dialog. The submit button
 * and the keyboard action on the email field both call doSubmit. doSubmit checks for an empty
 * value, then the address pattern, and only then shows the loader and observes the LiveData the
 * view model returns. Results that carry a status go to handleForgotPasswordResponse, which hides
 * the loader and picks a message from the returned status string.
 */
package com.braravan.views.activity

import android.os.Bundle
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.braravan.R
import com.braravan.common.Config
import com.braravan.databinding.ActivityForgotPasswordBinding
import com.braravan.model.ForgotPasswordResponse
import com.braravan.util.AlertUtils
import com.braravan.viewmodel.ForgotPasswordViewModel

class ForgotPasswordActivity : AppCompatActivity() {
    private lateinit var binding:ActivityForgotPasswordBinding
    private lateinit var viewModel:ForgotPasswordViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be inflated here, before the listeners below reach its views.
        binding=  DataBindingUtil.setContentView(this,
            R.layout.activity_forgot_password
        )
        // Lets the layout's data-binding expressions observe LiveData tied to this activity's
        // lifecycle.
        binding.lifecycleOwner = this
        // AndroidViewModelFactory hands the Application to the view model, and the instance is
        // kept across configuration changes of this activity.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(
            ForgotPasswordViewModel::class.java)

        binding.etEmail.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                doSubmit()
                // Returning false leaves the event unconsumed, so the field's default
                // editor-action handling still runs after the submit.
                return false
            }
        })
        binding.submit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                doSubmit()
            }
        })
        binding.imgBackBtn.setOnClickListener {
            finish()
        }
    }
    /**
     * Stops at the first failing check, shows one alert and moves focus back to the email field.
     */
    private fun doSubmit(){
        val emailField = binding.etEmail
        val email = emailField.text.toString()
        val isEmail = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        // Only an empty string counts as blank here; input such as a single space falls through to
        // the pattern check, which rejects it.
        if (email.equals("", ignoreCase = true)) {
            Config.showAlertDialog(
                this@ForgotPasswordActivity,
                "",
                resources.getString(R.string.no_blank_field),
                0,
                true,
                false,
                resources.getString(R.string.ok),
                null,
                null,
                null
            )
            binding.etEmail.requestFocus()
            return
        }
        if (!isEmail) {
            Config.showAlertDialog(
                this@ForgotPasswordActivity,
                "",
                resources.getString(R.string.enter_valid_email),
                0,
                true,
                false,
                resources.getString(R.string.ok),
                null,
                null,
                null
            )
            binding.etEmail.requestFocus()
            return
        }
        binding.loader.visibility = View.VISIBLE
        // The observer is bound to this activity, so results stop arriving once the activity is
        // destroyed.
        viewModel.forgotPassword(email).observe(this, object : Observer<ForgotPasswordResponse> {
            override fun onChanged(value: ForgotPasswordResponse?) {
                // hasErrors != false treats a null flag the same as true, so only an explicit
                // false goes on; a null response passes a null code to the error alert.
                if (value == null || value.hasErrors != false) {
                    binding.loader.visibility = View.GONE
                    AlertUtils.showErrorAlert(this@ForgotPasswordActivity, value?.code)
                    return
                }

                val response = value.result
                // Only a non-null result that has a non-null loginStatus reaches the status
                // handler.
                response?.let {
                    val loginStatus = it.loginStatus
                    loginStatus?.let {
                        handleForgotPasswordResponse(loginStatus)
                    }
                    return
                }
            }
        })

    }
    /**
     * Status matching ignores case, so "OK" and "ok" both give the success dialog with the tick
     * icon. "failed" and "locked" each get their own message, and any other status gets the
     * generic email failure message.
     */
    private fun handleForgotPasswordResponse(loginStatus: String) {
        // Hides the loader for every status, before any dialog is shown.
        binding.loader.visibility = View.GONE
        if (loginStatus.equals("ok", ignoreCase = true)) {
            Config.showAlertDialog(
                this@ForgotPasswordActivity,
                resources.getString(R.string.success),
                resources.getString(R.string.mail_sent_successfully),
                R.drawable.tick,
                true,
                false,
                resources.getString(R.string.ok),
                null,
                null,
                null
            )
        } else if (loginStatus.equals("Failed", ignoreCase = true)) {
            Config.showAlertDialog(
                this@ForgotPasswordActivity,
                "",
                resources.getString(R.string.invalid_email),
                0,
                true,
                false,
                resources.getString(R.string.ok),
                null,
                null,
                null
            )
        } else if (loginStatus.equals("locked", ignoreCase = true)) {
            Config.showAlertDialog(
                this@ForgotPasswordActivity,
                "",
                resources.getString(R.string.email_locked),
                0,
                true,
                false,
                resources.getString(R.string.ok),
                null,
                null,
                null
            )
        } else {
            Config.showAlertDialog(
                this@ForgotPasswordActivity,
                "",
                resources.getString(R.string.email_failed),
                0,
                true,
                false,
                resources.getString(R.string.ok),
                null,
                null,
                null
            )
        }
    }
}

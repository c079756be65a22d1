/*
 * Collects the current, new and confirmed passwords in a dialog. When they pass a chain of checks,
 * it hands the URL-encoded current and new passwords, with the portal URL and user id from the
 * constructor, to an OnSubmitClickListener. One shared TextWatcher re-runs the empty-field check
 * after every edit, so submit stays disabled and grey until all three fields hold text. Submit and
 * the editor action on the confirm field both run the same validation in changePassword. That
 * validation compares the typed current password with the value stored under user_password in
 * AppSharedPreference.
 */
package com.braravan.views.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.braravan.R
import com.braravan.common.AppSharedPreference
import com.braravan.common.Config

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.regex.Matcher
import java.util.regex.Pattern

class ChangePasswordDialog(
    private var listener: OnSubmitClickListener,
    context: Context, private var portalUrl: String?, private var userId: String?
) : Dialog(context) {

    private lateinit var currentPwd: EditText
    private lateinit var newPwd: EditText
    private lateinit var confirmPwd: EditText
    private lateinit var cancelBtn: Button
    private lateinit var submitBtn: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.changepassword_editprofile)
        setCancelable(false)
        setCanceledOnTouchOutside(true)

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        currentPwd = findViewById(R.id.cp_old_pwd)!!
        newPwd = findViewById(R.id.cp_new_pwd)!!
        confirmPwd = findViewById(R.id.cp_cnf_pwd)!!
        cancelBtn = findViewById(R.id.btn_cancel)!!
        submitBtn = findViewById(R.id.cp_submit)!!

        currentPwd.apply {
            isClickable = true
            isCursorVisible = true
            isFocusable = true
            isFocusableInTouchMode = true
        }

        // Pressing the keyboard action on the confirm field runs the same validation as the submit
        // button. Returning false leaves the event to the default editor handling.
        confirmPwd.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
              changePassword()
                return false
            }
        })

        // Runs once before the watchers are attached to set the starting state of submit, which is
        // disabled and grey while the fields are empty.
        checkFieldsForEmptyValues()

        currentPwd.addTextChangedListener(mTextWatcher)
        newPwd.addTextChangedListener(mTextWatcher)
        confirmPwd.addTextChangedListener(mTextWatcher)

        cancelBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dismiss()
            }

        })

        submitBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                changePassword()
            }
        })
    }

    /**
     * A property initializer, so it exists before onCreate attaches it. One instance serves all
     * three fields, and any edit re-checks all of them together.
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(sequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            checkFieldsForEmptyValues()
        }
    }

    /**
     * Submit is enabled, with the colorPrimary tint, only when none of the three fields is empty.
     * A single empty field disables it and tints it gray.
     */
    private fun checkFieldsForEmptyValues() {
        val currentPassword: String = currentPwd.text.toString()
        val newPassword: String = newPwd.text.toString()
        val confirmPassword: String = confirmPwd.text.toString()

        if (currentPassword == "" || newPassword == "" || confirmPassword == "") {
            submitBtn.isEnabled = false
            submitBtn.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.gray))
        } else {
            submitBtn.setEnabled(true)
            submitBtn.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorPrimary))
        }
    }

    /**
     * The passwords it receives are already URL-encoded as UTF-8, not the raw typed text.
     */
    interface OnSubmitClickListener {
        fun onChangePasswordSubmitClick(
            portalUrl: String?,
            userId: String?,
            currentPassword: String,
            newPassword: String
        )
    }

    /**
     * Checks run in a fixed order. The first one that fails sets an error on its field, focuses
     * that field and stops. The stored password is kept raw, as sign-in typed it.
     */
    private fun changePassword() {
        // A missing preference falls back to the empty string, so any non-empty current password
        // then fails the match below.
        val userPassword: String = AppSharedPreference.readString(context, "user_password", "").orEmpty()
        val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden before validation. If nothing has focus, the token passed is
        // null.
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)

        var currentPassword: String = currentPwd.text.toString()
        var newPassword: String = newPwd.text.toString()
        val confirmPassword: String = confirmPwd.text.toString()

        // Matches any text without a plus sign or whitespace: "abc+1" and "abc def" both fail, and
        // "abc_1" passes.
        val allowedChars: Pattern = Pattern.compile("^[^+\\s]*$")
        val allowedMatcher: Matcher = allowedChars.matcher(newPassword)
        val allowedPwdOp: Boolean = allowedMatcher.matches()

        val newPwdMatcher: Matcher = Config.PWD_PATTERN.matcher(newPassword)
        val matchPwdOp: Boolean = newPwdMatcher.matches()

        // Comparing with the empty string while ignoring case is just an emptiness test.
        if (currentPassword.equals("", ignoreCase = true)) {

            currentPwd.error = context.resources.getString(R.string.no_blank_field)
            currentPwd.requestFocus();
        } else if (currentPassword != userPassword) {
            currentPwd.error = context.resources.getString(R.string.current_password_err_msg)
            currentPwd.setText("")
            currentPwd.requestFocus();
        } else if (newPassword.equals("", ignoreCase = true)) {
            newPwd.error = context.resources.getString(R.string.no_blank_field)
            newPwd.requestFocus();
        } else if (!allowedPwdOp) {
            newPwd.error = context.resources.getString(R.string.allowed_pwd_characters)
            newPwd.requestFocus();
        } else if (newPassword.length < 6) {
            newPwd.error = context.resources.getString(R.string.password_length_error)
            newPwd.setText("")
            newPwd.requestFocus();
        } else if (confirmPassword.equals("", ignoreCase = true)) {
            confirmPwd.error = context.resources.getString(R.string.no_blank_field)
            confirmPwd.setText("")
            confirmPwd.requestFocus();
        } else if (confirmPassword != newPassword) {
            confirmPwd.error = context.resources.getString(R.string.new_confirm_password_match_err)
            confirmPwd.setText("")
            confirmPwd.requestFocus();
        } else if (!matchPwdOp) {
            newPwd.error = context.resources.getString(R.string.allowed_pwd_characters)
            newPwd.requestFocus();
        } else if (currentPwd.text.toString()
                .equals(newPwd.text.toString()) && currentPwd.getText()
                .toString() == confirmPwd.getText().toString()
        ) {
            // Reached when the new password equals the current one; confirm already equals new at
            // this point. Both new fields are cleared.
            confirmPwd.error =
                context.resources.getString(R.string.same_pwd_characters)
            newPwd.setText("")
            confirmPwd.setText("")
            confirmPwd.requestFocus();
        } else {

            try {
                // Encodes reserved characters as percent escapes, so "p@ss" becomes "p%40ss". Plus
                // signs and whitespace never reach this point.
                currentPassword = URLEncoder.encode(currentPassword, "UTF-8")
                try {
                    newPassword = URLEncoder.encode(newPassword, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }


            // A null portalUrl becomes the text "null" here, so the call still happens. Only an
            // empty URL skips dismissal and the listener.
            if (!portalUrl.toString().equals("")) {

                dismiss()

                listener.onChangePasswordSubmitClick(portalUrl, userId, currentPassword, newPassword)
            }
        }
    }

}

package com.braravan.views.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Watches an EditText; only reads its editable text after each change
 */
class GeSignupTextWatcher(private val editText: EditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        //not implemented
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        //not implemented
    }

    /**
     * Called after every edit to the watched field, including edits made with setText.
     */
    override fun afterTextChanged(s: Editable) {
        editText.editableText
    }
}

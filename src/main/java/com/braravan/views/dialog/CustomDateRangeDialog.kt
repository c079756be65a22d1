/*
 * Asks for a from and a to date as text, validates them, and reports the range to a
 * DateSelectionListener. Submit calls customDateRange only after validation passes. Cancel always
 * calls dialogCancel. Both paths dismiss the dialog before notifying the listener. With a null
 * listener, the dialog just closes.
 */
package com.braravan.views.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import com.braravan.R
import com.braravan.views.fragment.DateSelectionListener

import java.text.ParseException
import java.text.SimpleDateFormat

class CustomDateRangeDialog(context: Context, private var listener: DateSelectionListener?) :
    Dialog(context) {

    /**
     * Month first, with dashes. SimpleDateFormat is lenient by default, so a month of 13 rolls
     * into the following year instead of failing.
     */
    var dfDate: SimpleDateFormat = SimpleDateFormat("MM-dd-yyyy")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.custom_date_range)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val edtFrom: EditText = findViewById(R.id.edt_from)!!
        val edtTo: EditText = findViewById(R.id.edt_to)!!
        val cancelBtn: Button = findViewById(R.id.btn_cancel)!!
        val submitBtn: Button = findViewById(R.id.btn_submit)!!
        submitBtn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // The raw field text is what the listener receives, not a reformatted date.
                var mEdtFromDate = edtFrom.text.toString()
                var mEdtToDate = edtTo.text.toString()

                // On failure the dialog stays open so the user can correct the input.
                if (dateValidation(mEdtFromDate, mEdtToDate)){
                    dismiss()
                    listener?.customDateRange(mEdtFromDate, mEdtToDate)
                }
            }
        })
        cancelBtn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                dismiss()
                listener?.dialogCancel()
            }
        })
    }

    /**
     * Returns true when from is before or equal to to, as the leaderboard's own check does. Text
     * that cannot be parsed returns false with no toast, because the ParseException is caught.
     */
    private fun dateValidation(fromDate: String, toDate: String): Boolean {
        var mCheckDateValidation = false
       try {
           // Empty checks come first, so an empty from field shows only its own toast even when
           // the to field is also empty.
           if (fromDate == ""){
               Toast.makeText(context,"Enter from date", Toast.LENGTH_SHORT).show()
           }else if (toDate == ""){
               Toast.makeText(context, "Enter to date", Toast.LENGTH_SHORT).show()
           }else if (!dfDate.parse(fromDate).after(dfDate.parse(toDate))){
               mCheckDateValidation = true
           }else{
               Toast.makeText(context, "From date cannot be greater than to date", Toast.LENGTH_SHORT).show()
           }
       }catch (e: ParseException){
           e.printStackTrace()
       }
        return mCheckDateValidation
    }
}

/*
 * Shows a rubric description in a floating label and wires no button. The window is sized from the
 * screen metrics before the label is filled.
 */
package com.braravan.views.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.braravan.R
import com.braravan.util.DeviceUtil

class GradingCriteriaTitleDialog(private val ctx: Context,
                                private val description:String?): Dialog(ctx) {
    
    private var txt_Desc: TextView?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.grading_criteria_rubric_popup)
        setCancelable(false)
        // With no button wired, touching outside the window is the way this dialog is closed.
        setCanceledOnTouchOutside(true)

        val window=window
        val displaymetrics= DisplayMetrics()
        // Safe calls mean that a null window leaves the metrics at zero and skips the setLayout
        // call below.
        window?.windowManager?.defaultDisplay?.getMetrics(displaymetrics)
        val height = displaymetrics.heightPixels
        var width= displaymetrics.widthPixels

        val tablet = DeviceUtil.isTablet(context)
        // In landscape the width becomes (width/4)*2, about half the screen: 1600 px becomes 400,
        // then 800. In portrait it is the width minus 20 px.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            width = if (tablet) {
                width/4
            } else {
                width/4
            }
            width *= 2
        } else {
            width -= 20
        }

        window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

        txt_Desc = findViewById<View>(R.id.txt_floating_label) as TextView
        // A null description leaves the label empty.
        txt_Desc?.text = description
        
    }
}

/*
 * Shows a grading criterion's description with an OK button. Neither the back key nor an outside
 * touch closes it, so OK is the only way out. The window is sized from the screen metrics before
 * the views are bound.
 */
package com.braravan.views.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import com.braravan.R
import com.braravan.util.DeviceUtil

class GradingCriteriaDescDialog(private val ctx: Context,
                                private val description:String?): Dialog(ctx) {

    private var txt_Desc: TextView?=null
    private var btn_ok: Button?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.grading_criteria_desc)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val window=window
        val displaymetrics= DisplayMetrics()
		// Safe calls mean that a null window leaves the metrics at zero and skips setLayout below,
		// so the dialog keeps its default size.
		window?.windowManager?.defaultDisplay?.getMetrics(displaymetrics)
		val height = displaymetrics.heightPixels
        var width= displaymetrics.widthPixels

        val tablet = DeviceUtil.isTablet(context)
        // In landscape the width becomes (width/4)*2, about half the screen: 1280 px becomes 320,
        // then 640. In portrait it is the width minus 20 px.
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

        txt_Desc = findViewById<View>(R.id.txt_description) as TextView
        // A null description leaves the text empty.
        txt_Desc?.text = description
        btn_ok = findViewById<View>(R.id.btn_ok) as Button
        btn_ok?.setOnClickListener{ dismiss() }

    }
}

/*
 * Shows a caller-supplied label with an OK button that dismisses it. The window is sized from the
 * screen metrics in onCreate, before the views are bound.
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

class GeCustomerTypeDescDialog(private val ctx: Context,
                               private val customeLabel:String?): Dialog(ctx) {

	private var txtLabel: TextView?=null
	private var btnOk: Button?=null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.gecustomertypedesc_dialog)
		setCancelable(false)
		setCanceledOnTouchOutside(true)

		val window=window
		val displaymetrics=DisplayMetrics()
		window!!.windowManager.defaultDisplay.getMetrics(displaymetrics)
		val height = displaymetrics.heightPixels
		var width= displaymetrics.widthPixels

		val tablet = DeviceUtil.isTablet(context)
		// In landscape the width becomes (width/4)*2, about half the screen: for example, 1921 px
		// becomes 480, then 960. In portrait it is the full width minus 20 px, so 1080 becomes
		// 1060. Height always wraps its content.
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

		window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

		txtLabel = findViewById<View>(R.id.txt_label) as TextView
		// A null label leaves the TextView empty.
		txtLabel?.text = customeLabel
		btnOk = findViewById<View>(R.id.btn_ok) as Button
		btnOk!!.setOnClickListener{
			dismiss()
		}

	}
}

/*
 * Shows a fixed SMS-consent message with an OK button that dismisses it. The setup runs at
 * construction time rather than in onCreate, so the content view and the window size are in place
 * before show() is called.
 */
package com.braravan.views.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import com.braravan.R
import com.braravan.util.DeviceUtil

class GeSmsInfoDescDialog(context: Context): Dialog(context) {

	private var ctx: Context? = null
	private val txtLabel: TextView
	private val btnOk: Button

	/**
	 * findViewById works here because setContentView has already run in this block, and the window
	 * is already attached to the dialog at construction time.
	 */
	init {
		setContentView(R.layout.gesmsinfodesc_dialog)
		setCancelable(false)
		setCanceledOnTouchOutside(true)

		val window=window
		val displaymetrics= DisplayMetrics()
		window!!.windowManager.defaultDisplay.getMetrics(displaymetrics)
		val height = displaymetrics.heightPixels
		var width= displaymetrics.widthPixels

		val tablet = DeviceUtil.isTablet(context)
		// In landscape the width becomes (width/4)*2, roughly half the screen: 2400 px becomes
		// 600, then 1200. In portrait it is the full width minus 20 px.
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
		// The message is fixed in code rather than passed in, so every instance shows the same
		// text.
		txtLabel.text = "By checking this box, you agree to receive SMS messages on your cellular phone for the purposes of promotions, contests, etc. from Northwind or the Northwind Learning team."
		btnOk = findViewById<View>(R.id.btn_ok) as Button
		btnOk.setOnClickListener{
			dismiss()
		}
	}
}

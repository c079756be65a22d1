/*
 * Shows a grade breakdown made of a "points/total" header, a vertical list that PointsAdapter
 * builds from the given GradePoints entries, and a close button. onCreate runs in a set order: it
 * sets the content view, sizes the window from the screen metrics, then binds the views and the
 * list. The list is the same ArrayList the caller passed in, not a copy made here.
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

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braravan.R
import com.braravan.model.LearnerSubmissionHistoryResponse
import com.braravan.util.DeviceUtil
import com.braravan.views.custom.WrapContentLinearLayoutManager

class GradePointsDialog(private val ctx: Context,
						private val gradingPointsDtoList: ArrayList<LearnerSubmissionHistoryResponse.Result.GradePoints>,
						private val gradePoints: Int,
						private val totalPoints: Int) : Dialog(ctx)  {

	private var criteriaName: TextView? = null
	private var points: TextView? = null
	private var pointsAdapter: PointsAdapter? = null
	private var recyclerViewPoints: RecyclerView? = null
	private var close: Button? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.feedback_points)
		setCancelable(false)
		setCanceledOnTouchOutside(true)

		val window=window
		val displaymetrics= DisplayMetrics()
		window!!.windowManager.defaultDisplay.getMetrics(displaymetrics)
		val height = displaymetrics.heightPixels
		var width= displaymetrics.widthPixels

		val tablet = DeviceUtil.isTablet(context)
		// In landscape the width becomes (width/4)*2, about half the screen: 1920 px becomes 480,
		// then 960. In portrait it is the screen width minus 20 px, so 1080 becomes 1060.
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

		criteriaName = findViewById<View>(R.id.txt_criteria_name) as TextView
		points = findViewById<View>(R.id.txt_points) as TextView
		// The header shows both numbers as given, so 7 and 10 display as "7/10". The code does not
		// check that the grade stays within the total.
		points!!.setText(gradePoints.toString() + "/" + totalPoints)
		recyclerViewPoints = findViewById<View>(R.id.recyclerView_points) as RecyclerView
		// Fixed size tells the RecyclerView that adapter changes do not alter its own dimensions,
		// which lets it skip relayout of itself when items change.
		recyclerViewPoints!!.setHasFixedSize(true)
		pointsAdapter = PointsAdapter(ctx, gradingPointsDtoList)
		// Vertical and not reversed, so entries appear top to bottom in list order.
		recyclerViewPoints!!.setLayoutManager(WrapContentLinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false))
		recyclerViewPoints!!.setAdapter(pointsAdapter)
		close = findViewById<View>(R.id.close) as Button
		close!!.setOnClickListener {
			dismiss()
		}
	}
}

/*
 * Lists grading criteria in a RecyclerView, one row per GradePoints entry showing the criterion
 * name and its score. Rows come from the points_adapter layout, and each ViewHolder looks up its
 * two TextViews once so rebinding only sets text.
 */
package com.braravan.views.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.braravan.R
import com.braravan.model.LearnerSubmissionHistoryResponse.Result.GradePoints

class PointsAdapter(
    private val ctx: Context,
    gradingPointsDtoList: ArrayList<GradePoints>?
) : RecyclerView.Adapter<PointsAdapter.ViewHolder>() {
    /**
     * Public and replaceable; the adapter does not observe it, so after assigning a new list the
     * caller has to notify the adapter.
     */
    var gradingPointsDtoList: ArrayList<GradePoints>? = gradingPointsDtoList
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.points_adapter, parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val gradingPointsDto: GradePoints = gradingPointsDtoList!![position]

        if (gradingPointsDto != null) {
            viewHolder.criteriaName.setText(gradingPointsDto.criteriaName)
            // Score and maximum joined by a slash, e.g. point 7 and totalPoint 10 give "7/10".
            val point = gradingPointsDto.point.toString() + "/" + gradingPointsDto.totalPoint
            viewHolder.points.setText(point)
        }
    }

    /**
     * A null list counts as zero rows, so RecyclerView asks to bind no position and the non-null
     * assertion in onBindViewHolder is not reached.
     */
    override fun getItemCount(): Int {
        return if (gradingPointsDtoList != null) {
            gradingPointsDtoList!!.size
        } else {
            0
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val criteriaName: TextView
        val points: TextView


        init {
            criteriaName = view.findViewById<View>(R.id.txt_criteria_name) as TextView
            points = view.findViewById<View>(R.id.txt_points) as TextView
        }
    }
}

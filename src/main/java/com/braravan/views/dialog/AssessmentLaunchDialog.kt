/*
 * Shows a dialog that lists learning paths and channels together in one vertical list under the
 * given title. onCreate turns both source lists into AssessmentContent rows, with learning paths
 * first and flagged with isLp, then channels. It hands the rows to AssessmentLaunchListAdapter
 * together with the caller's LaunchListListener. The dialog also passes itself to the adapter as
 * its AssessmentDialog, so the adapter can close it through closeDialog.
 */
package com.braravan.views.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braravan.R
import com.braravan.adapter.AssessmentLaunchListAdapter
import com.braravan.model.AssessmentContent
import com.braravan.model.AssessmentResponse
import java.util.ArrayList

class AssessmentLaunchDialog(context: Context, private var title: String?, private var isLp: Boolean?,
                             private var channelList: ArrayList<AssessmentResponse.ApiResult.Result.Assessment.Channel>?,
                             private var lpList: ArrayList<AssessmentResponse.ApiResult.Result.Assessment.LearningPath>?,
                             private var listener: AssessmentLaunchListAdapter.LaunchListListener?) : Dialog(context), View.OnClickListener, AssessmentLaunchListAdapter.AssessmentDialog {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.assessment_launch_dialog)
        // Back press and outside touches are disabled, so the dialog closes only through the close
        // icon or through the adapter calling closeDialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val window = this.window
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        val assessmentName: TextView = this.findViewById(R.id.assessment_title)!!
        assessmentName.text = title
        val imgClose: ImageView = this.findViewById(R.id.img_close)!!
        imgClose.setOnClickListener(this)

        val launchAssessmentList = ArrayList<AssessmentContent>()
        // Both lpList and channelList must be non-null here or onCreate throws, while an empty
        // list just adds no rows. With two paths and three channels, the rows run path, path,
        // channel, channel, channel.
        for(lp in this.lpList!!){
            val lpItem = AssessmentContent(id = lp.learningPathId, name = lp.learningPathTitle)
            lpItem.isLp = true
            launchAssessmentList.add(lpItem)
        }
        for(channel in this.channelList!!){
            launchAssessmentList.add(AssessmentContent(id = channel.assessmentId, name = channel.channelName))
        }
        var assessmentsRecyclerView = this.findViewById<RecyclerView>(R.id.assessment_assigned_recycler_view)!!
        val assessorLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        assessmentsRecyclerView.setHasFixedSize(true)
        assessmentsRecyclerView.layoutManager = assessorLayoutManager

        // When title is null, no adapter is built and the list stays empty.
        val assessmentAssignedListAdapter = title?.let { AssessmentLaunchListAdapter(it, context, launchAssessmentList, listener, this@AssessmentLaunchDialog) }
        assessmentsRecyclerView.adapter = assessmentAssignedListAdapter
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_close -> {
                dismiss()
            }
        }
    }

    override fun closeDialog() {
        dismiss()
    }
}

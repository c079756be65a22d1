/*
 * Shows assessment content entries in a RecyclerView, with each row giving the entry's name and an
 * icon picked by its isLp flag. A tap is acted on only while DeviceUtil reports a network
 * connection. It is then passed to the LaunchListListener as lpSelected or channelSelected,
 * together with the title the adapter was built with, and the dialog is told to close.
 */
package com.braravan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braravan.R
import com.braravan.model.AssessmentContent
import com.braravan.util.DeviceUtil

class AssessmentLaunchListAdapter(
    private val title: String, private val ctx: Context,
    private var contentList: ArrayList<AssessmentContent>,
    private val listener: LaunchListListener?,
    private val dialogListener: AssessmentDialog
) :
    RecyclerView.Adapter<AssessmentLaunchListAdapter.ViewHolder>() {

    /**
     * Receives the tapped content with the adapter's title, split into two calls by the content's
     * isLp flag.
     */
    interface LaunchListListener {
        fun channelSelected(title: String, content: AssessmentContent)
        fun lpSelected(title: String, content: AssessmentContent)
    }

    interface AssessmentDialog {
        fun closeDialog()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.assessment_launch_list_item_row, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        viewHolder.txtMediumName.text = contentList[i].name
        // isLp is compared with true, so a null flag gets the folder icon just as false does.
        if (contentList.get(i).isLp == true) {
            viewHolder.imgType.setImageResource(R.drawable.lp_pressed)
        } else {
            viewHolder.imgType.setImageResource(R.drawable.single_folder)
        }

        // Items only open while a network connection is available
        viewHolder.itemView.setOnClickListener {
            if (DeviceUtil.networkConnectionCheck(ctx)) {
                if (contentList.get(i).isLp == true) {
                    listener?.lpSelected(title, contentList.get(i))
                } else {
                    listener?.channelSelected(title, contentList.get(i))
                }
                // Closing happens after the listener call and only when the network check passed,
                // so with no connection a tap does nothing and the dialog stays open.
                dialogListener.closeDialog()
            }
        }

    }


    override fun getItemCount(): Int {
        return contentList.size
    }

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * Both views must exist in the row layout, or the !! throws while the holder is being
         * built.
         */
        val txtMediumName: TextView = v.findViewById(R.id.txt_medium_name)!!
        val imgType: ImageView = v.findViewById(R.id.img_type)!!
    }
}

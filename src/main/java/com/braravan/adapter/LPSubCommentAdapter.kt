/*
 * Shows a list of sub-comments, filling each row from one LPSubComments item and sending edit and
 * delete taps to a listener typed by LPCommentsAdapter. Rows come from an in-memory list that
 * setAppList only adds to, and every change redraws the whole list.
 */
package com.braravan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braravan.databinding.LpSubCommentsItemRowBinding
import com.braravan.model.LPSubComments

class LPSubCommentAdapter(
    private val listener: LPCommentsAdapter.OnLPCommentsClickListener
) :
    RecyclerView.Adapter<LPSubCommentAdapter.ViewHolder?>() {

    private val commentsList = ArrayList<LPSubComments>()

    /**
     * Appends instead of replacing, so passing the same list twice shows each sub-comment twice. A
     * null argument adds nothing but still triggers a full refresh.
     */
    fun setAppList(lpComments: ArrayList<LPSubComments>?) {
        if (lpComments != null) {
            commentsList.addAll(lpComments)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: LpSubCommentsItemRowBinding = LpSubCommentsItemRowBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(commentsList[position])
    }

    override fun getItemCount(): Int {
        return commentsList.size
    }

    inner class ViewHolder(private val binding: LpSubCommentsItemRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LPSubComments?) {
            // The binding gets the item and the three text views are set directly too; a null item
            // leaves them blank.
            binding.item = item
            binding.txtUserName.text = item?.userName
            binding.txtComment.text = item?.comments
            binding.txtDateTime.text = item?.createdDate

            // Edit sends action code 2 and delete sends 3 to the same listener method; a tap on a
            // row whose item is null does nothing.
            binding.txtEdit.setOnClickListener {
                item?.let { item1 ->
                    listener.onSubCommentAction(item1, 2)
                }
            }
            binding.txtDelete.setOnClickListener {
                item?.let { item1 ->
                    listener.onSubCommentAction(item1, 3)
                }
            }
            // Applies the binding now instead of on the next frame, so a recycled row never
            // briefly shows the previous item.
            binding.executePendingBindings()
        }

    }
}

/*
 * Shows a list of comments in a RecyclerView, one data-bound row per comment with its user name,
 * text and date. Reply, edit and delete taps go to the shared listener with type codes 1, 2 and 3.
 * Each row also hosts a nested sub-comment list that is given the same listener.
 */
package com.braravan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braravan.databinding.LpCommentsItemRowBinding
import com.braravan.model.LPComments
import com.braravan.model.LPSubComments

class LPCommentsAdapter(private var listener: OnLPCommentsClickListener) :
        RecyclerView.Adapter<LPCommentsAdapter.ViewHolder>() {

    var commentsList: ArrayList<LPComments> = arrayListOf()

    fun setAppList(lpComments: ArrayList<LPComments>?) {
        // Appends rather than replaces, so passing the same list twice duplicates rows. A null
        // argument adds nothing but still triggers a full refresh.
        lpComments?.let { commentsList.addAll(it) }
        notifyDataSetChanged()
    }

    interface OnLPCommentsClickListener {
        fun onCommentAction(commentDetails: LPComments, type: Int)
        fun onSubCommentAction(commentDetails: LPSubComments, type: Int)
    }

    inner class ViewHolder(private val binding: LpCommentsItemRowBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LPComments) {
            binding.item = item
            binding.txtUserName.text = item.userName
            binding.txtComment.text = item.comments
            binding.txtDateTime.text = item.createdDate

            // Action types: 1 = reply, 2 = edit, 3 = delete
            binding.txtReply.setOnClickListener {
               listener.onCommentAction(item, 1)
            }
            binding.txtEdit.setOnClickListener {
                listener.onCommentAction(item, 2)
            }
            binding.txtDelete.setOnClickListener {
                listener.onCommentAction(item, 3)
            }

            // A new nested adapter is built on every bind, so a recycled row never keeps the
            // sub-comments of its previous item.
            val adapter = LPSubCommentAdapter(listener)
            adapter.setAppList(item.subComments)
            binding.recyclerView.adapter = adapter

            // Applies the pending data-binding update, including item, right away instead of on
            // the next frame.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated without the parent, so the root's XML layout params are not resolved against
        // the RecyclerView.
        val binding = LpCommentsItemRowBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(
                binding
        )

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(commentsList[position])
    }

    override fun getItemCount() = commentsList.size
}

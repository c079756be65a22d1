/*
 * Lists channel and tag entries in a RecyclerView and picks each row's title and icon by whether
 * the entry is a channel. setParams replaces the whole list in one step and refreshes every row.
 * Row taps go to the OnChannelClicked listener. The class also offers a confirmation dialog helper
 * whose buttons only close it.
 */
package com.braravan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.braravan.R
import com.braravan.databinding.ContentDetailListItemsBinding
import com.braravan.model.ChannelTagDetail

import java.util.ArrayList

class ContentDetailListAdapter(private var listener: OnChannelClicked) : RecyclerView.Adapter<ContentDetailListAdapter.ViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until setParams is called.
     */
    var channelList = ArrayList<ChannelTagDetail>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(ContentDetailListItemsBinding.inflate(LayoutInflater.from(parent.context)))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(channelList[position])

    override fun getItemCount(): Int = channelList.size

    inner class ViewHolder(private val binding: ContentDetailListItemsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChannelTagDetail) {

            binding.apply {
                this.item = item
                contentName.maxLines = 2
            }

            binding.rlParent.setOnClickListener {
                listener.onItemClicked(item)
            }

            // Channel entries show their title with a folder icon, tags show the tag name
            if (item.channelEntry == true) {
                binding.contentName.text = item.title
                binding.contentIcon.setImageDrawable(binding.root.context.resources.getDrawable(R.drawable.single_folder))
            }
            else {
                // Reached when channelEntry is false or null.
                binding.contentName.text = item.tagName
                binding.contentIcon.setImageDrawable(binding.root.context.resources.getDrawable(R.drawable.tags))
            }
            // Flushes pending binding work now, so a recycled row shows this item at once.
            binding.executePendingBindings()
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy, and redraws every row because no per-item
     * change is worked out.
     */
    fun setParams(arrayList: ArrayList<ChannelTagDetail>) {
        this.channelList = arrayList
        notifyDataSetChanged()
    }

    interface OnChannelClicked {
        fun onItemClicked(content: ChannelTagDetail)
    }

    /**
     * The user cannot dismiss the dialog with back or an outside tap. Both OK and Cancel only
     * close it and take no other action.
     */
    fun showAlert(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setTitle("Alert")
        builder.setMessage("Are you sure want to delete?")
        builder.setPositiveButton(context.resources.getString(R.string.ok)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.setNegativeButton(context.resources.getString(R.string.cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

}

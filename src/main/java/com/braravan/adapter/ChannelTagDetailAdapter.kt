package com.braravan.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.braravan.R
import com.braravan.databinding.ChannelTagDetailGridItemsBinding
import com.braravan.model.ChannelContent

/**
 * Paged list of the channels and sub-folders inside a multi-folder channel, shown as grid cells or
 * list rows. Each row also shows how many items it holds.
 */
class ChannelTagDetailAdapter(private var listener: OnChannelClickListener) :
    PagedListAdapter<ChannelContent, ChannelTagDetailAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Starts at 0, the grid layout, matching the grid layout manager the screen installs first.
     */
    private var listGrid = 0
    private var showRating = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ChannelTagDetailGridItemsBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A placeholder that has not loaded yet is null and is left unbound.
        val item = getItem(position)
        if (item != null) {
            holder.bind(item)
        }
    }

    inner class ViewHolder(private val binding: ChannelTagDetailGridItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChannelContent) {
            binding.item = item
            // The layout sets names, counts, the demo label and which icon shows. Running it now
            // keeps it from overwriting the rating rule below on the next frame.
            binding.executePendingBindings()

            val isSingle = item.isChannel != null && item.isChannel != 0
            if (listGrid == 0) {
                binding.gridContainer.visibility = View.VISIBLE
                binding.listContainer.visibility = View.GONE
                setUpRating(binding.llRating, binding.txtUserCount, item)
                setUpImage(
                    if (isSingle) binding.imgChannelIcon else binding.imgChannelMultiIcon,
                    isSingle, item
                )
                binding.imgChannelInfo.setOnClickListener { listener.onInfoClick(item) }
            } else {
                binding.gridContainer.visibility = View.GONE
                binding.listContainer.visibility = View.VISIBLE
                binding.listImgShortIcon.visibility = View.GONE
                setUpRating(binding.listLlRating, binding.listTxtUserCount, item)
                setUpImage(
                    if (isSingle) binding.listImgChannelIcon else binding.listImgChannelMultiIcon,
                    isSingle, item
                )
                binding.listImgChannelInfo.setOnClickListener { listener.onInfoClick(item) }
            }
            binding.card.setOnClickListener { listener.onChannelClick(item) }
        }
    }

    /**
     * The rating and the user count show only while ratings are switched on; a rating of exactly
     * 0 counts as none and a user count of 0 stays hidden.
     */
    private fun setUpRating(llRating: View, txtUserCount: View, item: ChannelContent) {
        val rated = item.ratings != null && item.ratings != 0.0f
        llRating.visibility = if (showRating && rated) View.VISIBLE else View.GONE
        if (!showRating || item.userCount == null || item.userCount == 0) {
            txtUserCount.visibility = View.GONE
        } else {
            txtUserCount.visibility = View.VISIBLE
        }
    }

    /**
     * The visible icon gets the folder art first, so a recycled row never keeps another row's
     * thumbnail, and then the thumbnail when there is one.
     */
    private fun setUpImage(icon: ImageView, isSingle: Boolean, item: ChannelContent) {
        val fallback = if (isSingle) R.drawable.single_folder else R.drawable.folder
        icon.setImageResource(fallback)
        val thumbnail = item.thumbnailUrl
        if (thumbnail != null && thumbnail.trim() != "" && !thumbnail.equals("null", true)) {
            val options = RequestOptions()
            options.diskCacheStrategy(DiskCacheStrategy.ALL)
            options.fitCenter()
            Glide.with(icon.context)
                .load(thumbnail)
                .error(fallback)
                .apply(options)
                .into(icon)
        }
    }

    /**
     * 0 selects the grid layout and any other value the list layout. Nothing is notified here.
     */
    fun setListGrid(type: Int) {
        listGrid = type
    }

    fun setConfig(showRating: Boolean) {
        this.showRating = showRating
    }

    interface OnChannelClickListener {
        fun onChannelClick(channelContent: ChannelContent)
        fun onInfoClick(content: ChannelContent)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChannelContent>() {
            override fun areItemsTheSame(oldItem: ChannelContent, newItem: ChannelContent): Boolean =
                oldItem.channelId == newItem.channelId

            override fun areContentsTheSame(oldItem: ChannelContent, newItem: ChannelContent): Boolean =
                oldItem == newItem
        }
    }
}

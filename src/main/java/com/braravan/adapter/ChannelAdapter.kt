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
import com.braravan.common.AppConstant
import com.braravan.databinding.ChannelGridItemsBinding
import com.braravan.databinding.ItemSearchUserNetworkStateBinding
import com.braravan.model.ChannelContent
import com.braravan.model.NetworkState

/**
 * Paged channel list shown as grid cells or list rows, plus a network-state footer row while a
 * later page is loading or has failed.
 */
class ChannelAdapter(private var listener: OnChannelClickListener) :
    PagedListAdapter<ChannelContent, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    private var networkState: NetworkState? = null
    private var pageCount = AppConstant.CHANNEL_PAGE_SIZE.toInt()
    /**
     * 0 selects the grid layout and any other value the list layout.
     */
    private var listGrid = 0
    private var showRating = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == R.layout.channel_grid_items) {
            ViewHolder(ChannelGridItemsBinding.inflate(inflater))
        } else {
            NetworkStateViewHolder(ItemSearchUserNetworkStateBinding.inflate(inflater))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.channel_grid_items -> {
                // A placeholder that has not loaded yet is null and is left unbound.
                val item = getItem(position)
                if (item != null) {
                    (holder as ViewHolder).bind(item)
                }
            }
            R.layout.item_search_user_network_state -> {
                (holder as NetworkStateViewHolder).bind(networkState)
            }
        }
    }

    inner class ViewHolder(private val binding: ChannelGridItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChannelContent) {
            binding.item = item
            // The layout sets the name, rating text, user count and icons from the item. Those
            // bindings run now, so the rules below are applied after them and are not overwritten.
            binding.executePendingBindings()

            if (listGrid == 0) {
                binding.gridContainer.visibility = View.VISIBLE
                binding.listContainer.visibility = View.GONE
                binding.imgShortIcon.visibility = View.GONE
                setUpRating(binding.llRating, binding.txtUserCount, item)
                setUpImage(binding, item)
                binding.imgChannelInfo.setOnClickListener { listener.onInfoClick(item) }
            } else {
                binding.gridContainer.visibility = View.GONE
                binding.listContainer.visibility = View.VISIBLE
                binding.listImgShortIcon.visibility = View.GONE
                setUpRating(binding.listLlRating, binding.listTxtUserCount, item)
                setUpImage(binding, item)
                binding.listImgChannelInfo.setOnClickListener { listener.onInfoClick(item) }
            }
            binding.card.setOnClickListener { listener.onChannelClick(item) }
        }
    }

    /**
     * The rating row and the user count are shown only while ratings are switched on, and a
     * rating of exactly 0 counts as no rating. The user count stays hidden at 0.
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
     * The layout shows the channel icon for a single channel (isChannel not 0) and the multi icon
     * for a folder of channels. Both get their default art first, so a recycled row never keeps
     * another channel's thumbnail. A thumbnail, when there is one, then goes into the large content
     * image in grid mode and into the visible icon in list mode.
     */
    private fun setUpImage(binding: ChannelGridItemsBinding, item: ChannelContent) {
        val isSingle = item.isChannel != null && item.isChannel != 0
        val thumbnail = item.thumbnailUrl
        val hasThumbnail = thumbnail != null && thumbnail.trim() != "" && !thumbnail.equals("null", true)
        if (listGrid == 0) {
            binding.imgChannelIcon.setImageResource(R.drawable.single_folder)
            binding.imgChannelMultiIcon.setImageResource(R.drawable.folder)
            if (hasThumbnail) {
                binding.imgContent.visibility = View.VISIBLE
                loadThumbnail(thumbnail, if (isSingle) R.drawable.single_folder else R.drawable.folder, binding.imgContent)
            } else {
                binding.imgContent.visibility = View.GONE
            }
        } else {
            binding.listImgChannelIcon.setImageResource(R.drawable.single_folder)
            binding.listImgChannelMultiIcon.setImageResource(R.drawable.folder)
            if (hasThumbnail) {
                if (isSingle) {
                    loadThumbnail(thumbnail, R.drawable.single_folder, binding.listImgChannelIcon)
                } else {
                    loadThumbnail(thumbnail, R.drawable.folder, binding.listImgChannelMultiIcon)
                }
            }
        }
    }

    private fun loadThumbnail(url: String?, fallback: Int, target: ImageView) {
        val options = RequestOptions()
        options.diskCacheStrategy(DiskCacheStrategy.ALL)
        options.fitCenter()
        Glide.with(target.context)
            .load(url)
            .error(fallback)
            .apply(options)
            .into(target)
    }

    override fun getItemViewType(position: Int): Int {
        return if (hasExtraRow() && position == itemCount - 1) {
            R.layout.item_search_user_network_state
        } else {
            R.layout.channel_grid_items
        }
    }

    /**
     * The footer row is counted only while a non-SUCCESS state is held and more than one page is
     * loaded, so a failed first load shows no footer.
     */
    private fun hasExtraRow(): Boolean {
        return networkState != null && networkState != NetworkState.SUCCESS && pageCount < super.getItemCount()
    }

    override fun getItemCount(): Int {
        return super.getItemCount() + if (hasExtraRow()) 1 else 0
    }

    fun updateNetworkState(newNetworkState: NetworkState?) {
        val previousState = networkState
        // Read before the field changes, since hasExtraRow() reads it.
        val hadExtraRow = hasExtraRow()
        networkState = newNetworkState
        val hasExtraRow = hasExtraRow()
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (hasExtraRow && previousState != newNetworkState) {
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * Nothing is notified here, so only rows bound afterwards change layout.
     */
    fun setListGrid(type: Int) {
        listGrid = type
    }

    fun setConfig(showRating: Boolean) {
        this.showRating = showRating
    }

    interface OnChannelClickListener {
        fun onChannelClick(channel: ChannelContent)
        fun onInfoClick(content: ChannelContent)
    }

    companion object {
        /**
         * Rows match by channelId and are rebound when the data-class equality differs.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChannelContent>() {
            override fun areItemsTheSame(oldItem: ChannelContent, newItem: ChannelContent): Boolean =
                oldItem.channelId == newItem.channelId

            override fun areContentsTheSame(oldItem: ChannelContent, newItem: ChannelContent): Boolean =
                oldItem == newItem
        }
    }
}

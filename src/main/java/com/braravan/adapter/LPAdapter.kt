package com.braravan.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.braravan.R
import com.braravan.common.AppConstant
import com.braravan.databinding.ItemSearchUserNetworkStateBinding
import com.braravan.databinding.LpGridItemsBinding
import com.braravan.model.LPContent
import com.braravan.model.NetworkState
import com.braravan.util.Utils

/**
 * Paged learning paths shown as grid cells or list rows, plus a network-state footer row while a
 * later page is loading or has failed.
 */
class LPAdapter(private var listener: OnLPClickListener) :
    PagedListAdapter<LPContent, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    private var networkState: NetworkState? = null
    private var pageCount = AppConstant.LP_PAGE_SIZE.toInt()
    /**
     * 0 selects the grid layout and any other value the list layout.
     */
    private var listGrid = 0
    private var showRating = false
    private var showViews = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == R.layout.lp_grid_items) {
            ViewHolder(LpGridItemsBinding.inflate(inflater))
        } else {
            NetworkStateViewHolder(ItemSearchUserNetworkStateBinding.inflate(inflater))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.lp_grid_items -> {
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

    inner class ViewHolder(private val binding: LpGridItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LPContent) {
            binding.item = item
            // The layout sets the name, the rating text and the demo label; it runs now so the
            // rules below are the last word on those rows.
            binding.executePendingBindings()

            if (listGrid == 0) {
                binding.gridContainer.visibility = View.VISIBLE
                binding.listContainer.visibility = View.GONE
                setUpBanner(item, binding.imgContent, binding.imgThumb)
                setUpRating(item, binding.llRating, binding.txtUserCount)
                setUpViewCount(item, binding.viewCount)
                setUpDueDate(item, binding.textDueDate)
                binding.imgLpInfo.setOnClickListener { listener.onInfoClick(item) }
            } else {
                binding.gridContainer.visibility = View.GONE
                binding.listContainer.visibility = View.VISIBLE
                setUpBanner(item, binding.listImgLpIcon, null)
                setUpRating(item, binding.listLlRating, binding.listTxtUserCount)
                setUpViewCount(item, binding.listViewCount)
                setUpDueDate(item, binding.listTextDueDate)
                binding.listImgChannelInfo.setOnClickListener { listener.onInfoClick(item) }
            }
            binding.card.setOnClickListener { listener.onLpClick(item) }
        }
    }

    /**
     * A banner loads into the content image and falls back to the learning path art on error. With
     * no banner the grid shows the placeholder in its own thumb view, while the list row shows it
     * in the icon.
     */
    private fun setUpBanner(item: LPContent, imgContent: ImageView, imgThumb: ImageView?) {
        val banner = item.bannerUrl
        if (banner != null && banner.trim() != "" && !banner.equals("null", true)) {
            imgThumb?.visibility = View.GONE
            imgContent.visibility = View.VISIBLE
            val options = RequestOptions()
            options.diskCacheStrategy(DiskCacheStrategy.ALL)
            options.fitCenter()
            Glide.with(imgContent.context)
                .load(banner)
                .error(R.drawable.lp_pressed)
                .apply(options)
                .into(imgContent)
        } else if (imgThumb != null) {
            imgContent.visibility = View.GONE
            imgThumb.visibility = View.VISIBLE
            imgThumb.setImageResource(R.drawable.lp_pressed_old)
        } else {
            imgContent.setImageResource(R.drawable.lp_pressed_old)
        }
    }

    /**
     * The rating row and the user count follow the ratings setting. A rating of exactly 0 counts
     * as none, and a user count of 0 is hidden; 1250 users show as "(1.2K)".
     */
    private fun setUpRating(item: LPContent, llRating: View, txtUserCount: TextView) {
        val rated = item.rating != null && item.rating != 0.0f
        llRating.visibility = if (showRating && rated) View.VISIBLE else View.GONE
        txtUserCount.text = "(" + Utils.convertViews(item.userCount.toString()) + ")"
        if (!showRating || item.userCount == null || item.userCount == 0) {
            txtUserCount.visibility = View.GONE
        } else {
            txtUserCount.visibility = View.VISIBLE
        }
    }

    /**
     * "5 Views", "1 View" or "0 View". INVISIBLE rather than GONE keeps the row height the same
     * whether views are shown or not.
     */
    private fun setUpViewCount(item: LPContent, txtViewCount: TextView) {
        val views = item.totalViews ?: 0
        txtViewCount.text = when {
            views > 1 -> Utils.convertViews(views.toString()) + " Views"
            views == 1 -> "1 View"
            else -> "0 View"
        }
        txtViewCount.visibility = if (showViews) View.VISIBLE else View.INVISIBLE
    }

    /**
     * A null, empty or "null" due date clears the label, so no stale date survives recycling.
     */
    private fun setUpDueDate(item: LPContent, txtDueDate: TextView) {
        val dueDate = item.dueDate
        if (dueDate != null && dueDate != "" && dueDate != "null") {
            txtDueDate.text = "Due $dueDate"
        } else {
            txtDueDate.text = ""
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (hasExtraRow() && position == itemCount - 1) {
            R.layout.item_search_user_network_state
        } else {
            R.layout.lp_grid_items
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

    /**
     * Read at bind time. The learning path row has no content-type badge, so showContentType
     * changes nothing here.
     */
    fun setConfig(showRating: Boolean, showViews: Boolean, showContentType: Boolean) {
        this.showRating = showRating
        this.showViews = showViews
    }

    interface OnLPClickListener {
        fun onLpClick(lpContent: LPContent)
        fun onInfoClick(lpContent: LPContent)
    }

    companion object {
        /**
         * Rows match by learningPathid and are rebound when the data-class equality differs.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LPContent>() {
            override fun areItemsTheSame(oldItem: LPContent, newItem: LPContent): Boolean =
                oldItem.learningPathid == newItem.learningPathid

            override fun areContentsTheSame(oldItem: LPContent, newItem: LPContent): Boolean =
                oldItem == newItem
        }
    }
}

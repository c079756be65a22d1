/*
 * A paged RecyclerView adapter that shows related-content rows and, while the network state is set
 * and is not SUCCESS, one extra status row after the last item. The layout resource id serves as
 * the view type: getItemViewType and getItemCount both ask hasExtraRow, and onCreateViewHolder
 * inflates the matching binding. ViewHolder.bind fills a row through the adapter's private setUp
 * helpers, which read the flags stored by setConfig. updateNetworkState works out which insert,
 * remove or change notification the status row needs. Taps on a row are passed to the
 * OnContentClickListener.
 */
package com.braravan.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.braravan.R
import com.braravan.databinding.ItemSearchUserNetworkStateBinding
import com.braravan.databinding.LpRelatedRowBinding
import com.braravan.model.LPRelatedContent
import com.braravan.model.NetworkState
import com.braravan.util.Utils

class LpRelatedAdapter(private var listener: OnContentClickListener) : PagedListAdapter<LPRelatedContent, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Null or SUCCESS means there is no status row; any other value adds a trailing row that is
     * bound with this value.
     */
    private var networkState: NetworkState? = null

    /**
     * Set only through setConfig and read at bind time; all false by default, which hides the
     * rating, the content-type icon and the view count.
     */
    private var showRating = false
    private var showContentType = false

    private var showViews = false

    /**
     * Any view type other than lp_related_row gets the network-state holder, so the status row
     * needs no separate check here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            R.layout.lp_related_row -> {
                val binding = LpRelatedRowBinding.inflate(layoutInflater)
                ViewHolder(binding)
            }
            else -> {
                val binding = ItemSearchUserNetworkStateBinding.inflate(layoutInflater)
                NetworkStateViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.lp_related_row -> {
                val item = getItem(position)
                // A null item is a page placeholder that is not loaded yet, so the recycled row
                // keeps whatever it showed before.
                if (item != null) (holder as ViewHolder).bind(item)
            }
            R.layout.item_search_user_network_state -> {
                (holder as NetworkStateViewHolder).bind(networkState)
            }
        }
    }

    /**
     * Runs after setUpUserCount in bind, so its choice for txtUserCount wins; with showRating true
     * but ratings 0F, all three views are hidden.
     */
    private fun setUpRating(binding: LpRelatedRowBinding, item: LPRelatedContent) {
        if (showRating && item.ratings!=0F) {
            binding.llRating.visibility = View.VISIBLE
            binding.txtRating.visibility = View.VISIBLE
            binding.txtUserCount.visibility = View.VISIBLE

        } else {
            binding.llRating.visibility = View.GONE
            binding.txtRating.visibility = View.GONE
            binding.txtUserCount.visibility = View.GONE

        }
    }

    /**
     * With 10 loaded items and a LOADING state, itemCount is 11, so position 10 is the status row
     * and positions 0–9 are content.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasExtraRow() && position == itemCount - 1) {
            R.layout.item_search_user_network_state
        } else {
            R.layout.lp_related_row
        }
    }

    private fun hasExtraRow(): Boolean {
        return networkState != null && networkState != NetworkState.SUCCESS
    }

    override fun getItemCount(): Int {
        // super.getItemCount() counts only the paged items; the status row adds at most one.
        return super.getItemCount() + if (hasExtraRow()) 1 else 0
    }

    /**
     * Compares status-row presence before and after the change: null→LOADING inserts it,
     * LOADING→SUCCESS removes it, and a switch between two non-success states refreshes it in
     * place.
     */
    fun updateNetworkState(newNetworkState: NetworkState?) {
        val previousState = networkState
        val previousExtraRow = hasExtraRow()
        networkState = newNetworkState
        val newExtraRow = hasExtraRow()
        if (previousExtraRow != newExtraRow) {
            if (previousExtraRow) {
                // The status row always sits just after the last paged item, so its index equals
                // the paged count.
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (newExtraRow && previousState !== newNetworkState) {
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * Inner so bind can reach the listener and the display flags of the adapter.
     */
    inner class ViewHolder(private val binding: LpRelatedRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LPRelatedContent) {
            binding.item = item

            binding.txtContentName.text = item.title

            // Listeners are set again on every bind so that they capture the item now in this
            // recycled row.
            binding.contentCard.setOnClickListener {
                listener.onContentClick(item)
            }

            binding.imgContentInfo.setOnClickListener {
                listener.onInfoClick(item)
            }

            // Order matters: setUpUserCount and then setUpRating both set txtUserCount visibility,
            // and the last call decides it.
            this@LpRelatedAdapter.setUpImage(binding, item)
            this@LpRelatedAdapter.setUpDueDate(binding, item)
            this@LpRelatedAdapter.setUpDuration(binding, item)
            this@LpRelatedAdapter.setUpDemo(binding, item)
            this@LpRelatedAdapter.setUpLock(binding, item)
            this@LpRelatedAdapter.setUpUserCount(binding, item)
            this@LpRelatedAdapter.setUpViewCount(binding, item)
            binding.txtRating.text = item.ratings.toString()
            this@LpRelatedAdapter.setUpRating(binding, item)

            // Applies the data-binding expressions at once instead of on the next frame, so a
            // recycled row doesn't briefly show the previous item.
            binding.executePendingBindings()
        }
    }


    /**
     * Learning paths take their count from subscribedCount and other types from
     * contentCountOrView; the label is singular only for exactly 1, so 1 gives "1 View" and 5
     * gives "5 Views". The text is always set, and visibility follows showViews alone.
     */
    private fun setUpViewCount(binding: LpRelatedRowBinding, item: LPRelatedContent) {
        if (item.fileType.equals("LearningPath", ignoreCase = true) ||
                item.fileType.equals("LearningPaths", ignoreCase = true)
        ) {
            if (item.subscribedCount != null && item.subscribedCount == 1) {
                binding.viewCount.text = Utils.convertViews(item.subscribedCount.toString()) + " View"
            } else {
                binding.viewCount.text = Utils.convertViews(item.subscribedCount.toString()) + " Views"
            }
        } else {
            if (item.contentCountOrView != null && item.contentCountOrView == 1) {
                binding.viewCount.text = Utils.convertViews(item.contentCountOrView.toString()) + " View"
            } else {
                binding.viewCount.text = Utils.convertViews(item.contentCountOrView.toString()) + " Views"
            }
        }

        if (showViews) {
            binding.viewCount.visibility = View.VISIBLE
        } else {
            binding.viewCount.visibility = View.GONE
        }
    }

    /**
     * The text is set when userCount is null or non-zero; final visibility comes from the
     * showRating check below and then from setUpRating.
     */
    private fun setUpUserCount(binding: LpRelatedRowBinding, item: LPRelatedContent) {

        if (item.userCount == null || item.userCount != 0) {
            binding.txtUserCount.visibility = View.VISIBLE
            binding.txtUserCount.text = "(" + Utils.convertViews(item.userCount.toString()) + ")"
        } else {
            binding.txtUserCount.visibility = View.GONE
        }


        if (showRating) {
            binding.txtUserCount.visibility = View.VISIBLE
        } else {
            binding.txtUserCount.visibility = View.GONE
        }
    }

    /**
     * For learning paths and channels the lock ends up hidden; any other type shows it only when
     * demoAccess is 1, isAutoClipEnabled is 0 and isFree is 0.
     */
    private fun setUpLock(binding: LpRelatedRowBinding, item: LPRelatedContent) {

        if (item.fileType.equals("LearningPath", ignoreCase = true) || item.fileType.equals("LearningPaths", ignoreCase = true) || item.fileType.equals("channel", ignoreCase = true) || item.fileType.equals("channels", ignoreCase = true)) {

            if (item.fileType.equals("Assessment", ignoreCase = true)) {
                if (item.demoAccess == 1 && item.isFree == 0) {
                    binding.dtcLock.visibility = View.VISIBLE
                } else {
                    binding.dtcLock.visibility = View.GONE
                }
            } else {
                binding.dtcLock.visibility = View.GONE
            }

        } else {
            if (item.demoAccess == 1 && item.isAutoClipEnabled == 0 && item.isFree == 0) {
                binding.dtcLock.visibility = View.VISIBLE
            } else {
                binding.dtcLock.visibility = View.GONE
            }

        }
    }


    /**
     * The safe call yields null for a missing duration, and null != false is true, so missing,
     * "null", empty, "0" and "00:00:00" all hide the label; " 00:05:10 " is trimmed and shown as
     * "00:05:10".
     */
    private fun setUpDuration(binding: LpRelatedRowBinding, item: LPRelatedContent) {
        val duration: String? = item.contentDuration?.trim()
        if (duration?.equals("null", ignoreCase = true) != false || duration.isEmpty() || duration == "0" || duration.equals("", ignoreCase = true) || duration.equals("00:00:00", ignoreCase = true)) {
            // INVISIBLE rather than GONE keeps the label's space, so the row layout does not
            // shift.
            binding.thumbDuration.visibility = View.INVISIBLE
        } else {
            binding.thumbDuration.visibility = View.VISIBLE
            binding.thumbDuration.text = duration
        }
    }

    /**
     * A viewedStatus of 2 clears the due date; otherwise "Due " is prefixed unless the date is
     * null, "null" or empty. The text is always overwritten so a recycled row drops stale text.
     */
    private fun setUpDueDate(binding: LpRelatedRowBinding, item: LPRelatedContent) {
        if (item.viewedStatus != null && item.viewedStatus == 2) {
            binding.textDueDate.text = ""
        } else {
            if (item.dueDate == null || item.dueDate.equals("null", ignoreCase = true) || item.dueDate.equals("")) {
                binding.textDueDate.text = ""
            } else {
                binding.textDueDate.text = "Due " + item.dueDate
            }
        }
    }

    /**
     * Without a thumbnail URL, any pending Glide load into imgContent is cleared so a request from
     * the previous item cannot fill this row, and the file-type icon is shown instead.
     */
    private fun setUpImage(binding: LpRelatedRowBinding, item: LPRelatedContent) {
        if (item.thumbnailUrl == null || item.thumbnailUrl.equals("")) {
            binding.run {
                Glide.with(root.context).clear(imgContent)
                imgShortIcon.visibility = View.GONE
                imgContent.visibility = View.GONE
                imgThumb.visibility = View.VISIBLE
                imgThumb.setImageResource(Utils.getImageResourceId(root.context, item.fileType))
            }
        } else {
            binding.run {
                imgThumb.visibility = View.GONE
                imgContent.visibility = View.VISIBLE
                // imgThumb gets the type icon up front so that the failure listener only has to
                // make it visible.
                imgThumb.setImageResource(Utils.getImageResourceId(root.context, item.fileType))
                imgShortIcon.visibility = View.VISIBLE
                imgShortIcon.setImageResource(Utils.getImageResourceId(root.context, item.fileType))
                // Replaces the VISIBLE set just above; the short icon shows only when
                // showContentType is on.
                if (showContentType) {
                    imgShortIcon.visibility = View.VISIBLE
                } else {
                    imgShortIcon.visibility = View.GONE
                }

                // Images are cached on disk and fitted into a 350×350 request.
                val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().override(350, 350)
                Glide.with(root.context).load(item.thumbnailUrl).apply(options).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                            e: GlideException?, model: Any?, target: Target<Drawable>?,
                            isFirstResource: Boolean
                    ): Boolean {
                        // On failure the type icon replaces the image; the short icon is hidden
                        // here whatever showContentType says.
                        imgContent.visibility = View.GONE
                        imgThumb.visibility = View.VISIBLE
                        imgShortIcon.visibility = View.GONE
                        // Returning false lets Glide carry on with its normal handling after this
                        // callback.
                        return false
                    }

                    override fun onResourceReady(
                            resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?,
                            isFirstResource: Boolean
                    ): Boolean {
                        imgContent.visibility = View.VISIBLE
                        imgThumb.visibility = View.GONE
                        return false
                    }
                }).into(binding.imgContent)
            }


        }
    }

    /**
     * Learning paths and channels show the demo label whenever demoAccess is 1. Other types also
     * need isAutoClipEnabled 1 and isFree 0, while setUpLock needs isAutoClipEnabled 0, so for
     * those types the demo label and the lock never show together.
     */
    private fun setUpDemo(binding: LpRelatedRowBinding, item: LPRelatedContent) {

        if (item.fileType.equals("LearningPath", ignoreCase = true) || item.fileType.equals("LearningPaths", ignoreCase = true)) {

            if (item.demoAccess == 1) {
                binding.txtDemo.visibility = View.VISIBLE
            } else {
                binding.txtDemo.visibility = View.INVISIBLE
            }

        } else if (item.fileType.equals("channel", ignoreCase = true) || item.fileType.equals("channels", ignoreCase = true)) {
            if (item.demoAccess == 1) {
                binding.txtDemo.visibility = View.VISIBLE
            } else {
                binding.txtDemo.visibility = View.INVISIBLE
            }
        } else {
            if (item.demoAccess == 1 && item.isAutoClipEnabled == 1 && item.isFree == 0) {
                binding.txtDemo.visibility = View.VISIBLE
            } else {
                binding.txtDemo.visibility = View.INVISIBLE
            }

        }
    }

    /**
     * bind always passes the bound non-null item, though the parameters accept null.
     */
    interface OnContentClickListener {
        fun onContentClick(catalogContent: LPRelatedContent?)
        fun onInfoClick(catalogContent: LPRelatedContent?)
    }

    /**
     * Sends no notification, so only rows bound after this call reflect the new flags.
     */
    fun setConfig(showRating: Boolean, showContentType: Boolean, showView: Boolean) {
        this.showRating = showRating
        this.showContentType = showContentType
        this.showViews = showView
    }

    companion object {
        /**
         * Rows match by contentId; unchanged contents rely on the equals of LPRelatedContent to
         * avoid a rebind.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<LPRelatedContent> = object : DiffUtil.ItemCallback<LPRelatedContent>() {
            override fun areItemsTheSame(oldItem: LPRelatedContent, newItem: LPRelatedContent): Boolean {
                return oldItem.contentId == newItem.contentId
            }

            override fun areContentsTheSame(oldItem: LPRelatedContent, newItem: LPRelatedContent): Boolean {
                return newItem == oldItem
            }
        }
    }
}

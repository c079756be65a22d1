/*
 * Feeds a paged list of channel content into a RecyclerView. Each item is drawn as a search-result
 * row, and one extra status row follows the last item while the loading state is anything other
 * than success. Each row layout holds both a grid container and a list container; listGrid picks
 * which one is shown and which set of views the setUp helpers fill. The flags stored by setConfig
 * decide whether views, ratings, user counts and content-type badges appear. updateNetworkState
 * adds, removes or redraws the status row, and taps on a row or its info icon go to the
 * OnContentClickListener given to the constructor.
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
import com.braravan.databinding.AdvanceSearchRowBinding
import com.braravan.databinding.ItemSearchUserNetworkStateBinding
import com.braravan.model.ChannelContent
import com.braravan.model.NetworkState
import com.braravan.util.Utils

/**
 * Items and their diffing come from the PagedListAdapter machinery using DIFF_CALLBACK; this class
 * only adds the trailing status row on top of that list.
 */
class AdvanceSearchAdapter(listener: OnContentClickListener) : PagedListAdapter<ChannelContent, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Null and success both mean no status row; any other value adds one after the last item.
     */
    private var networkState: NetworkState? = null
    /**
     * Read only when a tap happens, inside the row click listeners, so assigning a new listener
     * redirects taps from rows that are already bound.
     */
    var listener: OnContentClickListener
    /**
     * Governs both the rating block in setRating and the final visibility of the user-count label
     * in setUpUserCount.
     */
    private var showRating = false
    private var showViews = false
    private var showContentType = false
    // 0 shows the grid layout of a row, any other value the list layout
    private var listGrid = 0

    init {
        this.listener = listener
    }

    /**
     * Layout resource ids double as view types, so onCreateViewHolder can compare the type
     * straight against the layout it must inflate. Only the last position can be the status row,
     * and only while hasExtraRow holds; e.g. with 20 items and a non-success state, itemCount is
     * 21 and position 20 gets the status layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasExtraRow() && position == itemCount - 1) {
            R.layout.item_search_user_network_state
        } else {
            R.layout.advance_search_row
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == R.layout.advance_search_row) {
            val binding = AdvanceSearchRowBinding.inflate(layoutInflater)
            ViewHolder(binding)
        } else {
            // Any view type other than the row layout builds the status holder.
            val binding = ItemSearchUserNetworkStateBinding.inflate(layoutInflater)
            NetworkStateViewHolder(binding)
        }
    }

    /**
     * Dispatches on view type rather than holder class, so each cast matches what
     * onCreateViewHolder built for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.advance_search_row -> {
                // getItem can return null for a paged placeholder; such a position is not bound.
                val item = getItem(position)
                if (item != null) (holder as ViewHolder).bind(item)
            }
            // The status holder always receives the adapter's current state, not the one from when
            // the row was inserted.
            R.layout.item_search_user_network_state -> (holder as NetworkStateViewHolder).bind(networkState)
        }
    }

    /**
     * super.getItemCount is the paged item count, so the status row, when present, sits at index
     * super.getItemCount().
     */
    override fun getItemCount(): Int = super.getItemCount() + if (hasExtraRow()) 1 else 0

    /**
     * A null state counts as no footer, the same as success, so the adapter starts without one.
     */
    private fun hasExtraRow(): Boolean {
        return networkState != null && networkState != NetworkState.SUCCESS
    }

    /**
     * Compares the footer's presence before and after the change to send the smallest
     * notification. Example: with 10 items, going from null to a non-success state inserts at 10;
     * going from that state to success removes at 10; switching between two different non-success
     * states only redraws position 10. The identity check means passing the same state object
     * again sends nothing.
     */
    fun updateNetworkState(newNetworkState: NetworkState?) {
        val previousState = networkState
        val previousExtraRow = hasExtraRow()
        networkState = newNetworkState
        val newExtraRow = hasExtraRow()
        if (previousExtraRow != newExtraRow) {
            if (previousExtraRow) {
                // super.getItemCount still counts only the items, so it points at the index the
                // footer occupied.
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (newExtraRow && previousState !== newNetworkState) {
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * Both callbacks receive the item that was captured when the row was bound.
     */
    interface OnContentClickListener {
        fun onContentClick(content: ChannelContent?)
        fun onInfoClick(content: ChannelContent?)
    }

    /**
     * Each bind sets both containers' visibility first, so a recycled holder switched between
     * modes shows only the container for the current listGrid value. The helpers run after
     * binding.item is set, and executePendingBindings comes last so the bound data is applied
     * immediately rather than on a later frame.
     */
    inner class ViewHolder(private val binding: AdvanceSearchRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChannelContent) {
            binding.item = item
            if (listGrid == 0) {
                binding.gridContainer.visibility = View.VISIBLE
                binding.listContainer.visibility = View.GONE
                binding.txtContentName.text = item.channelName
                binding.imgContentInfo.setOnClickListener(GridInfoClickListener(item))
            } else {
                binding.gridContainer.visibility = View.GONE
                binding.listContainer.visibility = View.VISIBLE
                binding.listTxtContentName.text = item.channelName
                binding.listImgContentInfo.setOnClickListener(ListInfoClickListener(item))
            }
            // The card listener is attached in both modes; only the info icon differs between grid
            // and list.
            binding.contentCard.setOnClickListener(CardClickListener(item))
            setUpImage(binding, item)
            setUpDueDate(binding, item)
            setUpDuration(binding, item)
            setUpDemo(binding, item)
            setUpLock(binding, item)
            setUpUserCount(binding, item)
            setUpViewCount(binding, item)
            setRating(binding, item)
            binding.executePendingBindings()
        }

        /**
         * The grid and list info listeners do the same thing; each holds the item it was created
         * with, so a tap reports that item even if the adapter data has changed since.
         */
        private inner class GridInfoClickListener(
                val item: ChannelContent) : View.OnClickListener {
            override fun onClick(v: View) {
                listener.onInfoClick(item)
            }

        }

        private inner class ListInfoClickListener(
                val item: ChannelContent) : View.OnClickListener {
            override fun onClick(v: View) {
                listener.onInfoClick(item)
            }

        }

        private inner class CardClickListener(
                val item: ChannelContent) : View.OnClickListener {
            override fun onClick(v: View) {
                listener.onContentClick(item)
            }

        }

    }

    /**
     * Text is written only for learning paths, and the number shown comes from subscribeStatus. A
     * value of exactly 1 gives the singular label, e.g. 1 gives "... View" and 5 gives "...
     * Views". Visibility follows showViews for every file type.
     */
    private fun setUpViewCount(binding: AdvanceSearchRowBinding, item: ChannelContent) {
        if (listGrid == 0) {
            if (item.fileType.equals("LearningPath", ignoreCase = true) ||
                    item.fileType.equals("LearningPaths", ignoreCase = true)) {
                if (item.subscribeStatus == null || item.subscribeStatus != 1) {
                    binding.viewCount.text = Utils.convertViews(item.subscribeStatus.toString()) + " Views"
                } else {
                    binding.viewCount.text = Utils.convertViews(item.subscribeStatus.toString()) + " View"
                }
            }
            if (showViews) {
                binding.viewCount.visibility = View.VISIBLE
            } else {
                binding.viewCount.visibility = View.GONE
            }
        } else {
            if (item.fileType.equals("LearningPath", ignoreCase = true) ||
                    item.fileType.equals("LearningPaths", ignoreCase = true)) {
                if (item.subscribeStatus == null || item.subscribeStatus != 1) {
                    binding.listViewCount.text = Utils.convertViews(item.subscribeStatus.toString()) + " Views"
                } else {
                    binding.listViewCount.text = Utils.convertViews(item.subscribeStatus.toString()) + " View"
                }
            }
            if (showViews) {
                binding.listViewCount.visibility = View.VISIBLE
            } else {
                binding.listViewCount.visibility = View.GONE
            }
        }
    }


    /**
     * The final visibility of the user count follows showRating, because the second block
     * overwrites the first. The count check only decides the text; a null or 0 count clears it.
     */
    private fun setUpUserCount(binding: AdvanceSearchRowBinding, item: ChannelContent) {
        if (listGrid == 0) {
            if (item.userCount != null && item.userCount != 0) {
                binding.txtUserCount.visibility = View.VISIBLE
                // The count is wrapped in parentheses after passing through Utils.convertViews.
                binding.txtUserCount.text = "(" + Utils.convertViews(item.userCount.toString()) + ")"
            } else {
                binding.txtUserCount.text = ""
                binding.txtUserCount.visibility = View.GONE
            }
        } else {
            if (item.userCount != null && item.userCount != 0) {
                binding.listTxtUserCount.visibility = View.VISIBLE
                binding.listTxtUserCount.text = "(" + Utils.convertViews(item.userCount.toString()) + ")"
            } else {
                binding.listTxtUserCount.text = ""
                binding.listTxtUserCount.visibility = View.GONE
            }
        }
        if (listGrid == 0) {
            if (showRating) {
                binding.txtUserCount.visibility = View.VISIBLE
            } else {
                binding.txtUserCount.visibility = View.GONE
            }
        } else {
            if (showRating) {
                binding.listTxtUserCount.visibility = View.VISIBLE
            } else {
                binding.listTxtUserCount.visibility = View.GONE
            }
        }
    }

    /**
     * Decides whether the lock icon of the current mode shows. For learning paths and channels
     * every path through the branch below leaves the lock hidden, since a file type equal to one
     * of those four names is never equal to Assessment.
     */
    private fun setUpLock(binding: AdvanceSearchRowBinding, item: ChannelContent) {
        if (listGrid == 0) {
            if (item.fileType.equals("LearningPath", ignoreCase = true) || item.fileType.equals("LearningPaths", ignoreCase = true) || item.fileType.equals("channel", ignoreCase = true) || item.fileType.equals("channels", ignoreCase = true)) {
                if (item.fileType.equals("Assessment", ignoreCase = true)) {
                    if (item.demoAccess != null && item.demoAccess == 1) {
                        if (item.isFree != null && item.isFree == 0) {
                            binding.dtcLock.visibility = View.VISIBLE
                            return
                        }
                    }
                    binding.dtcLock.visibility = View.GONE
                } else {
                    binding.dtcLock.visibility = View.GONE
                }
            } else {
                // Other content shows the lock only when demoAccess is 1, isAutoClipEnabled is not
                // "1" and isFree is 0. For example, demoAccess 1, isAutoClipEnabled "0" and isFree
                // 0 shows it, while isFree 1 hides it. The early return keeps the final GONE from
                // undoing the VISIBLE.
                if (item.demoAccess != null && item.demoAccess == 1) {
                    if (!item.isAutoClipEnabled.equals("1")) {
                        if (item.isFree != null && item.isFree == 0) {
                            binding.dtcLock.visibility = View.VISIBLE
                            return
                        }
                    }
                }
                binding.dtcLock.visibility = View.GONE
            }
        } else {
            if (item.fileType.equals("LearningPath", ignoreCase = true) || item.fileType.equals("LearningPaths", ignoreCase = true) || item.fileType.equals("channel", ignoreCase = true) || item.fileType.equals("channels", ignoreCase = true)) {
                if (item.fileType.equals("Assessment", ignoreCase = true)) {
                    if (item.demoAccess != null && item.demoAccess == 1) {
                        if (item.isFree != null && item.isFree == 0) {
                            binding.listDtcLock.visibility = View.VISIBLE
                            return
                        }
                    }
                    binding.listDtcLock.visibility = View.GONE
                } else {
                    binding.listDtcLock.visibility = View.GONE
                }
            } else {
                if (item.demoAccess != null && item.demoAccess == 1) {
                    if (!item.isAutoClipEnabled.equals("1")) {
                        if (item.isFree != null && item.isFree == 0) {
                            binding.listDtcLock.visibility = View.VISIBLE
                            return
                        }
                    }
                }
                binding.listDtcLock.visibility = View.GONE
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the badge's space in the layout. The value is trimmed
     * first, so "  " becomes empty and is hidden, while " 12:30 " shows as "12:30". The literal
     * texts "null", "0" and "00:00:00" are also treated as no duration.
     */
    private fun setUpDuration(binding: AdvanceSearchRowBinding, item: ChannelContent) {
        if (listGrid == 0) {
            val duration = if (item.contentDuration != null) item.contentDuration!!.trim() else null
            if (duration == null || duration.equals("null", ignoreCase = true) || duration.isEmpty() || duration == "0" || duration.equals("", ignoreCase = true) || duration.equals("00:00:00", ignoreCase = true)) {
                binding.thumbDuration.visibility = View.INVISIBLE
            } else {
                binding.thumbDuration.visibility = View.VISIBLE
                binding.thumbDuration.text = duration
            }
        } else {
            val duration = if (item.contentDuration != null) item.contentDuration!!.trim() else null
            if (duration == null || duration.equals("null", ignoreCase = true) || duration.isEmpty() || duration == "0" || duration.equals("", ignoreCase = true) || duration.equals("00:00:00", ignoreCase = true)) {
                binding.listThumbDuration.visibility = View.INVISIBLE
            } else {
                binding.listThumbDuration.visibility = View.VISIBLE
                binding.listThumbDuration.text = duration
            }
        }
    }

    /**
     * && binds tighter than ||, so the due label is cleared when viewedStatus is 2 or when the
     * date is missing, the text "null" or empty. Otherwise it reads "Due " followed by the raw
     * dueDate string. Only the text changes; visibility is left as the layout has it.
     */
    private fun setUpDueDate(binding: AdvanceSearchRowBinding, item: ChannelContent) {
        if (listGrid == 0) {
            if (item.viewedStatus != null && item.viewedStatus == 2 ||
                    item.dueDate == null ||
                    item.dueDate.equals("null", ignoreCase = true) ||
                    item.dueDate == "") {
                binding.textDueDate.text = ""
            } else {
                binding.textDueDate.text = "Due " + item.dueDate
            }
        } else {
            if (item.viewedStatus != null && item.viewedStatus == 2 ||
                    item.dueDate == null ||
                    item.dueDate.equals("null", ignoreCase = true) ||
                    item.dueDate == "") {
                binding.listTextDueDate.text = ""
            } else {
                binding.listTextDueDate.text = "Due " + item.dueDate
            }
        }
    }

    /**
     * Grid mode uses three image views: imgThumb with a file-type icon, imgContent for the
     * downloaded thumbnail and imgShortIcon as a small type badge. The type icon is set on
     * imgThumb before anything else, so it is ready whenever a missing URL or a failed load falls
     * back to it.
     */
    private fun setUpImage(binding: AdvanceSearchRowBinding, item: ChannelContent) {
        if (listGrid == 0) {
            val options = RequestOptions()
            options.diskCacheStrategy(DiskCacheStrategy.ALL)
            options.fitCenter()
            binding.imgThumb.setImageResource(Utils.getImageResourceId(binding.root.context, item.fileType))
            if (item.thumbnailUrl == null || item.thumbnailUrl == "") {
                binding.imgShortIcon.visibility = View.GONE
                binding.imgThumb.visibility = View.VISIBLE
                binding.imgContent.visibility = View.GONE
            } else {
                if (showContentType) {
                    binding.imgShortIcon.setImageResource(Utils.getImageResourceId(binding.root.context, item.fileType))
                    binding.imgShortIcon.visibility = View.VISIBLE
                } else {
                    binding.imgShortIcon.visibility = View.GONE
                }
                binding.imgThumb.visibility = View.GONE
                binding.imgContent.visibility = View.VISIBLE
                // Glide ties the request to the target view and replaces any earlier request on
                // that view, so a recycled row does not receive a previous item's thumbnail.
                Glide.with(binding.root.context)
                        .load(item.thumbnailUrl).apply(options)
                        .listener(object : RequestListener<Drawable> {
                            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                return false
                            }

                            // On failure the views switch back to the type icon; returning false
                            // still lets Glide finish its own failure handling on imgContent.
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                binding.imgContent.visibility = View.GONE
                                binding.imgShortIcon.visibility = View.GONE
                                binding.imgThumb.visibility = View.VISIBLE
                                return false
                            }
                        }).into(binding.imgContent)
            }
        } else {
            // List mode uses a single image view. With no URL, Glide loads the file-type drawable
            // straight into listImgContent; with a URL, the same drawable serves as the error
            // image, so no visibility swap is needed.
            val options = RequestOptions()
            options.diskCacheStrategy(DiskCacheStrategy.ALL)
            options.fitCenter()
            if (item.thumbnailUrl == null || item.thumbnailUrl == "") {
                binding.listImgShortIcon.visibility = View.GONE
                Glide.with(binding.root.context).load(Utils.getImageResourceId(binding.root.context, item.fileType)).apply(options).into(binding.listImgContent)
            } else {
                if (showContentType) {
                    binding.listImgShortIcon.visibility = View.VISIBLE
                    binding.listImgShortIcon.setImageResource(Utils.getImageResourceId(binding.root.context, item.fileType))
                } else {
                    binding.listImgShortIcon.visibility = View.GONE
                }
                // Sets the badge image in both branches above, so when showContentType is false
                // the badge holds the icon but stays hidden.
                binding.listImgShortIcon.setImageResource(Utils.getImageResourceId(binding.root.context, item.fileType))
                Glide.with(binding.root.context).load(item.thumbnailUrl).apply(options).error(Utils.getImageResourceId(binding.root.context, item.fileType))
                        .listener(object : RequestListener<Drawable> {
                            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                return false
                            }

                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                return false
                            }
                        })
                        .into(binding.listImgContent)
            }
        }
    }

    /**
     * Learning paths and channels show the demo tag whenever demoAccess is 1. Other content needs
     * demoAccess 1, isAutoClipEnabled equal to "1" and isFree 0. With demoAccess 1 and isFree 0,
     * the auto clip flag therefore chooses between this tag and the lock from setUpLock: "1" shows
     * the demo tag, "0" shows the lock. INVISIBLE keeps the tag's space.
     */
    private fun setUpDemo(binding: AdvanceSearchRowBinding, item: ChannelContent) {
        if (listGrid == 0) {
            if (item.fileType.equals("LearningPath", ignoreCase = true) || item.fileType.equals("LearningPaths", ignoreCase = true)) {
                if (item.demoAccess == null || item.demoAccess != 1) {
                    binding.txtDemo.visibility = View.INVISIBLE
                } else {
                    binding.txtDemo.visibility = View.VISIBLE
                }
            } else if (item.fileType.equals("channel", ignoreCase = true) || item.fileType.equals("channels", ignoreCase = true)) {
                if (item.demoAccess == null || item.demoAccess != 1) {
                    binding.txtDemo.visibility = View.INVISIBLE
                } else {
                    binding.txtDemo.visibility = View.VISIBLE
                }
            } else {
                if (item.demoAccess != null && item.demoAccess == 1) {
                    if (item.isAutoClipEnabled.equals("1", ignoreCase = true)) {
                        if (item.isFree != null && item.isFree == 0) {
                            binding.txtDemo.visibility = View.VISIBLE
                            return
                        }
                    }
                }
                binding.txtDemo.visibility = View.INVISIBLE
            }
        } else {
            if (item.fileType.equals("LearningPath", ignoreCase = true) || item.fileType.equals("LearningPaths", ignoreCase = true)) {
                if (item.demoAccess == null || item.demoAccess != 1) {
                    binding.listTxtDemo.visibility = View.INVISIBLE
                } else {
                    binding.listTxtDemo.visibility = View.VISIBLE
                }
            } else if (item.fileType.equals("channel", ignoreCase = true) || item.fileType.equals("channels", ignoreCase = true)) {
                if (item.demoAccess == null || item.demoAccess != 1) {
                    binding.listTxtDemo.visibility = View.INVISIBLE
                } else {
                    binding.listTxtDemo.visibility = View.VISIBLE
                }
            } else {
                if (item.demoAccess != null && item.demoAccess == 1) {
                    if (item.isAutoClipEnabled.equals("1", ignoreCase = true)) {
                        if (item.isFree != null && item.isFree == 0) {
                            binding.listTxtDemo.visibility = View.VISIBLE
                            return
                        }
                    }
                }
                binding.listTxtDemo.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Grid mode also hides the rating block for a rating of exactly 0; list mode shows it whenever
     * showRating is true.
     */
    private fun setRating(binding: AdvanceSearchRowBinding, item: ChannelContent) {
        if (listGrid == 0) {
            if (showRating && item.ratings != 0F) {
                binding.llRating.visibility = View.VISIBLE
            } else {
                binding.llRating.visibility = View.GONE
            }
        } else {
            if (showRating) {
                binding.listLlRating.visibility = View.VISIBLE
            } else {
                binding.listLlRating.visibility = View.GONE
            }
        }
    }

    /**
     * Only stores the flags and sends no notification, so rows already bound keep their look until
     * they are bound again.
     */
    fun setConfig(showRatings: Boolean, showViews: Boolean, showContentType: Boolean) {
        showRating = showRatings
        this.showViews = showViews
        this.showContentType = showContentType
    }

    companion object {
        /**
         * Rows count as the same item when contentId matches. The contents check uses
         * ChannelContent's equals, so a change in any field it compares causes a rebind.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ChannelContent> = object : DiffUtil.ItemCallback<ChannelContent>() {
            override fun areItemsTheSame(
                    oldItem: ChannelContent,
                    newItem: ChannelContent): Boolean {
                return oldItem.contentId == newItem.contentId
            }

            override fun areContentsTheSame(
                    oldItem: ChannelContent,
                    newItem: ChannelContent): Boolean {
                return newItem == oldItem
            }
        }
    }

    /**
     * Any nonzero value selects list mode. Like setConfig, this sends no notification.
     */
    fun setListGrid(type: Int) {
        listGrid = type

    }
}

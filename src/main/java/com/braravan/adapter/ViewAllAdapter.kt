/*
 * Shows a paged list of HomeContent items in a RecyclerView. Each row holds a grid layout and a
 * list layout, and only one of them is used: listGrid 0 picks the grid views and any other value
 * picks the list views. ViewHolder.bind shows the chosen container, wires the clicks to the
 * listener and then calls the setUp helpers. Each helper checks listGrid and the show flags again,
 * so the views in the hidden container are not touched. setListGrid and setConfig only store
 * values, which are read at bind time. updateNetworkState adds, removes or refreshes one extra row
 * after the paged items while the network state is anything other than SUCCESS.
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
import com.braravan.databinding.GridViewallItemsBinding
import com.braravan.model.HomeContent
import com.braravan.model.NetworkState
import com.braravan.util.Utils

/**
 * Row identity and change detection come from DIFF_CALLBACK. The item count is the paged list's
 * count plus the optional network-state row.
 */
class ViewAllAdapter(private var listener: OnViewAllClickListener) :
    PagedListAdapter<HomeContent, ViewAllAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Null or SUCCESS means no extra row. Any other value adds exactly one row at the end.
     */
    private var networkState: NetworkState? = null // Used for pagination
    /**
     * 0 renders rows with the grid views. The default of 1, like any non-zero value, renders them
     * with the list views.
     */
    private var listGrid: Int = 1
    /**
     * Set only through setConfig. It gates both the rating block and the user count.
     */
    private var showRating: Boolean = false
    /**
     * Controls only whether the view count is visible. setUpViewCount writes its text either way.
     */
    private var showViews: Boolean = false
    /**
     * Controls the small file-type icon, which only appears when the item has a thumbnail URL.
     */
    private var showContentType: Boolean = false

    /**
     * viewType is ignored, so the network-state row is also inflated from GridViewallItemsBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = GridViewallItemsBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The extra row sits at super.getItemCount(), so it resolves to null and gets no bind.
        // getItem can also return null for a paged position that has not loaded yet, and such a
        // row is left unbound too.
        val item = if (position < super.getItemCount()) getItem(position) else null
        if (item != null)
            holder.bind(item)
    }

    inner class ViewHolder(private val binding: GridViewallItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Click listeners are set again on every bind, so a recycled holder always reports the
         * item it currently shows.
         */
        fun bind(item: HomeContent) {
            binding.item = item
            binding.contentCard.setOnClickListener { listener.onViewAllClick(item) }
            // Only the info icon of the visible container gets a listener. The card click works in
            // both modes.
            if (listGrid == 0) {
                binding.gridContainer.visibility = View.VISIBLE
                binding.listContainer.visibility = View.GONE
                binding.imgContentInfo.setOnClickListener { listener.onInfoClick(item) }
            } else {
                binding.gridContainer.visibility = View.GONE
                binding.listContainer.visibility = View.VISIBLE
                binding.listImgContentInfo.setOnClickListener {
                    listener.onInfoClick(item)
                }
            }
            setUpImage(binding, item)
            setUpDueDate(binding, item)
            setUpDuration(binding, item)
            setUpDemo(binding, item)
            setUpLock(binding, item)
            setUpUserCount(binding, item)
            setUpViewCount(binding, item)
            setRating(binding, item)
            binding.executePendingBindings() //Immediately bind changes
        }
    }

    /**
     * LearningPath items show subscribeStatus where other types show contentCountOrView. A value
     * of exactly 1 gets the singular "View", and anything else gets "Views". For example, 1 gives
     * convertViews("1") + " View", while 0 or 7 gives " Views".
     */
    private fun setUpViewCount(binding: GridViewallItemsBinding, item: HomeContent) {
        if (listGrid == 0) {
            // This comparison ignores case, so "learningpaths" also takes this branch. A
            // subscribeStatus of 0 still produces text here, unlike the zero check on
            // contentCountOrView below.
            if (item.contentType.equals("LearningPath", true) || item.contentType
                    .equals("LearningPaths", true)
            ) {
                if (item.subscribeStatus == 1)
                    binding.viewCount.text =
                        Utils.convertViews(item.subscribeStatus.toString()) + " View"
                else
                    binding.viewCount.text =
                        Utils.convertViews(item.subscribeStatus.toString()) + " Views"
            } else {
                // With a null or zero count the text is cleared, so no count is shown.
                // Visibility still follows showViews below.
                if (item.contentCountOrView != null && item.contentCountOrView != 0) {
                    if (item.contentCountOrView == 1)
                        binding.viewCount.text =
                            Utils.convertViews(item.contentCountOrView.toString()) + " View"
                    else
                        binding.viewCount.text =
                            Utils.convertViews(item.contentCountOrView.toString()) + " Views"
                } else
                    binding.viewCount.text = ""
            }
            // Visibility is decided apart from the text. With showViews on and a zero count, the
            // view is visible but empty.
            if (showViews)
                binding.viewCount.visibility = View.VISIBLE
            else
                binding.viewCount.visibility = View.GONE
        } else {
            // This mirrors the grid branch above, writing to the list views instead.
            if (item.contentType.equals("LearningPath", true) || item.contentType
                    .equals("LearningPaths", true)
            ) {
                if (item.subscribeStatus == 1)
                    binding.listViewCount.text =
                        Utils.convertViews(item.subscribeStatus.toString()) + " View"
                else
                    binding.listViewCount.text =
                        Utils.convertViews(item.subscribeStatus.toString()) + " Views"
            } else {
                if (item.contentCountOrView != null && item.contentCountOrView != 0) {
                    if (item.contentCountOrView == 1)
                        binding.listViewCount.text =
                            Utils.convertViews(item.contentCountOrView.toString()) + " View"
                    else
                        binding.listViewCount.text =
                            Utils.convertViews(item.contentCountOrView.toString()) + " Views"
                } else
                    binding.listViewCount.text = ""
            }
            if (showViews)
                binding.listViewCount.visibility = View.VISIBLE
            else
                binding.listViewCount.visibility = View.GONE
        }
    }

    /**
     * The rating block appears only when showRating is on and ratings is not exactly 0f. Otherwise
     * it is GONE and takes no space.
     */
    private fun setRating(binding: GridViewallItemsBinding, item: HomeContent) {
        if (listGrid == 0) {
            if (showRating && item.ratings != (0).toFloat())
                binding.llRating.visibility = View.VISIBLE
            else
                binding.llRating.visibility = View.GONE
        } else {
            if (showRating && item.ratings != (0).toFloat())
                binding.listLlRating.visibility = View.VISIBLE
            else
                binding.listLlRating.visibility = View.GONE
        }
    }

    /**
     * A user count of 0 always hides the count. A non-zero count needs showRating as well, so it
     * goes with the rating block.
     */
    private fun setUpUserCount(binding: GridViewallItemsBinding, item: HomeContent) {
        if (listGrid == 0) {
            // The text is only written for a non-zero count. A recycled row with a zero count
            // keeps the old text, but the view stays hidden.
            if (item.userCount != 0) {
                binding.txtUserCount.visibility = View.VISIBLE
                binding.txtUserCount.text =
                    "(" + Utils.convertViews(item.userCount.toString()) + ")"
            } else
                binding.txtUserCount.visibility = View.GONE
        } else {
            if (item.userCount != 0) {
                binding.listTxtUserCount.visibility = View.VISIBLE
                binding.listTxtUserCount.text =
                    "(" + Utils.convertViews(item.userCount.toString()) + ")"
            } else
                binding.listTxtUserCount.visibility = View.GONE
        }
        // This block runs after the count check and overrides its visibility. The count shows
        // only when showRating is on and userCount is non-zero.
        if (listGrid == 0) {
            if (showRating && item.userCount != 0)
                binding.txtUserCount.visibility = View.VISIBLE
            else
                binding.txtUserCount.visibility = View.GONE
        } else {
            if (showRating && item.userCount != 0)
                binding.listTxtUserCount.visibility = View.VISIBLE
            else
                binding.listTxtUserCount.visibility = View.GONE
        }
    }

    /**
     * This decides the lock icon. For learning paths and channels the lock ends up hidden, because
     * the nested Assessment test cannot match a contentType that already equals one of those four
     * names.
     */
    private fun setUpLock(binding: GridViewallItemsBinding, item: HomeContent) {
        if (this.listGrid == 0) {
            if (item.contentType.equals("LearningPath", true) || item.contentType
                    .equals("LearningPaths", true)
                || item.contentType.equals("channel", true) || item.contentType
                    .equals("channels", true)
            ) {
                if (item.contentType.equals("Assessment", true)) {
                    if (item.demoAccess == 1 && item.isFree.equals("0", true))
                        binding.dtcLock.visibility = View.VISIBLE
                    else
                        binding.dtcLock.visibility = View.GONE
                } else
                    binding.dtcLock.visibility = View.GONE
            } else {
                // For every other type the lock shows when demoAccess is 1, isAutoClipEnabled is
                // not "1" and isFree is "0". These string checks are case-sensitive. With
                // demoAccess 1 and isFree "0", the lock and setUpDemo's label swap places on
                // isAutoClipEnabled: a value of "1" shows the demo label, and any other value
                // shows the lock.
                if (item.demoAccess == 1 && !item.isAutoClipEnabled.equals("1")
                    && item.isFree.equals("0")
                )
                    binding.dtcLock.visibility = View.VISIBLE
                else
                    binding.dtcLock.visibility = View.GONE
            }
        } else {
            if (item.contentType.equals("LearningPath", true) || item.contentType
                    .equals("LearningPaths", true)
                || item.contentType.equals("channel", true) || item.contentType
                    .equals("channels", true)
            ) {
                if (item.contentType.equals("Assessment", true)) {
                    if (item.demoAccess == 1 && item.isFree.equals("0", true))
                        binding.listDtcLock.visibility = View.VISIBLE
                    else
                        binding.listDtcLock.visibility = View.GONE
                } else
                    binding.listDtcLock.visibility = View.GONE
            } else {
                if (item.demoAccess == 1 && !item.isAutoClipEnabled.equals("1")
                    && item.isFree.equals("0")
                )
                    binding.listDtcLock.visibility = View.VISIBLE
                else
                    binding.listDtcLock.visibility = View.GONE
            }
        }
    }

    /**
     * The duration is trimmed first, so " 00:05:30 " is shown as "00:05:30". Null, the text
     * "null", empty, "0" and "00:00:00" hide the label with INVISIBLE, which keeps its space in
     * the layout.
     */
    private fun setUpDuration(binding: GridViewallItemsBinding, item: HomeContent) {
        val duration = item.contentDuration?.trim() //Remove empty spaces from part
        if (duration == null || duration.equals(
                "null",
                true
            ) || duration.isEmpty() || duration == "0" || duration == ""
            || duration.equals("00:00:00", true)
        ) {
            if (this.listGrid == 0)
                binding.thumbDuration.visibility = View.INVISIBLE
            else
                binding.listThumbDuration.visibility = View.INVISIBLE
        } else {
            if (this.listGrid == 0) {
                binding.thumbDuration.visibility = View.VISIBLE
                binding.thumbDuration.text = duration
            } else {
                binding.listThumbDuration.visibility = View.VISIBLE
                binding.listThumbDuration.text = duration
            }
        }
    }

    private fun setUpDueDate(binding: GridViewallItemsBinding, item: HomeContent) {
        // && binds tighter than ||, so the date is cleared when viewedStatus is 2 or when dueDate
        // is null, "null" or empty. For example, viewedStatus 2 clears the label even if a due
        // date is present. The text is cleared, not hidden, so the view keeps its visibility.
        if (item.viewedStatus != null && item.viewedStatus == 2 || item.dueDate == null || item.dueDate.equals(
                "null",
                true
            ) || item.dueDate.equals("")
        ) {
            if (this.listGrid == 0)
                binding.textDueDate.text = ""
            else
                binding.listTextDueDate.text = ""
        } else {
            if (this.listGrid == 0)
                binding.textDueDate.text = "Due " + item.dueDate
            else
                binding.listTextDueDate.text = "Due " + item.dueDate
        }
    }

    /**
     * A new RequestOptions is built on each call, so the override size set for one row cannot
     * carry over to the next. Every image is stored in the disk cache and fit-centered.
     */
    private fun setUpImage(binding: GridViewallItemsBinding, item: HomeContent) {
        val requestOptions = RequestOptions()
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
        requestOptions.fitCenter()
        // imgThumb gets the file-type icon right away, before any Glide load.
        binding.imgThumb.setImageResource(
            Utils.getImageResourceId(
                binding.root.context,
                item.fileType
            )
        )
        if (this.listGrid == 0) {
            // With no thumbnail URL, the grid shows only imgThumb, loaded with the file-type icon
            // through Glide.
            if (item.thumbnailUrl == null || item.thumbnailUrl == "") {
                binding.imgShortIcon.visibility = View.GONE
                binding.imgThumb.visibility = View.VISIBLE
                binding.imgContent.visibility = View.GONE
                Glide.with(binding.root.context)
                    .load(
                        Utils.getImageResourceId(
                            binding.root.context,
                            item.fileType
                        )
                    )
                    .apply(requestOptions).into(binding.imgThumb)
            } else {
                // With a URL, the image loads into imgContent and the file-type icon is the error
                // fallback. The small icon overlay follows showContentType.
                binding.imgThumb.visibility = View.GONE
                binding.imgContent.visibility = View.VISIBLE
                binding.imgShortIcon.setImageResource(
                    Utils.getImageResourceId(
                        binding.root.context,
                        item.fileType
                    )
                )
                if (showContentType)
                    binding.imgShortIcon.visibility = View.VISIBLE
                else
                    binding.imgShortIcon.visibility = View.GONE
                Glide.with(binding.root.context)
                    .load(item.thumbnailUrl)
                    .error(
                        Utils.getImageResourceId(
                            binding.root.context,
                            item.fileType
                        )
                    )
                    .apply(requestOptions)
                    .listener(object : RequestListener<Drawable> {
                        // Both callbacks return false, so Glide goes on to put the loaded or error
                        // drawable into the target itself.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean = false

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean = false
                    })
                    .into(binding.imgContent)
            }
        } else {
            // In the list layout, the same listImgContent view shows either the icon or the
            // thumbnail, with no separate imgThumb view.
            if (item.thumbnailUrl == null || item.thumbnailUrl == "") {
                binding.listImgShortIcon.visibility = View.GONE
                // The icon-only case is loaded at 180x180 pixels, while a real thumbnail is loaded
                // at 350x350 below.
                requestOptions.override(180, 180)
                Glide.with(binding.root.context)
                    .load(
                        Utils.getImageResourceId(
                            binding.root.context,
                            item.fileType
                        )
                    )
                    .apply(requestOptions).into(binding.listImgContent)
            } else {
                if (showContentType)
                    binding.listImgShortIcon.visibility = View.VISIBLE
                else
                    binding.listImgShortIcon.visibility = View.GONE
                // The icon is set even when it is hidden, so switching showContentType on later
                // needs only a visibility change on the next bind.
                binding.listImgShortIcon.setImageResource(
                    Utils.getImageResourceId(
                        binding.root.context,
                        item.fileType
                    )
                )
                requestOptions.override(350, 350)
                Glide.with(binding.root.context)
                    .load(item.thumbnailUrl)
                    .error(
                        Utils.getImageResourceId(
                            binding.root.context,
                            item.fileType
                        )
                    )
                    .apply(requestOptions)
                    .listener(object : RequestListener<Drawable> {
                        // As in the grid branch, returning false leaves the normal Glide handling
                        // in place.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean = false

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean = false
                    })
                    .into(binding.listImgContent)
            }
        }
    }

    /**
     * The demo label uses INVISIBLE, not GONE, so rows keep the same height whether or not the
     * label shows.
     */
    private fun setUpDemo(binding: GridViewallItemsBinding, item: HomeContent) {
        if (listGrid == 0) {
            if (item.contentType.equals("LearningPath", true)
                || item.contentType.equals("LearningPaths", true)
            ) {
                // For learning paths, and for channels below, demoAccess 1 alone shows the label.
                if (item.demoAccess == 1)
                    binding.txtDemo.visibility = View.VISIBLE
                else
                    binding.txtDemo.visibility = View.INVISIBLE
            } else {
                if (item.contentType.equals("channel", true) || item.contentType
                        .equals("channels", true)
                ) {
                    if (item.demoAccess == 1)
                        binding.txtDemo.visibility = View.VISIBLE
                    else
                        binding.txtDemo.visibility = View.INVISIBLE
                } else {
                    // Other types also need isAutoClipEnabled "1" and isFree "0", with case
                    // ignored. For example, demoAccess 1, "1" and "0" show the label, while isFree
                    // "1" hides it.
                    if (item.demoAccess == 1 && item.isAutoClipEnabled
                            .equals("1", true)
                        && item.isFree.equals("0", true)
                    )
                        binding.txtDemo.visibility = View.VISIBLE
                    else
                        binding.txtDemo.visibility = View.INVISIBLE
                }
            }
        } else {
            if (item.contentType.equals("LearningPath", true) || item.contentType
                    .equals("LearningPaths", true)
            ) {
                if (item.demoAccess == 1)
                    binding.listTxtDemo.visibility = View.VISIBLE
                else
                    binding.listTxtDemo.visibility = View.INVISIBLE
            } else {
                if (item.contentType.equals("channel", true) || item.contentType
                        .equals("channels", true)
                ) {
                    if (item.demoAccess == 1)
                        binding.listTxtDemo.visibility = View.VISIBLE
                    else
                        binding.listTxtDemo.visibility = View.INVISIBLE
                } else {
                    if (item.demoAccess == 1 && item.isAutoClipEnabled
                            .equals("1", true)
                        && item.isFree.equals("0", true)
                    )
                        binding.listTxtDemo.visibility = View.VISIBLE
                    else
                        binding.listTxtDemo.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Layout resource ids serve as the view type values. Only the last position can be the
     * network-state type, and only while hasExtraRow holds.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasExtraRow() && position == itemCount - 1)
            R.layout.item_search_user_network_state
        else
            R.layout.grid_viewall_items
    }

    /**
     * For example, 20 loaded items with a non-SUCCESS state give 21. The same 20 items with
     * SUCCESS or null give 20.
     */
    override fun getItemCount(): Int = super.getItemCount() + if (hasExtraRow()) 1 else 0

    private fun hasExtraRow(): Boolean {
        return networkState != null && networkState != NetworkState.SUCCESS
    }

    /**
     * The extra row is compared before and after the change, and the matching RecyclerView update
     * is sent. For example, with 20 items, going from null to a failure state inserts at 20. Going
     * from that state to SUCCESS removes position 20. A switch between two different non-SUCCESS
     * states, checked by reference, refreshes the last row.
     */
    fun updateNetworkState(newNetworkState: NetworkState?) {
        val previousState = this.networkState
        val hadExtraRow = hasExtraRow()
        this.networkState = newNetworkState
        val hasExtraRow = hasExtraRow()
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow)
                notifyItemRemoved(super.getItemCount()) //remove the progressBar at end
            else
                notifyItemInserted(super.getItemCount()) //add the progressBar at the end
        } else if (hasExtraRow && previousState !== newNetworkState) {
            notifyItemChanged(itemCount - 1) //Notify change of network state
        }
    }

    /**
     * The view is not refreshed here. Rows already on screen keep their old layout until they are
     * bound again.
     */
    fun setListGrid(type: Int) {
        this.listGrid = type
    }

    /**
     * The flags only take effect on later binds, because nothing is notified here.
     */
    fun setConfig(showRatings: Boolean, showViews: Boolean, showContentType: Boolean) {
        this.showRating = showRatings
        this.showViews = showViews
        this.showContentType = showContentType
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<HomeContent> =
            object : DiffUtil.ItemCallback<HomeContent>() {
                // Rows are matched by id, so DiffUtil treats an item whose id is unchanged as the
                // same row and moves or updates it.
                override fun areItemsTheSame(oldItem: HomeContent, newItem: HomeContent): Boolean =
                    oldItem.id == newItem.id

                // Uses HomeContent's equals to decide whether a matched row needs a rebind.
                override fun areContentsTheSame(oldItem: HomeContent, newItem: HomeContent): Boolean =
                    newItem == oldItem
            }
    }

    /**
     * Both callbacks receive the bound item. The card triggers onViewAllClick, and the info icon
     * of the active layout triggers onInfoClick.
     */
    interface OnViewAllClickListener {
        fun onInfoClick(item: HomeContent?)
        fun onViewAllClick(item: HomeContent?)
    }
}

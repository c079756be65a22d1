/*
 * Shows paged ChannelContent items in a RecyclerView as cards that switch between a grid container
 * and a list container, plus an optional last row that reports the load state. PagedListAdapter
 * feeds in pages of items and DIFF_CALLBACK decides row identity. onBindViewHolder hands each item
 * to ViewHolder.bind, which fills the card and then runs the setUp helpers. Each of those helpers
 * reads listGrid, showViews, showRating and showContentType to choose which views to fill and
 * show. Callers set the layout and flags with setListGrid and setConfig, and pass load states to
 * updateNetworkState, which inserts, removes or refreshes the last row. Taps on a card or its info
 * icon go to OnChannelClickListener.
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
import com.braravan.common.AppConstant
import com.braravan.databinding.ChannelContentGridItemsBinding
import com.braravan.databinding.ItemSearchUserNetworkStateBinding
import com.braravan.model.ChannelContent
import com.braravan.model.NetworkState
import com.braravan.util.Utils

/**
 * Pages in ChannelContent rows and uses DIFF_CALLBACK to match old and new pages; the listener
 * receives every card and info tap from every row.
 */
class ChannelContentAdapter(listener: OnChannelClickListener) :
    PagedListAdapter<ChannelContent, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Shared by all rows; the click lambdas set in bind capture the item, and each tap goes
     * through this one listener.
     */
    private var listener = listener
    /**
     * A null value or NetworkState.SUCCESS means no extra state row is shown; any other value may
     * add one, depending on hasExtraRow.
     */
    private var networkState: NetworkState? = null
    /**
     * A value of 0 selects the grid views (gridContainer and the unprefixed ids); any other value
     * selects the list views with the list prefix.
     */
    private var listGrid = 0
    private var showViews = false
    private var showRating = false
    private var showContentType = false
    /**
     * The state row appears only once more items are loaded than this number. So a list that holds
     * a single page, or less, never shows it.
     */
    private var pageCount = AppConstant.CHANNEL_PAGE_SIZE.toInt()

    /**
     * View types are layout resource ids from getItemViewType. Any id other than the card layout
     * gets the state-row holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.channel_content_grid_items -> {
                val binding =
                    ChannelContentGridItemsBinding.inflate(inflater)
                ViewHolder(binding)
            }

            else -> {
                val binding =
                    ItemSearchUserNetworkStateBinding.inflate(inflater)
                NetworkStateViewHolder(binding)
            }
        }
    }

    /**
     * The view type is worked out again here rather than read from the holder, so it must agree
     * with the type used when the holder was created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.channel_content_grid_items -> {
                // getItem returns null for a placeholder that has not loaded yet, and that row is
                // left unbound. Calling it also lets the PagedList load items near this position.
                val channel = getItem(position)
                if (channel != null) {
                    (holder as ViewHolder).bind(channel)
                }
            }
            // Every state row draws the same adapter-wide networkState, not a value stored per
            // row.
            R.layout.item_search_user_network_state -> {
                (holder as NetworkStateViewHolder).bind(networkState)
            }
        }
    }

    /**
     * Inner class so bind and the setUp helpers can read the adapter's listGrid, show flags and
     * listener.
     */
    inner class ViewHolder(private val binding: ChannelContentGridItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Fills one card for one item. It runs the same sequence every time because holders are
         * recycled and each view must be reset, not left as the last item showed it.
         */
        fun bind(item: ChannelContent) {
            binding.item = item
            // Reset for a recycled card. imgContent is shown here, but setUpImage may hide it
            // again when there is no thumbnail.
            binding.imgChannelMultiIcon.visibility= View.GONE
            binding.imgContent.visibility = View.VISIBLE

            // The grid and list containers live in the same layout, and only one of them is
            // visible. Only that container's views are updated below, so the hidden one can keep
            // stale values from an earlier item.
            if (listGrid == 0) {
                binding.gridContainer.visibility = View.VISIBLE
                binding.listContainer.visibility = View.GONE
                binding.imgChannelInfo.setOnClickListener { listener.onInfoClick(item) }
                // Sets the rating text, for example 4.5 becomes "4.5". The visibility set here is
                // then overwritten by setRating, which also checks showRating.
                if (item.ratings != 0.0f) {
                    binding.llRating.visibility = View.VISIBLE
                    binding.txtRating.text = item.ratings.toString()
                } else {
                    binding.llRating.visibility = View.GONE
                }
            } else {
                binding.gridContainer.visibility = View.GONE
                binding.listContainer.visibility = View.VISIBLE
                binding.listImgChannelInfo.setOnClickListener { listener.onInfoClick(item) }
                if (item.ratings != 0.0f) {
                    binding.listLlRating.visibility = View.VISIBLE
                    binding.listTxtRating.text = item.ratings.toString()
                } else {
                    binding.listLlRating.visibility = View.GONE
                }
            }
            // The order matters: setRating runs last, so its rating visibility is the one that
            // stays.
            setUpImage(binding, item)
            setUpDemoFree(binding, item)
            setUpDuration(binding, item)
            setUpViewCount(binding, item)
            setUpUserCount(binding, item)
            setUpDueDate(binding, item)
            setRating(binding, item)

            // The tap on the whole card reports the item; taps on the info icon are wired
            // separately above.
            binding.card.setOnClickListener { listener.onChannelClick(item) }
            // Applies the binding's item expressions now, so a recycled card does not draw the
            // previous item for a frame.
            binding.executePendingBindings()
        }
    }

    /**
     * Makes the rating row visible only when showRating is on and the rating is not exactly 0.0.
     * With showRating off, a rating of 4.5 keeps its text but is hidden.
     */
    private fun setRating(binding: ChannelContentGridItemsBinding, item: ChannelContent) {
        if (listGrid == 0) {
            if (showRating && item.ratings != 0.0f) {
                binding.llRating.visibility = View.VISIBLE
            } else {
                binding.llRating.visibility = View.GONE
            }
        } else {
            if (showRating && item.ratings != 0.0f) {
                binding.listLlRating.visibility = View.VISIBLE
            } else {
                binding.listLlRating.visibility = View.GONE
            }
        }
    }

    /**
     * Implemented by the screen that owns the list. onInfoClick comes from the info icon, and
     * onChannelClick comes from a tap anywhere else on the card.
     */
    interface OnChannelClickListener {
        fun onInfoClick(content: ChannelContent)
        fun onChannelClick(channelContent: ChannelContent)
    }

    /**
     * Chooses between a remote thumbnail and a local icon picked by item.fileType.
     * Utils.getImageResourceId maps the file type to a drawable id, and that same id is used as
     * the icon, the fallback and the error image.
     */
    private fun setUpImage(binding: ChannelContentGridItemsBinding, item: ChannelContent) {
        // These options (cache all on disk, fit center) are applied to both the URL load and the
        // local-icon load below.
        val options = RequestOptions()
        options.diskCacheStrategy(DiskCacheStrategy.ALL)
        options.fitCenter()
        // Sets the file-type icon first, so imgThumb never shows a stale image, even in the branch
        // that then hides it.
        binding.imgThumb.setImageResource(
            Utils.getImageResourceId(
                binding.root.context,
                item.fileType
            )
        )
        if (listGrid == 0) {
            // A null or empty URL counts as no thumbnail, and the local icon is shown instead.
            if (item.thumbnailUrl != null && item.thumbnailUrl != "") {
                binding.imgThumb.visibility = View.GONE
                binding.imgContent.visibility = View.VISIBLE
                binding.imgShortIcon.setImageResource(
                    Utils.getImageResourceId(
                        binding.root.context,
                        item.fileType
                    )
                )
                // The small type badge over the thumbnail is shown only when showContentType is
                // on; its image is set either way.
                if (showContentType) {
                    binding.imgShortIcon.setImageResource(
                        Utils.getImageResourceId(
                            binding.root.context,
                            item.fileType
                        )
                    )
                    binding.imgShortIcon.visibility = View.VISIBLE
                } else {
                    binding.imgShortIcon.visibility = View.GONE
                }
                // If the URL fails to load, the error drawable is the same file-type icon, so a
                // broken link shows the type icon in imgContent.
                Glide.with(binding.root.context)
                    .load(item.thumbnailUrl)
                    .error(Utils.getImageResourceId(binding.root.context, item.fileType))
                    .apply(options)
                    .listener(object : RequestListener<Drawable> {
                        // Returning false lets Glide show the error drawable
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        // Returning false lets Glide set the loaded image
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    })
                    .into(binding.imgContent)
            } else {
                // With no thumbnail, imgContent is hidden and imgThumb shows the type icon, which
                // is loaded through Glide with the same options.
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
                    .apply(options)
                    .into(binding.imgThumb)
            }
        } else {
            // The list layout uses a single image view, listImgChannelIcon, for both the thumbnail
            // and the fallback icon; there is no separate thumb view to switch.
            if (item.thumbnailUrl != null && item.thumbnailUrl != "") {
                // Set visible here, then made final by the showContentType check below.
                binding.listImgShortIcon.visibility = View.VISIBLE
                binding.listImgShortIcon.setImageResource(
                    Utils.getImageResourceId(
                        binding.root.context,
                        item.fileType
                    )
                )
                if (showContentType) {
                    binding.listImgShortIcon.setImageResource(
                        Utils.getImageResourceId(
                            binding.root.context,
                            item.fileType
                        )
                    )
                    binding.listImgShortIcon.visibility = View.VISIBLE
                } else {
                    binding.listImgShortIcon.visibility = View.GONE
                }
                // Same load as in the grid, but the target is listImgChannelIcon; a failed URL
                // leaves the type icon in that view.
                Glide.with(binding.root.context)
                    .load(item.thumbnailUrl)
                    .error(Utils.getImageResourceId(binding.root.context, item.fileType))
                    .apply(options)
                    .listener(object : RequestListener<Drawable> {
                        // Returning false lets Glide show the error drawable
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        // Returning false lets Glide set the loaded image
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    })
                    .into(binding.listImgChannelIcon)
            } else {
                // Without a URL, the list badge is hidden and the type icon itself fills
                // listImgChannelIcon.
                binding.listImgShortIcon.visibility = View.GONE
                Glide.with(binding.root.context)
                    .load(
                        Utils.getImageResourceId(
                            binding.root.context,
                            item.fileType
                        )
                    )
                    .apply(options)
                    .into(binding.listImgChannelIcon)
            }
        }
    }

    /**
     * Writes "Due " followed by the date into the active layout's due-date text. The literal
     * string "null" and an empty string both clear the text. The view's visibility is never
     * changed, so a cleared date takes up its usual space with no text.
     */
    private fun setUpDueDate(binding: ChannelContentGridItemsBinding, item: ChannelContent) {
        val duration = item.dueDate
        if (listGrid == 0) {
            if (duration != "null" && duration != "") {
                // For a dueDate of "X" this shows "Due X".
                binding.textDueDate.text = "Due $duration"
            } else {
                binding.textDueDate.text = ""
            }
        } else {
            if (duration != "null" && duration != "") {
                binding.listTextDueDate.text = "Due $duration"
            } else {
                binding.listTextDueDate.text = ""
            }
        }
    }

    /**
     * Writes the count in parentheses, as returned by Utils.convertViews. A null userCount turns
     * into the text "null" through toString, but the null check below hides that row.
     */
    private fun setUpUserCount(binding: ChannelContentGridItemsBinding, item: ChannelContent) {
        if (listGrid == 0) {
            // The user count is tied to showRating, not showViews. It is hidden when ratings are
            // off or the count is missing or exactly 0.
            binding.txtUserCount.text = "(" + Utils.convertViews(item.userCount.toString()) + ")"
            if (!showRating || item.userCount == null || item.userCount == 0) {
                binding.txtUserCount.visibility = View.GONE
            } else {
                binding.txtUserCount.visibility = View.VISIBLE
            }
        } else {
            // List-layout copy of the grid logic above, with the same text format and the same
            // showRating gate.
            binding.listTxtUserCount.text = "(" + Utils.convertViews(item.userCount.toString()) + ")"
            if (!showRating || item.userCount == null || item.userCount == 0) {
                binding.listTxtUserCount.visibility = View.GONE
            } else {
                binding.listTxtUserCount.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Picks singular or plural wording from the numeric value of viewCount. The string must parse
     * as a decimal int, or Integer.parseInt throws NumberFormatException out of bind.
     */
    private fun setUpViewCount(binding: ChannelContentGridItemsBinding, item: ChannelContent) {
        if (listGrid == 0) {
            // viewCount is a string. Null, empty, or "null" in any letter case clears the text.
            if (item.viewCount != null && item.viewCount?.length != 0 && !item.viewCount?.equals(
                    "null",
                    true
                )!!
            ) {
                // A count above 1 gives "Views"; for example "25" becomes convertViews("25") + "
                // Views".
                if ((item.viewCount?.let { Integer.parseInt(it) }!!) > 1) {
                    binding.txtViewCount.text = Utils.convertViews(item.viewCount) + " Views"
                } else if (item.viewCount != null && (item.viewCount?.let {
                        Integer.parseInt(
                            it
                        )
                    } == 1)) {
                    // Exactly 1 gives the singular, convertViews("1") + " View".
                    binding.txtViewCount.text = Utils.convertViews(item.viewCount) + " View"
                } else {
                    // Zero or a negative count shows the fixed text " 0 View", including its
                    // leading space.
                    binding.txtViewCount.text = " 0 View"
                }
            } else {
                binding.txtViewCount.text = ""
            }
            // INVISIBLE rather than GONE, so hiding the count keeps its space and the card layout
            // does not shift.
            if (showViews) {
                binding.txtViewCount.visibility = View.VISIBLE
            } else {
                binding.txtViewCount.visibility = View.INVISIBLE
            }
        } else {
            // List copy of the grid rules: same parsing, same wording, same NumberFormatException
            // on non-numeric input.
            if (item.viewCount != null && item.viewCount?.length != 0 && !item.viewCount?.equals(
                    "null",
                    true
                )!!
            ) {
                if (item.viewCount?.let { Integer.parseInt(it) }!! > 1) {
                    binding.listTxtViewCount.text = Utils.convertViews(item.viewCount) + " Views"
                } else if (item.viewCount != null && item.viewCount?.let { Integer.parseInt(it) } == 1) {
                    binding.listTxtViewCount.text = Utils.convertViews(item.viewCount) + " View"
                } else {
                    binding.listTxtViewCount.text = " 0 View"
                }
            } else {
                binding.listTxtViewCount.text = ""
            }
            // As in the grid, a hidden count keeps its space.
            if (showViews) {
                binding.listTxtViewCount.visibility = View.VISIBLE
            } else {
                binding.listTxtViewCount.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Sets the lock icon and the demo or free label from isChannel, demoAccess, isFree and
     * isAutoClipEnabled. Learning-path file types are then checked again, and that second check
     * can overwrite the result.
     */
    private fun setUpDemoFree(binding: ChannelContentGridItemsBinding, item: ChannelContent) {
        if (listGrid == 0) {
            // For channels, only demoAccess decides the badge. A value of 1 shows "demo" when
            // isFree is 0 and "free" when isFree is 1. Any other case hides the lock and
            // txtDemo.
            if (item.isChannel != null && item.isChannel == 1) {
                if (item.demoAccess != null && item.demoAccess == 1 && item.isFree != null && item.isFree == 0) {
                    binding.dtcLock.visibility = View.INVISIBLE
                    binding.txtDemo.visibility = View.VISIBLE
                    binding.txtDemo.setText(R.string.demo)
                } else if ((item.demoAccess != null && item.demoAccess == 1) && (item.isFree != null && item.isFree == 1)) {
                    binding.dtcLock.visibility = View.INVISIBLE
                    binding.txtDemo.visibility = View.VISIBLE
                    binding.txtDemo.setText(R.string.free)
                } else {
                    binding.dtcLock.visibility = View.GONE
                    binding.txtDemo.visibility = View.INVISIBLE
                }
            } else {
                // For other content, isAutoClipEnabled matters only when demoAccess is 1 and
                // isFree is 0. A value of 1 shows the "demo" label and 0 shows the lock. A null in
                // any of the three flags falls through and hides the lock and the label.
                if ((item.isAutoClipEnabled != null && item.isAutoClipEnabled == "1") && (item.demoAccess != null && item.demoAccess == 1) && (item.isFree != null && item.isFree == 0)) {
                    // Example: isAutoClipEnabled "1", demoAccess 1, isFree 0 shows the demo label
                    // and no lock.
                    binding.dtcLock.visibility = View.INVISIBLE
                    binding.txtDemo.visibility = View.VISIBLE
                    binding.txtDemo.setText(R.string.demo)
                } else if ((item.isAutoClipEnabled != null && item.isAutoClipEnabled == "0") && (item.demoAccess != null && item.demoAccess == 1) && (item.isFree != null && item.isFree == 0)) {
                    // The only case that shows the lock is a non-channel item with
                    // isAutoClipEnabled "0", demoAccess 1 and isFree 0. The label text is not
                    // changed here, only hidden.
                    binding.dtcLock.visibility = View.VISIBLE
                    binding.txtDemo.visibility = View.INVISIBLE
                } else if ((item.isAutoClipEnabled != null && item.isAutoClipEnabled == "0") && (item.demoAccess != null && item.demoAccess == 1) && (item.isFree != null && item.isFree == 1)) {
                    binding.dtcLock.visibility = View.INVISIBLE
                    binding.txtDemo.visibility = View.VISIBLE
                    binding.txtDemo.setText(R.string.free)
                } else if ((item.isAutoClipEnabled != null && item.isAutoClipEnabled == "1") && (item.demoAccess != null && item.demoAccess == 1) && (item.isFree != null && item.isFree == 1)) {
                    binding.dtcLock.visibility = View.INVISIBLE
                    binding.txtDemo.visibility = View.VISIBLE
                    binding.txtDemo.setText(R.string.free)
                } else {
                    binding.dtcLock.visibility = View.GONE
                    binding.txtDemo.visibility = View.INVISIBLE
                }
            }
            // Runs after the branches above and matches "LearningPath" or "LearningPaths" in any
            // letter case, so its result wins for those file types.
            if (item.fileType.equals(
                    "LearningPath",
                    true
                ) || item.fileType.equals("LearningPaths", true)
            ) {
                // demoAccess 1 gives the demo label when isFree is 0 and the free label when
                // isFree is 1, whatever isChannel and isAutoClipEnabled are.
                if (item.demoAccess != null && item.demoAccess == 1 && item.isFree != null && item.isFree == 0) {
                    binding.dtcLock.visibility = View.INVISIBLE
                    binding.txtDemo.visibility = View.VISIBLE
                    binding.txtDemo.setText(R.string.demo)
                } else if ((item.demoAccess != null && item.demoAccess == 1) && (item.isFree != null && item.isFree == 1)) {
                    binding.dtcLock.visibility = View.INVISIBLE
                    binding.txtDemo.visibility = View.VISIBLE
                    binding.txtDemo.setText(R.string.free)
                } else if ((item.demoAccess != null && item.demoAccess == 0) && (item.isFree != null && item.isFree == 1)) {
                    binding.dtcLock.visibility = View.INVISIBLE
                    binding.txtDemo.visibility = View.INVISIBLE
                    binding.txtDemo.text = ""
                } else if ((item.demoAccess != null && item.demoAccess == 0) && (item.isFree != null && item.isFree == 0)) {
                    binding.dtcLock.visibility = View.INVISIBLE
                    binding.txtDemo.visibility = View.INVISIBLE
                    binding.txtDemo.text = ""
                }
            }
        } else {
            // List copy of the channel rules. Unlike the grid, the fall-through case here also
            // clears listTxtDemo's text.
            if (item.isChannel != null && item.isChannel == 1) {
                if (item.demoAccess != null && item.demoAccess == 1 && item.isFree != null && item.isFree == 0) {
                    binding.listDtcLock.visibility = View.INVISIBLE
                    binding.listTxtDemo.visibility = View.VISIBLE
                    binding.listTxtDemo.setText(R.string.demo)
                } else if ((item.demoAccess != null && item.demoAccess == 1) && (item.isFree != null && item.isFree == 1)) {
                    binding.listDtcLock.visibility = View.INVISIBLE
                    binding.listTxtDemo.visibility = View.VISIBLE
                    binding.listTxtDemo.setText(R.string.free)
                } else {
                    binding.listDtcLock.visibility = View.GONE
                    binding.listTxtDemo.visibility = View.INVISIBLE
                    binding.listTxtDemo.text = ""
                }
            } else {
                // List copy of the non-channel table: only isAutoClipEnabled "0" with demoAccess 1
                // and isFree 0 shows listDtcLock.
                if ((item.isAutoClipEnabled != null && item.isAutoClipEnabled == "1") && (item.demoAccess != null && item.demoAccess == 1) && (item.isFree != null && item.isFree == 0)) {
                    binding.listDtcLock.visibility = View.INVISIBLE
                    binding.listTxtDemo.visibility = View.VISIBLE
                    binding.listTxtDemo.setText(R.string.demo)
                } else if ((item.isAutoClipEnabled != null && item.isAutoClipEnabled == "0") && (item.demoAccess != null && item.demoAccess == 1) && (item.isFree != null && item.isFree == 0)) {
                    binding.listDtcLock.visibility = View.VISIBLE
                    binding.listTxtDemo.visibility = View.INVISIBLE
                } else if ((item.isAutoClipEnabled != null && item.isAutoClipEnabled == "0") && (item.demoAccess != null && item.demoAccess == 1) && (item.isFree != null && item.isFree == 1)) {
                    binding.listDtcLock.visibility = View.INVISIBLE
                    binding.listTxtDemo.visibility = View.VISIBLE
                    binding.listTxtDemo.setText(R.string.free)
                } else if ((item.isAutoClipEnabled != null && item.isAutoClipEnabled == "1") && (item.demoAccess != null && item.demoAccess == 1) && (item.isFree != null && item.isFree == 1)) {
                    binding.listDtcLock.visibility = View.INVISIBLE
                    binding.listTxtDemo.visibility = View.VISIBLE
                    binding.listTxtDemo.setText(R.string.free)
                } else {
                    binding.listDtcLock.visibility = View.GONE
                    binding.listTxtDemo.visibility = View.INVISIBLE
                    binding.listTxtDemo.text = ""
                }
            }
            // The learning-path override applies to the list views in the same way, and runs after
            // the branches above.
            if (item.fileType.equals(
                    "LearningPath",
                    true
                ) || item.fileType.equals("LearningPaths", true)
            ) {
                if (item.demoAccess != null && item.demoAccess == 1 && item.isFree != null && item.isFree == 0) {
                    binding.listDtcLock.visibility = View.INVISIBLE
                    binding.listTxtDemo.visibility = View.VISIBLE
                    binding.listTxtDemo.setText(R.string.demo)
                } else if ((item.demoAccess != null && item.demoAccess == 1) && (item.isFree != null && item.isFree == 1)) {
                    binding.listDtcLock.visibility = View.INVISIBLE
                    binding.listTxtDemo.visibility = View.VISIBLE
                    binding.listTxtDemo.setText(R.string.free)
                } else if ((item.demoAccess != null && item.demoAccess == 0) && (item.isFree != null && item.isFree == 1)) {
                    binding.listDtcLock.visibility = View.INVISIBLE
                    binding.listTxtDemo.visibility = View.INVISIBLE
                    binding.listTxtDemo.text = ""
                } else if ((item.demoAccess != null && item.demoAccess == 0) && (item.isFree != null && item.isFree == 0)) {
                    binding.listDtcLock.visibility = View.INVISIBLE
                    binding.listTxtDemo.visibility = View.INVISIBLE
                    binding.listTxtDemo.text = ""
                }
            }
        }
    }

    /**
     * Shows the trimmed contentDuration in the active layout. For example, " 12:30 " is shown as
     * "12:30". Null, "null" in any letter case, empty, "0" and "00:00:00" all count as no
     * duration, but other zero forms such as "0:00" are still shown. A hidden duration is
     * INVISIBLE, so it keeps its space.
     */
    private fun setUpDuration(binding: ChannelContentGridItemsBinding, item: ChannelContent) {
        val duration = item.contentDuration?.trim()
        if (duration != null && !duration.equals("null", true) && duration.isNotEmpty()
            && duration != "0" && !duration.equals("", true) && !duration.equals(
                "00:00:00",
                true
            )
        ) {
            if (listGrid == 0) {
                binding.txtDuration.visibility = View.VISIBLE
                binding.txtDuration.text = duration
            } else {
                binding.listTxtDuration.visibility = View.VISIBLE
                binding.listTxtDuration.text = duration
            }
        } else {
            if (listGrid == 0) {
                binding.txtDuration.visibility = View.INVISIBLE
            } else {
                binding.listTxtDuration.visibility = View.INVISIBLE
            }
        }
    }

    companion object {
        /**
         * Shared by every adapter instance; PagedListAdapter uses it to compare old and new pages.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ChannelContent> =
            object : DiffUtil.ItemCallback<ChannelContent>() {
                override fun areItemsTheSame(
                    oldItem: ChannelContent,
                    newItem: ChannelContent
                ): Boolean {
                    // Rows are matched by channelId alone, so two items with the same channelId
                    // count as the same row.
                    return (oldItem.channelId == newItem.channelId)
                }

                override fun areContentsTheSame(
                    oldItem: ChannelContent,
                    newItem: ChannelContent
                ): Boolean {
                    // For a matched row, equals decides whether it needs a rebind; any field
                    // difference counts.
                    return newItem == oldItem
                }
            }
    }

    /**
     * When the state row is present, it is always the last position. For example, with 30 items
     * plus the row, position 30 is the state row and positions 0 to 29 are cards.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasExtraRow() && position == itemCount - 1) R.layout.item_search_user_network_state else R.layout.channel_content_grid_items
    }

    /**
     * All three conditions must hold: a state is set, it is not SUCCESS, and more than pageCount
     * items are loaded. With a page size of 10, ten loaded items give no state row and eleven give
     * one.
     */
    private fun hasExtraRow() = networkState != null && networkState != NetworkState.SUCCESS
            && pageCount < super.getItemCount()

    /**
     * super.getItemCount() counts only paged items; the state row adds one more. Other code reads
     * super.getItemCount() as the state row's position.
     */
    override fun getItemCount(): Int = super.getItemCount() + if (hasExtraRow()) 1 else 0

    /**
     * Changes the state and tells the RecyclerView exactly how the last row changed, instead of
     * redrawing the whole list.
     */
    fun updateNetworkState(newNetworkState: NetworkState?) {
        val previousState: NetworkState? = networkState
        // Read before the assignment, because hasExtraRow depends on networkState; read
        // afterwards, it would match the new state and no change would be seen.
        val hadExtraRow = hasExtraRow()
        networkState = newNetworkState
        val hasExtraRow = hasExtraRow()
        // If the row's presence changed, it is inserted or removed at index super.getItemCount(),
        // just after the last item. For example, with 30 items the row appears or disappears at
        // position 30.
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
     * Does not notify the RecyclerView; cards already on screen keep their old layout until they
     * are bound again.
     */
    fun setListGrid(type: Int) {
        listGrid = type
    }

    /**
     * Like setListGrid, this only affects cards bound after the call. showRatings controls both
     * the rating and the user count.
     */
    fun setConfig(showViews: Boolean, showRatings: Boolean, showContentType: Boolean) {
        this.showViews = showViews
        this.showRating = showRatings
        this.showContentType = showContentType
    }
}

/*
 * Shows a paged list of favourite content, with one extra status row at the end while the network
 * state is anything other than null or SUCCESS. The paged list supplies the items, and
 * getItemCount and getItemViewType add the trailing row. onCreateViewHolder and onBindViewHolder
 * then route each position to the right holder, using layout resource ids as view types.
 * ViewHolder.bind shows either the grid or the list container, depending on listGrid, and passes
 * the row to the setUp helpers. Each helper writes only the views of that container. setListGrid
 * and setConfig change fields that are read only at bind time, and neither notifies the adapter,
 * so rows already on screen keep their old look until they are rebound.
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
import com.braravan.databinding.FavouriteRowBinding
import com.braravan.databinding.ItemSearchUserNetworkStateBinding
import com.braravan.model.LPRelatedContent
import com.braravan.model.NetworkState
import com.braravan.util.Utils

/**
 * Rows are matched by contentId and redrawn when LPRelatedContent's equals reports a change
 * (DIFF_CALLBACK below).
 */
class FavouriteAdapter(private var listener: OnContentClickListener) : PagedListAdapter<LPRelatedContent, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * A null value or SUCCESS means no trailing row. Any other state adds one row after the last
     * item, and that row is bound with this value.
     */
    private var networkState: NetworkState? = null
    /**
     * A value of 0 selects the grid views (gridContainer and the unprefixed bindings). Any other
     * value, including the default 1, selects the list views with the list prefix.
     */
    private var listGrid = 1
    /**
     * Read by setUpViewCount. This flag, showRating and showContentType are only ever set
     * together, through setConfig.
     */
    private var showViews = false
    private var showRating = false
    private var showContentType = false
    /**
     * Any view type other than favourite_row gets the network state holder, so getItemViewType
     * must return only these two layout ids.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == R.layout.favourite_row) {
            val binding: FavouriteRowBinding = FavouriteRowBinding.inflate(layoutInflater, parent, false)
            ViewHolder(binding)
        } else {
            val binding: ItemSearchUserNetworkStateBinding = ItemSearchUserNetworkStateBinding.inflate(layoutInflater, parent, false)
            NetworkStateViewHolder(binding)
        }
    }

    /**
     * A null item, as a paged list can give for a slot that is not loaded yet, skips bind, and the
     * holder keeps what it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.favourite_row -> {
                val item: LPRelatedContent? = getItem(position)
                if (item != null) {
                    (holder as FavouriteAdapter.ViewHolder).bind(item)
                }
            }
            // This branch is reached only when hasExtraRow holds, so networkState is neither null
            // nor SUCCESS here.
            R.layout.item_search_user_network_state -> {
                (holder as NetworkStateViewHolder).bind(networkState)
            }
        }
    }

    /**
     * The status row is always the last position. For example, 20 loaded items plus a non-success
     * state give an itemCount of 21, and position 20 gets the network state layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasExtraRow() && position == itemCount - 1) {
            R.layout.item_search_user_network_state
        } else {
            R.layout.favourite_row
        }
    }

    /**
     * super.getItemCount() is the size of the paged list alone, and this override adds the status
     * row on top of it.
     */
    override fun getItemCount(): Int = super.getItemCount() + if (hasExtraRow()) 1 else 0

    private fun hasExtraRow(): Boolean {
        return networkState != null && networkState != NetworkState.SUCCESS
    }

    /**
     * Sends the smallest notification for a state change by comparing whether the row existed
     * before and after. Going from null to a non-success state inserts the row. Going from there
     * to SUCCESS removes it. Changing between two non-success states only rebinds the last row.
     * The same state twice sends nothing.
     */
    fun updateNetworkState(newNetworkState: NetworkState?) {
        val previousState = networkState
        val previousExtraRow = hasExtraRow()
        networkState = newNetworkState
        val newExtraRow = hasExtraRow()
        if (previousExtraRow != newExtraRow) {
            if (previousExtraRow) {
                // networkState is already updated, so the row is no longer counted. Its old index
                // equals the data size, which is super.getItemCount(), not itemCount - 1.
                notifyItemRemoved(super.getItemCount())
            } else {
                // The new row sits just after the data, so its index is the data size.
                notifyItemInserted(super.getItemCount())
            }
        } else if (newExtraRow && previousState != newNetworkState) {
            // Here the row exists both before and after, so itemCount includes it, and itemCount -
            // 1 is its index.
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * An inner class, so bind can read the adapter's listGrid, display flags and listener without
     * copying them.
     */
    inner class ViewHolder(private val binding: FavouriteRowBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The row layout holds both a grid and a list container. Only one is made visible, and
         * each setUp helper updates only that container's views. The hidden container can
         * therefore keep values from an earlier item.
         */
        fun bind(item: LPRelatedContent) {
            binding.item = item
            if (listGrid == 0) {
                binding.gridContainer.visibility = View.VISIBLE
                binding.listContainer.visibility = View.GONE
                binding.txtContentName.text = item.title
                // The info click is wired only on the icon of the active container. Both icons
                // call onInfoClick with the same item.
                binding.imgContentInfo.setOnClickListener { listener.onInfoClick(item) }
            } else {
                binding.gridContainer.visibility = View.GONE
                binding.listContainer.visibility = View.VISIBLE
                binding.listTxtContentName.text = item.title
                binding.listImgContentInfo.setOnClickListener { listener.onInfoClick(item) }
            }
            // The card click is set in both modes, so onContentClick fires whichever container is
            // showing.
            binding.contentCard.setOnClickListener { listener.onContentClick(item) }

            //ImageView
            setUpImage(binding, item)

            //Due Date
            setUpDueDate(binding, item)

            //Duration
            setUpDuration(binding, item)

            //Demo Label
            setUpDemo(binding, item)

            //Lock View
            setUpLock(binding, item)

            //Users
            setUpUserCount(binding, item)

            //Ratings
            setRating(binding, item)

            //View Count
            setUpViewCount(binding, item)
            // Flushes the data-binding update for binding.item at once. This keeps bound
            // expressions in step with the views the helpers set by hand, before the row is laid
            // out.
            binding.executePendingBindings()
        }

    }

    /**
     * The rating block is shown only when showRating is set and ratings is not exactly 0f. For
     * example, ratings 0f stays hidden even with showRating true.
     */
    private fun setRating(binding: FavouriteRowBinding, item: LPRelatedContent) {
        //Ratings
        if (listGrid == 0) {
            if (showRating) {
                if (item.ratings != 0f) {
                    binding.llRating.visibility = View.VISIBLE
                } else {
                    binding.llRating.visibility = View.GONE
                }
            } else {
                binding.llRating.visibility = View.GONE
            }
        } else {
            if (showRating) {
                if (item.ratings != 0f) {
                    binding.listLlRating.visibility = View.VISIBLE
                } else {
                    binding.listLlRating.visibility = View.GONE
                }
            } else {
                binding.listLlRating.visibility = View.GONE
            }
        }
    }

    /**
     * Learning paths (LearningPath or LearningPaths, any case) show viewedCount, and every other
     * type shows subscribedCount. The singular " View" is used only when the count is exactly 1.
     * For example, 1 gives convertViews("1") + " View", and 5 gives " Views".
     */
    private fun setUpViewCount(binding: FavouriteRowBinding, item: LPRelatedContent) {
        //View Count
        if (listGrid == 0) {
            if (showViews) {
                binding.viewCount.visibility = View.VISIBLE
                if (item.fileType.equals("LearningPath", ignoreCase = true) || item.fileType.equals("LearningPaths", ignoreCase = true)) {
                    if (item.viewedCount != null && item.viewedCount == 1) {
                        // Inside this branch viewedCount is known to be 1, so the text always uses
                        // the string "1".
                        binding.viewCount.text = Utils.convertViews(item.viewedCount.toString()) + " View"
                    } else {
                        binding.viewCount.text = Utils.convertViews(item.viewedCount.toString()) + " Views"
                    }
                } else {
                    if (item.subscribedCount != null && item.subscribedCount == 1) {
                        binding.viewCount.text = Utils.convertViews(item.subscribedCount.toString()) + " View"
                    } else {
                        binding.viewCount.text = Utils.convertViews(item.subscribedCount.toString()) + " Views"
                    }
                }
            } else {
                binding.viewCount.visibility = View.GONE
            }
        } else {
            if (showViews) {
                binding.listViewCount.visibility = View.VISIBLE
                if (item.fileType.equals("LearningPath", ignoreCase = true) || item.fileType.equals("LearningPaths", ignoreCase = true)) {
                    if (item.viewedCount != null && item.viewedCount == 1) {
                        binding.listViewCount.text = Utils.convertViews(item.viewedCount.toString()) + " View"
                    } else {
                        binding.listViewCount.text = Utils.convertViews(item.viewedCount.toString()) + " Views"
                    }
                } else {
                    if (item.subscribedCount != null && item.subscribedCount == 1) {
                        binding.listViewCount.text = Utils.convertViews(item.subscribedCount.toString()) + " View"
                    } else {
                        binding.listViewCount.text = Utils.convertViews(item.subscribedCount.toString()) + " Views"
                    }
                }
            } else {
                binding.listViewCount.visibility = View.GONE
            }
        }
    }

    /**
     * Sets the count text as "(" + convertViews(userCount) + ")", or clears it when userCount is
     * null or 0. The second block then sets visibility again from showRating alone.
     */
    private fun setUpUserCount(binding: FavouriteRowBinding, item: LPRelatedContent) {
        if (listGrid == 0) {
            if (item.userCount != null && item.userCount != 0) {
                binding.txtUserCount.visibility = View.VISIBLE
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
        // This block decides the final visibility. With showRating true and userCount 0, the view
        // is visible but empty. With showRating false, it is hidden even for a non-zero count.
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
     * Learning paths and channels never show the lock. Assessments show it for demoAccess 1 and
     * isFree 0, whatever isAutoClipEnabled is. Any null among the checked fields fails its test
     * and hides the lock.
     */
    private fun setUpLock(binding: FavouriteRowBinding, item: LPRelatedContent) {
        if (listGrid == 0) {
            // Everything except learning paths, channels and assessments lands here. Lock shows
            // for demoAccess
            // 1, isFree 0 and isAutoClipEnabled not 1. E.g. demoAccess 1, isFree 0,
            // isAutoClipEnabled 0 shows the lock and setUpDemo hides the demo label.
            if (!item.fileType.equals("LearningPath", ignoreCase = true) && !item.fileType.equals("LearningPaths", ignoreCase = true)
                    && !item.fileType.equals("channel", ignoreCase = true) && !item.fileType.equals("channels", ignoreCase = true)
                    && !item.fileType.equals("Assessment", true)) {
                // A null isAutoClipEnabled fails here and in setUpDemo's matching check, so such
                // an item shows neither lock nor demo label.
                if (item.demoAccess != null && item.demoAccess == 1 && item.isAutoClipEnabled != null && item.isAutoClipEnabled != 1 && item.isFree != null && item.isFree == 0) {
                    binding.dtcLock.visibility = View.VISIBLE
                } else {
                    binding.dtcLock.visibility = View.GONE
                }
            } else if (item.fileType.equals("Assessment", true)) {
                if (item.demoAccess != null && item.demoAccess == 1 && item.isFree != null && item.isFree == 0) {
                    binding.dtcLock.visibility = View.VISIBLE
                } else {
                    binding.dtcLock.visibility = View.GONE
                }
            } else {
                binding.dtcLock.visibility = View.GONE
            }
        } else {
            // The list branch repeats the grid rules exactly, writing to listDtcLock instead of
            // dtcLock.
            if (!item.fileType.equals("LearningPath", ignoreCase = true) && !item.fileType.equals("LearningPaths", ignoreCase = true)
                    && !item.fileType.equals("channel", ignoreCase = true) && !item.fileType.equals("channels", ignoreCase = true)
                    && !item.fileType.equals("Assessment", true)) {
                if (item.demoAccess != null && item.demoAccess == 1 && item.isAutoClipEnabled != null && item.isAutoClipEnabled != 1 && item.isFree != null && item.isFree == 0) {
                    binding.listDtcLock.visibility = View.VISIBLE
                } else {
                    binding.listDtcLock.visibility = View.GONE
                }
            } else if (item.fileType.equals("Assessment", true)) {
                // As in the grid branch, assessments skip the isAutoClipEnabled test.
                if (item.demoAccess != null && item.demoAccess == 1 && item.isFree != null && item.isFree == 0) {
                    binding.listDtcLock.visibility = View.VISIBLE
                } else {
                    binding.listDtcLock.visibility = View.GONE
                }
            } else {
                binding.listDtcLock.visibility = View.GONE
            }
        }
    }

    /**
     * The duration is trimmed first. It is shown only if it is not null, not the literal "null" in
     * any case, not empty, not "0" and not "00:00:00". For example, " 00:05:30 " shows as
     * "00:05:30".
     */
    private fun setUpDuration(binding: FavouriteRowBinding, item: LPRelatedContent) {
        val duration: String? = item.contentDuration?.trim()
        if (duration != null && !duration.equals("null", ignoreCase = true) && duration.length != 0 && "0" != duration && !duration.equals("", ignoreCase = true) && !duration.equals("00:00:00", ignoreCase = true)) {
            if (listGrid == 0) {
                binding.thumbDuration.visibility = View.VISIBLE
                binding.thumbDuration.text = duration
            } else {
                binding.listThumbDuration.visibility = View.VISIBLE
                binding.listThumbDuration.text = duration
            }
        } else {
            if (listGrid == 0) {
                // INVISIBLE rather than GONE keeps the label's space, so the thumbnail layout does
                // not shift between rows with and without a duration.
                binding.thumbDuration.visibility = View.INVISIBLE
            } else {
                binding.listThumbDuration.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The due date is shown as "Due " + dueDate, exactly as given, unless viewedStatus is 2 or
     * dueDate is null, "null" (any case) or empty. Otherwise the text is cleared, which stops a
     * recycled row from keeping the last item's date.
     */
    private fun setUpDueDate(binding: FavouriteRowBinding, item: LPRelatedContent) {
        if ((item.viewedStatus == null || item.viewedStatus != 2) && (item.dueDate != null && !item.dueDate.equals("null", ignoreCase = true) && !item.dueDate.equals(""))) {
            if (listGrid == 0) {
                binding.textDueDate.text = "Due " + item.dueDate
            } else {
                binding.listTextDueDate.text = "Due " + item.dueDate
            }
        } else {
            if (listGrid == 0) {
                binding.textDueDate.text = ""
            } else {
                binding.listTextDueDate.text = ""
            }
        }
    }

    /**
     * Grid mode switches between two image views: imgThumb with the file type icon, and imgContent
     * for the Glide load. List mode always loads into listImgContent, from the URL or the type
     * icon, at 100 by 100. A null or empty thumbnailUrl counts as no image.
     */
    private fun setUpImage(binding: FavouriteRowBinding, item: LPRelatedContent) {
        val requestOptions = RequestOptions()
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
        requestOptions.fitCenter()
        // The type icon is set before branching, so imgThumb is ready whether it is shown now or
        // later by onLoadFailed.
        binding.imgThumb.setImageResource(Utils.getImageResourceId(binding.root.context, item.fileType))
        if (listGrid == 0) {
            if (item.thumbnailUrl != null && !item.thumbnailUrl.equals("")) {
                binding.imgThumb.visibility = View.GONE
                binding.imgContent.visibility = View.VISIBLE
                if (showContentType) {
                    binding.imgShortIcon.setImageResource(Utils.getImageResourceId(binding.root.context, item.fileType))
                    binding.imgShortIcon.visibility = View.VISIBLE
                } else {
                    binding.imgShortIcon.visibility = View.GONE
                }
                // imgShortIcon keeps the state set above even if this load later fails.
                // onLoadFailed switches only imgThumb and imgContent.
                Glide.with(binding.root.context)
                        .load(item.thumbnailUrl)
                        .error(Utils.getImageResourceId(binding.root.context, item.fileType))
                        .apply(requestOptions)
                        .listener(object : RequestListener<Drawable> {
                            // Runs after the load fails, then switches the row back to imgThumb,
                            // which already has the type icon.
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                // Fall back to the file type placeholder
                                binding.imgThumb.visibility = View.VISIBLE
                                binding.imgContent.visibility = View.GONE
                                // Returning false leaves the failure to Glide, which still applies
                                // the error drawable to imgContent even though that view is now
                                // hidden.
                                return false
                            }

                            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                // Returning false lets Glide set the loaded drawable on the target
                                // as usual.
                                return false
                            }
                        })
                        .into(binding.imgContent)
            } else {
                binding.imgShortIcon.visibility = View.GONE
                binding.imgThumb.visibility = View.VISIBLE
                binding.imgContent.visibility = View.GONE
            }
        } else {
            if (item.thumbnailUrl != null && !item.thumbnailUrl.equals("")) {
                binding.listImgShortIcon.visibility = if (showContentType) View.VISIBLE else View.GONE
                // The 100 by 100 size applies only in list mode. Grid loads use the view's own
                // size with fitCenter.
                requestOptions.override(100, 100)
                Glide.with(binding.root.context)
                        .load(item.thumbnailUrl)
                        .error(Utils.getImageResourceId(binding.root.context, item.fileType))
                        .apply(requestOptions)
                        .listener(object : RequestListener<Drawable> {
                            // On failure the type icon fills listImgContent as the error drawable,
                            // and the short icon is hidden.
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                binding.listImgShortIcon.visibility = View.GONE
                                return false
                            }

                            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                return false
                            }
                        })
                        .into(binding.listImgContent)
            } else {
                binding.listImgShortIcon.visibility = View.GONE
                requestOptions.override(100, 100)
                // The type icon goes through Glide into the same view, not straight into it. A new
                // into call on a view replaces any request still pending for it from an earlier
                // bind.
                Glide.with(binding.root.context)
                        .load(Utils.getImageResourceId(binding.root.context, item.fileType))
                        .apply(requestOptions)
                        .into(binding.listImgContent)
            }
        }
    }

    /**
     * Learning paths and channels show the demo label whenever demoAccess is 1. Other types need
     * demoAccess 1, isAutoClipEnabled 1 and isFree 0. For example, a video with demoAccess 1,
     * isFree 0 and isAutoClipEnabled 1 shows the label, and setUpLock hides its lock. INVISIBLE
     * keeps the label's space.
     */
    private fun setUpDemo(binding: FavouriteRowBinding, item: LPRelatedContent) {
        if (listGrid == 0) {
            if (item.fileType.equals("LearningPath", ignoreCase = true) || item.fileType.equals("LearningPaths", ignoreCase = true)) {
                if (item.demoAccess != null && item.demoAccess == 1) {
                    binding.txtDemo.visibility = View.VISIBLE
                } else {
                    binding.txtDemo.visibility = View.INVISIBLE
                }
            } else if (item.fileType.equals("channel", ignoreCase = true) || item.fileType.equals("channels", ignoreCase = true)) {
                if (item.demoAccess != null && item.demoAccess == 1) {
                    binding.txtDemo.visibility = View.VISIBLE
                } else {
                    binding.txtDemo.visibility = View.INVISIBLE
                }
            } else {
                // This is the reverse of setUpLock's isAutoClipEnabled test, so for these types
                // the demo label and the lock are never shown together.
                if (item.demoAccess != null && item.demoAccess == 1 && item.isAutoClipEnabled != null && item.isAutoClipEnabled == 1 && item.isFree != null && item.isFree == 0) {
                    binding.txtDemo.visibility = View.VISIBLE
                } else {
                    binding.txtDemo.visibility = View.INVISIBLE
                }
            }
        } else {
            if (item.fileType.equals("LearningPath", ignoreCase = true) || item.fileType.equals("LearningPaths", ignoreCase = true)) {
                if (item.demoAccess != null && item.demoAccess == 1) {
                    binding.listTxtDemo.visibility = View.VISIBLE
                } else {
                    binding.listTxtDemo.visibility = View.INVISIBLE
                }
            } else if (item.fileType.equals("channel", ignoreCase = true) || item.fileType.equals("channels", ignoreCase = true)) {
                if (item.demoAccess != null && item.demoAccess == 1) {
                    binding.listTxtDemo.visibility = View.VISIBLE
                } else {
                    binding.listTxtDemo.visibility = View.INVISIBLE
                }
            } else {
                if (item.demoAccess != null && item.demoAccess == 1 && item.isAutoClipEnabled != null && item.isAutoClipEnabled == 1 && item.isFree != null && item.isFree == 0) {
                    binding.listTxtDemo.visibility = View.VISIBLE
                } else {
                    binding.listTxtDemo.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Does not notify the adapter. Rows already bound keep their old container until something
     * rebinds them.
     */
    fun setListGrid(type: Int) {
        listGrid = type
    }

    /**
     * Stores all three flags at once and, like setListGrid, does not notify. Note that showRatings
     * also drives the user count's visibility in setUpUserCount.
     */
    fun setConfig(showViews: Boolean, showRatings: Boolean, showContentType: Boolean) {
        this.showViews = showViews
        showRating = showRatings
        this.showContentType = showContentType
    }

    /**
     * onContentClick comes from the card in either mode, and onInfoClick comes from the info icon
     * of whichever container is showing.
     */
    interface OnContentClickListener {
        fun onContentClick(catalogContent: LPRelatedContent)
        fun onInfoClick(catalogContent: LPRelatedContent)
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<LPRelatedContent> = object : DiffUtil.ItemCallback<LPRelatedContent>() {
            // Rows keep their identity across pages by contentId alone, so two entries with the
            // same contentId are treated as the same row.
            override fun areItemsTheSame(oldItem: LPRelatedContent, newItem: LPRelatedContent): Boolean {
                return oldItem.contentId == newItem.contentId
            }

            // Only item data takes part in this check. A change to listGrid or the display flags
            // is not a content change, so DiffUtil will not rebind rows because of it.
            override fun areContentsTheSame(oldItem: LPRelatedContent, newItem: LPRelatedContent): Boolean {
                return newItem == oldItem
            }
        }
    }
}

/*
 * Fills a RecyclerView with fixed-size square cards built from HomeContent items, where each row
 * is either a regular content card or a "view more" card. setAppList appends items, and setConfig
 * sets three display flags that are read while rows bind. For a regular item, bind runs a chain of
 * setUp helpers, and each one sets the text or visibility of one part of the HomeCardRowBinding.
 * Card, info-icon and view-more clicks are passed to the OnHomeClickListener. The flags are read
 * only at bind time and setConfig does not notify, so it should be called before setAppList.
 */
package com.braravan.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.braravan.databinding.HomeCardRowBinding
import com.braravan.model.HomeContent
import com.braravan.util.Utils

/**
 * columnWidth is used as both width and height of every card, so cards are square; carouselId and
 * sliderType are only passed on to onViewMoreClick.
 */
class HomeContentAdapter(
    private val carousalName: String?,
    private val columnWidth: Int,
    var listener: OnHomeClickListener, val carouselId: Int?, val sliderType: String?
) :
    RecyclerView.Adapter<HomeContentAdapter.ViewHolder>() {
    /**
     * Backing list for the adapter; items are only ever added here, never removed or replaced.
     */
    private val homeContentList = ArrayList<HomeContent>()
    /**
     * These all start false, so ratings, views and content-type icons stay hidden until setConfig
     * sets them.
     */
    private var showRating = false
    private var showViews = false
    private var showContentType = false

    /**
     * Appends rather than replaces, so passing the same list twice shows every item twice;
     * notifyDataSetChanged then rebinds all visible rows.
     */
    fun setAppList(contentList: ArrayList<HomeContent>) {
        homeContentList.addAll(contentList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated without a parent, so the root gets no layout params from the RecyclerView; bind
        // sets explicit params on whichever card it shows.
        val binding = HomeCardRowBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return homeContentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = homeContentList[position]
        holder.bind(item)
    }

    inner class ViewHolder(private val binding: HomeCardRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HomeContent) {
            binding.item = item
            // A fresh square params object per bind, e.g. columnWidth 300 gives a 300x300 px card.
            val params: ConstraintLayout.LayoutParams =  ConstraintLayout.LayoutParams(columnWidth,columnWidth)
            // Only an explicit true counts, so a null or false viewMore falls through to the
            // regular content card.
            if (item.viewMore == true) {
                binding.contentCard.visibility = View.GONE
                binding.viewMoreCard.visibility = View.VISIBLE
                binding.viewMoreCard.layoutParams = params
                binding.viewMoreCard.setOnClickListener {
                    // With a null carousalName the view-more card is still clickable but does
                    // nothing.
                    carousalName?.let {
                        listener.onViewMoreClick(carousalName, sliderType, carouselId)
                    }
                }
            } else {
                // Listeners are reset on every bind because holders are recycled, and each new
                // lambda captures the item now bound rather than an earlier one.
                binding.imgContentInfo.setOnClickListener {
                    listener.onInfoClick(item)
                }
                binding.contentCard.setOnClickListener {
                    listener.onHomeClick(item)
                }
                binding.contentCard.visibility = View.VISIBLE
                binding.viewMoreCard.visibility = View.GONE
                binding.contentCard.layoutParams = params
                // Each helper sets both the shown and hidden state of its views, since a recycled
                // row keeps whatever the previous item left behind.
                setUpImage(binding, item)
                setUpDueDate(binding, item)
                setUpDuration(binding, item)
                setUpDemo(binding, item)
                setUpLock(binding, item)
                setUpUserCount(binding, item)
                setUpViewCount(binding, item)
                setRating(binding, item)
            }
            // Applies the binding.item change at once instead of on the next frame, so a recycled
            // row does not briefly show the old item.
            binding.executePendingBindings()
        }
    }

    private fun setUpViewCount(binding: HomeCardRowBinding, item: HomeContent) {
        // For learning paths the count shown is subscribeStatus, not contentCountOrView; a value
        // of exactly 1 gets the singular "View" and anything else, including 0, gets "Views".
        if (item.contentType.equals("LearningPath", true) || item.contentType.equals(
                "LearningPaths",
                true
            )
        ) {
            if (item.subscribeStatus == 1) {
                binding.viewCount.text =
                    Utils.convertViews(item.subscribeStatus.toString()) + " " + "View"
            } else {
                binding.viewCount.text =
                    Utils.convertViews(item.subscribeStatus.toString()) + " " + "Views"
            }
        } else {
            // Null and 0 both clear the text, so a non-path item never shows "0 Views"; 1 gives
            // the singular, e.g. 5 gives convertViews("5") + " Views".
            if (item.contentCountOrView != null && item.contentCountOrView != 0) {
                if (item.contentCountOrView == 1) {
                    binding.viewCount.text =
                        Utils.convertViews(item.contentCountOrView.toString()) + " " + "View"
                } else {
                    binding.viewCount.text =
                        Utils.convertViews(item.contentCountOrView.toString()) + " " + "Views"
                }
            } else {
                binding.viewCount.text = ""
            }
        }
        // The text is always set first, so showViews alone decides visibility, even when the text
        // was just cleared.
        if (showViews) {
            binding.viewCount.visibility = View.VISIBLE
        } else {
            binding.viewCount.visibility = View.GONE
        }
    }

    private fun setUpUserCount(binding: HomeCardRowBinding, item: HomeContent) {
        if (item.userCount != 0) {
            binding.txtUserCount.visibility = View.VISIBLE
            // The count is wrapped in parentheses, e.g. 12 gives "(" + convertViews("12") + ")".
            binding.txtUserCount.text = "(" + Utils.convertViews(item.userCount.toString()) + ")"
        } else {
            binding.txtUserCount.text = ""
            binding.txtUserCount.visibility = View.GONE
        }
        // This check runs last, so showRating alone decides visibility; userCount only decides the
        // text, e.g. 0 clears it.
        if (showRating) {
            binding.txtUserCount.visibility = View.VISIBLE
        } else {
            binding.txtUserCount.visibility = View.GONE
        }
    }

    private fun setRating(binding: HomeCardRowBinding, item: HomeContent) {
        // Both the flag and a nonzero rating are needed, so an unrated item (0.0f) hides the
        // rating row even when ratings are on.
        if (showRating && item.ratings != 0.0f) {
            binding.llRating.visibility = View.VISIBLE
        } else {
            binding.llRating.visibility = View.GONE
        }
    }

    private fun setUpLock(binding: HomeCardRowBinding, item: HomeContent) {
        if (item.contentType.equals("LearningPath", true) || item.contentType.equals(
                "LearningPaths",
                true
            ) ||
            item.contentType.equals("channel", true) || item.contentType.equals("channels", true)
        ) {
            if (item.contentType.equals("Assessment", true)) {
                if (item.demoAccess == 1 && item.isFree.equals("0", true)) {
                    binding.dtcLock.visibility = View.VISIBLE
                } else {
                    binding.dtcLock.visibility = View.GONE
                }
            } else {
                binding.dtcLock.visibility = View.GONE
            }
        } else {
            // Outside learning paths and channels, the lock needs demo access, a free flag of
            // exactly "0" and auto clip not exactly "1"; these comparisons are case-sensitive.
            if (item.demoAccess == 1 && !item.isAutoClipEnabled.equals("1") && item.isFree.equals(
                    "0"
                )
            ) {
                binding.dtcLock.visibility = View.VISIBLE
            } else {
                binding.dtcLock.visibility = View.GONE
            }
        }
    }

    private fun setUpDuration(binding: HomeCardRowBinding, item: HomeContent) {
        // Trimmed first so values padded with spaces still match the empty and zero checks below,
        // and a shown duration has no stray spaces.
        val duration = item.contentDuration?.trim()
        if (duration == null || duration.equals("null", true) || duration.isEmpty()
            || duration == "0" || duration.equals("", true) || duration.equals(
                "00:00:00",
                true
            )
        ) {
            // INVISIBLE rather than GONE keeps the duration's space in the layout, so card
            // contents do not shift between rows.
            binding.thumbDuration.visibility = View.INVISIBLE
        } else {
            binding.thumbDuration.visibility = View.VISIBLE
            binding.thumbDuration.text = duration
        }
    }

    private fun setUpDueDate(binding: HomeCardRowBinding, item: HomeContent) {
        // A viewedStatus of 2 suppresses the due date whatever dueDate holds.
        if (item.viewedStatus != null && item.viewedStatus ==2) {
            binding.textDueDate.text = ""
        } else {
            if (item.dueDate != null && !item.dueDate.equals("null", true) && !item.dueDate.equals(
                    "",
                    false
                )
            ) {
                // The raw dueDate string is shown unformatted, e.g. a value X appears as "Due X".
                binding.textDueDate.text = "Due " + item.dueDate
            } else {
                binding.textDueDate.text = ""
            }
        }
    }

    private fun setUpImage(binding: HomeCardRowBinding, item: HomeContent) {
        val options = RequestOptions()
        options.diskCacheStrategy(DiskCacheStrategy.ALL)
        options.fitCenter()
        // The file-type icon is set synchronously so imgThumb shows something before any Glide
        // load finishes.
        binding.imgThumb.setImageResource(
            Utils.getImageResourceId(
                binding.root.context,
                item.fileType
            )
        )
        // With no thumbnail URL only imgThumb is shown, and the file-type icon is loaded into it
        // through Glide using the same options.
        if (item.thumbnailUrl == null || item.thumbnailUrl.equals("", false)) {
            binding.imgShortIcon.visibility = View.GONE
            binding.imgThumb.visibility = View.VISIBLE
            binding.imgContent.visibility = View.GONE
            Glide.with(binding.root.context)
                .load(
                    Utils.getImageResourceId(binding.root.context, item.fileType)
                ).apply(options).into(binding.imgThumb)
        } else {
            binding.imgThumb.visibility = View.GONE
            binding.imgContent.visibility = View.VISIBLE
            // The small content-type badge appears over a real thumbnail only when showContentType
            // is set.
            if (showContentType) {
                binding.imgShortIcon.setImageResource(
                    Utils.getImageResourceId(binding.root.context, item.fileType)
                )
                binding.imgShortIcon.visibility = View.VISIBLE
            } else {
                binding.imgShortIcon.visibility = View.GONE
            }

            // If the URL fails, Glide falls back to the file-type icon, and the listener below
            // also swaps which image view is visible.
            Glide.with(binding.root.context).load(item.thumbnailUrl).error(
                Utils.getImageResourceId(
                    binding.root.context,
                    item.fileType
                )
            )
                .apply(options)
                .listener(object : RequestListener<Drawable> {
                    // On failure the card falls back to the icon view imgThumb; returning false
                    // lets Glide still apply its own error handling to the target.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.imgShortIcon.visibility = View.GONE
                        binding.imgThumb.visibility = View.VISIBLE
                        binding.imgContent.visibility = View.GONE
                        return false
                    }

                    // Re-applies the thumbnail layout once the image arrives, since onLoadFailed
                    // may have changed these views during an earlier attempt on this holder.
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.imgShortIcon.visibility =
                            if (showContentType) View.VISIBLE else View.GONE
                        binding.imgThumb.visibility = View.GONE
                        binding.imgContent.visibility = View.VISIBLE
                        return false
                    }
                }).into(binding.imgContent)
        }
    }

    /**
     * Learning paths and channels show the demo label on demo access alone; the label uses
     * INVISIBLE, so its space is kept when hidden.
     */
    private fun setUpDemo(binding: HomeCardRowBinding, item: HomeContent) {
        if (item.contentType.equals("LearningPath", true) || item.contentType.equals(
                "LearningPaths",
                true
            )
        ) {
            if (item.demoAccess == 1) {
                binding.txtDemo.visibility = View.VISIBLE
            } else {
                binding.txtDemo.visibility = View.INVISIBLE
            }
        } else {
            if (item.contentType.equals("channel", true) || item.contentType.equals(
                    "channels",
                    true
                )
            ) {
                if (item.demoAccess == 1) {
                    binding.txtDemo.visibility = View.VISIBLE
                } else {
                    binding.txtDemo.visibility = View.INVISIBLE
                }
            } else {
                // Other types also need auto clip "1" and free "0", so with demoAccess 1 and
                // isFree "0", auto clip "1" shows this label while setUpLock shows the lock for
                // the other values.
                if (item.demoAccess == 1 && item.isAutoClipEnabled.equals(
                        "1",
                        true
                    ) && item.isFree.equals("0", true)
                ) {
                    binding.txtDemo.visibility = View.VISIBLE
                } else {
                    binding.txtDemo.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Callbacks for card taps; onViewMoreClick is only reached with a non-null carousal name.
     */
    interface OnHomeClickListener {
        fun onHomeClick(content: HomeContent)
        fun onInfoClick(content: HomeContent)
        fun onViewMoreClick(contentName: String, carouselType: String?, carouselId: Int?)
    }

    /**
     * Only stores the flags; rows already bound keep their old state until they are rebound.
     */
    fun setConfig(showRatings: Boolean, showViews: Boolean, showContentType: Boolean) {
        showRating = showRatings
        this.showViews = showViews
        this.showContentType = showContentType
    }
}

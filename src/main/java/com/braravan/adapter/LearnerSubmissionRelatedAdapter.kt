/*
 * Shows a list of related content items as cards in a RecyclerView and sends card taps and info
 * taps to the listener given at construction. Callers fill the list with setList and empty it with
 * clearList, and setConfig turns the rating display on or off. For each row, ViewHolder.bind fills
 * the name, duration, thumbnail, due date, demo tag, lock icon, view count and rating. Each part
 * is set by its own private setUp helper that reads the adapter's showRating flag. Glide loads the
 * thumbnail and falls back to a file type icon.
 */
package com.braravan.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.braravan.databinding.LearnerSubmissionRelatedBinding
import com.braravan.model.LPRelatedContent
import com.braravan.util.Utils

/**
 * The listener is used by every bound row, so replacing it changes where later taps go.
 */
class LearnerSubmissionRelatedAdapter(var listener: OnRelatedContentClickListener) :
    RecyclerView.Adapter<LearnerSubmissionRelatedAdapter.ViewHolder>()  {

    /**
     * This is the backing list for getItemCount and onBindViewHolder; position indexes directly
     * into it.
     */
    private var relatedList: ArrayList<LPRelatedContent> = ArrayList()

    /**
     * The helpers read this flag during bind, so changing it affects only rows bound afterwards.
     */
    private var showRating: Boolean = false

    /**
     * Appends rather than replaces, so calling it twice with the same three items shows six rows;
     * call clearList first to swap the contents.
     */
    fun setList(lPRelatedContent: ArrayList<LPRelatedContent>) {
        relatedList.addAll(lPRelatedContent)
        notifyDataSetChanged()
    }

    fun setConfig(showRating: Boolean){
        this.showRating = showRating
    }

    /**
     * Swaps in a new empty list instead of clearing the old one, so a list object handed to
     * setList earlier is never changed by the adapter.
     */
    fun clearList(){
        relatedList = ArrayList()
        notifyDataSetChanged()
    }

    interface OnRelatedContentClickListener {
        fun onRelatedContentClick(catalogContent: LPRelatedContent)
        fun onRelatedInfoClick(catalogContent: LPRelatedContent)
    }

    inner class ViewHolder(private val binding: LearnerSubmissionRelatedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The order of the helper calls matters: setUpUserCount sets txtUserCount visibility
         * first, and setUpRating runs last and can hide it again when the rating is 0.
         */
        fun bind(item: LPRelatedContent) {
            binding.txtContentName.text = item.contentName
            binding.thumbDuration.text = item.contentDuration
            binding.contentCard.setOnClickListener {
                listener.onRelatedContentClick(item)
            }
            binding.imgContentInfo.setOnClickListener {
                listener.onRelatedInfoClick(item)
            }
            setUpImage(binding, item)
            setUpDueDate(binding, item)
            setUpDuration(binding, item)
            setUpDemo(binding, item)
            setUpLock(binding, item)
            setUpUserCount(binding, item)
            setUpViewCount(binding, item)
            // Shows the raw float, so a rating of 4.0 appears as "4.0".
            binding.txtRating.text = item.ratings.toString()
            setUpRating(binding, item)
            binding.executePendingBindings()
        }
    }

    private fun setUpRating(
        binding: LearnerSubmissionRelatedBinding,
        item: LPRelatedContent
    ) {
        // Both conditions must hold: with showRating on but a rating of exactly 0.0, the whole
        // rating group and the user count stay hidden.
        if(showRating && item.ratings != 0.0f){
            binding.llRating.visibility = View.VISIBLE
            binding.txtRating.visibility = View.VISIBLE
            binding.txtUserCount.visibility = View.VISIBLE
        } else {
            binding.llRating.visibility = View.GONE
            binding.txtRating.visibility = View.GONE
            binding.txtUserCount.visibility = View.GONE
        }
    }

    private fun setUpViewCount(
        binding: LearnerSubmissionRelatedBinding,
        item: LPRelatedContent
    ) {
        // Learning paths take their count from subscribedCount and all other types from
        // contentCountOrView; the file type is compared ignoring case.
        if (item.fileType.equals("LearningPath", true)
            || item.fileType.equals("LearningPaths", true)) {
            if (item.subscribedCount != null
                && item.subscribedCount == 1) {
                // The singular word is used only for exactly 1; for example, a count of 5 gives
                // Utils.convertViews("5") followed by " Views".
                binding.viewCount.text = Utils.convertViews(item.subscribedCount.toString())
                    .plus(" View")
            } else {
                binding.viewCount.text = Utils.convertViews(item.subscribedCount.toString())
                    .plus(" Views")
            }
        } else {
            if (item.contentCountOrView != null
                && item.contentCountOrView == 1) {
                binding.viewCount.text = Utils.convertViews(item.contentCountOrView.toString())
                    .plus(" View")
            } else {
                binding.viewCount.text = Utils.convertViews(item.contentCountOrView.toString())
                    .plus(" Views")
            }
        }
    }

    private fun setUpUserCount(
        binding: LearnerSubmissionRelatedBinding,
        item: LPRelatedContent
    ) {
        // The count text is written only when userCount is not 0, so a row with 0 keeps whatever
        // text it had before.
        if (item.userCount != null
            && item.userCount == 0) {
           binding.txtUserCount.visibility = View.GONE
        } else {
            binding.txtUserCount.visibility = View.VISIBLE
            binding.txtUserCount.text = "(" +  Utils.convertViews(item.userCount.toString()) + ")"
        }
        // This overrides the visibility chosen above, so after this step the state depends only on
        // showRating.
        if(showRating){
            binding.txtUserCount.visibility = View.VISIBLE
        } else {
            binding.txtUserCount.visibility = View.GONE
        }
    }

    private fun setUpLock(
        binding: LearnerSubmissionRelatedBinding,
        item: LPRelatedContent
    ) {
        // Learning paths and channels never show the lock. Every other type shows it only with
        // demo access 1, auto clip 0 and isFree 0.
        if (!item.fileType.equals("LearningPath", true)
            && !item.fileType.equals("LearningPaths", true)
            && !item.fileType.equals("channel", true)
            && !item.fileType.equals("channels", true)
        ) {
            if (item.demoAccess != null
                && item.demoAccess == 1
                && item.isAutoClipEnabled != null && item.isAutoClipEnabled == 0
                && item.isFree != null && item.isFree == 0) {
                binding.dtcLock.visibility = View.VISIBLE
            } else {
                binding.dtcLock.visibility = View.GONE
            }
        } else if (item.fileType.equals("Assessment", true)) {
            if (item.demoAccess != null
                && item.demoAccess == 1
                && item.isFree != null && item.isFree == 0) {
                binding.dtcLock.visibility = View.VISIBLE
            } else {
                binding.dtcLock.visibility = View.GONE
            }
        } else {
            binding.dtcLock.visibility = View.GONE
        }
    }

    private fun setUpDemo(
        binding: LearnerSubmissionRelatedBinding,
        item: LPRelatedContent
    ) {
        // Learning paths and channels show the demo tag whenever demoAccess is 1. INVISIBLE keeps
        // the tag's space so the card layout does not shift.
        if (item.fileType.equals("LearningPath", true)
            || item.fileType.equals("LearningPaths", true)) {
            if (item.demoAccess == null || item.demoAccess != 1) {
                binding.txtDemo.visibility = View.INVISIBLE
            } else {
                binding.txtDemo.visibility = View.VISIBLE
            }
        } else if (item.fileType.equals("channel", true) ||
            item.fileType.equals("channels", true)) {
            if (item.demoAccess == null || item.demoAccess != 1) {
                binding.txtDemo.visibility = View.INVISIBLE
            } else {
                binding.txtDemo.visibility = View.VISIBLE
            }
        } else if (item.demoAccess != null
            && item.demoAccess == 1
            && item.isAutoClipEnabled != null && item.isAutoClipEnabled == 1
            && item.isFree != null && item.isFree == 0) {
            binding.txtDemo.visibility = View.VISIBLE
        } else {
            binding.txtDemo.visibility = View.INVISIBLE
        }
    }

    private fun setUpDuration(
        binding: LearnerSubmissionRelatedBinding,
        item: LPRelatedContent
    ) {
        // Trimming before the checks means " 00:05:00 " is shown as "00:05:00", while the text
        // "null", "0" and "00:00:00" all hide the label.
        val duration = item.contentDuration?.trim()
        if (duration.isNullOrEmpty() || duration.equals("null", true)
            || duration == "0" || duration.equals("", true)
            || duration.equals("00:00:00", true)) {
            binding.thumbDuration.visibility = View.INVISIBLE
        } else {
            binding.thumbDuration.visibility = View.VISIBLE
            // Replaces the untrimmed text that bind set first.
            binding.thumbDuration.text = duration
        }
    }

    private fun setUpDueDate(
        binding: LearnerSubmissionRelatedBinding,
        item: LPRelatedContent
    ) {
        // A viewedStatus of 2 always clears the due date; otherwise a due date such as "X" is
        // shown as "Due X".
        if (item.viewedStatus == null
            || item.viewedStatus != 2) {
            if (item.dueDate == null || item.dueDate.equals("null", true)
                || item.dueDate == ""
            ) {
                // The text is cleared explicitly so a recycled row does not keep an earlier item's
                // due date.
                binding.textDueDate.text = ""
            } else {
                binding.textDueDate.text = "Due ${item.dueDate}"
            }
        } else {
            binding.textDueDate.text = ""
        }
    }

    private fun setUpImage(
        binding: LearnerSubmissionRelatedBinding,
        item: LPRelatedContent
    ) {
        if (item.thumbnailUrl != null && item.thumbnailUrl != "") {
            binding.imgThumb.visibility = View.GONE
            binding.imgContent.visibility = View.VISIBLE
            // The fallback icon is set before the request starts, so onLoadFailed only has to swap
            // visibility.
            binding.imgThumb.setImageResource( Utils.getImageResourceId(binding.root.context, item.fileType))
            val requestOptions = RequestOptions()
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
            requestOptions.fitCenter()
            // Glide decodes the image at most 350 by 350 pixels, scaled with fitCenter, and caches
            // it on disk.
            requestOptions.override(350, 350)
            Glide.with(binding.root.context)
                .load(item.thumbnailUrl)
                .apply(requestOptions)
                .listener(object : RequestListener<Drawable> {
                    // Fall back to the file type icon when the thumbnail cannot be loaded
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.imgContent.visibility = View.GONE
                        binding.imgThumb.visibility = View.VISIBLE
                        // Returning false lets Glide go on with its normal failure handling for
                        // the target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.imgContent.visibility = View.VISIBLE
                        binding.imgThumb.visibility = View.GONE
                        // Returning false lets Glide still set the drawable into imgContent.
                        return false
                    }
                })
                .into(binding.imgContent)
        } else {
            // Cancels any load still pending for this recycled view so an earlier item's thumbnail
            // cannot appear later.
            Glide.with(binding.root.context).clear(binding.imgContent)
            binding.imgContent.visibility = View.GONE
            binding.imgThumb.visibility = View.VISIBLE
            binding.imgThumb.setImageResource(
                Utils.getImageResourceId(binding.root.context, item.fileType)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LearnerSubmissionRelatedBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(relatedList[position])
    }


    override fun getItemCount(): Int {
        return relatedList.size
    }
}

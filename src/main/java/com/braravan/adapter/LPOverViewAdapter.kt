/*
 * Binds a two-level expandable list in which sections are the parent rows and content items are
 * the child rows. Each row holder is an inner class that reads the adapter's constructor state
 * (demo flag, download flag, click listener) and calls the private helpers at the bottom of the
 * class. A content row is filled in this order: text, then the info icon, then click handlers,
 * then demo or progress styling, then the thumbnail, then download state. Later steps can
 * overwrite visibility set by earlier ones.
 */
package com.braravan.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.braravan.R
import com.braravan.databinding.LpDetailsItemRowBinding
import com.braravan.databinding.LpDetailsSectionItemRowBinding
import com.braravan.model.LpOverViewContent
import com.braravan.model.LpOverViewSection
import com.braravan.util.Utils
import com.braravan.views.custom.expandablerecyclerview.adapter.ExpandableRecyclerAdapter
import com.braravan.views.custom.expandablerecyclerview.model.ParentListItem
import com.braravan.views.custom.expandablerecyclerview.viewholder.ChildViewHolder
import com.braravan.views.custom.expandablerecyclerview.viewholder.ParentViewHolder

/**
 * A demoAccess value of exactly 1 switches every content row into demo mode. All other values use
 * the normal progress display.
 */
class LPOverViewAdapter(private var demoAccess: Int, private var listener: OnLPClickListener, private var fromDownload: Boolean, private var contentId: Int?) :
    ExpandableRecyclerAdapter<LPOverViewAdapter.SectionViewHolder, LPOverViewAdapter.LpContentViewHolder>() {

    override fun onCreateParentViewHolder(parentViewGroup: ViewGroup): SectionViewHolder {
        val binding =
            LpDetailsSectionItemRowBinding.inflate(LayoutInflater.from(parentViewGroup.context))
        return SectionViewHolder(binding)
    }

    override fun onCreateChildViewHolder(parentViewGroup: ViewGroup): LpContentViewHolder {
        val binding =
            LpDetailsItemRowBinding.inflate(LayoutInflater.from(parentViewGroup.context))
        return LpContentViewHolder(binding)
    }

    override fun onBindParentViewHolder(
        parentViewHolder: SectionViewHolder,
        position: Int,
        parentListItem: ParentListItem
    ) {
        // Every parent item must be an LpOverViewSection, or this cast throws ClassCastException.
        val lpSection = parentListItem as LpOverViewSection
        parentViewHolder.bind(lpSection)
    }

    override fun onBindChildViewHolder(
        childViewHolder: LpContentViewHolder,
        position: Int,
        childListItem: Any
    ) {
        // Every child item must be an LpOverViewContent, or this cast throws ClassCastException.
        val lpContent = childListItem as LpOverViewContent
        childViewHolder.bind(lpContent)
    }

    inner class SectionViewHolder(private val binding: LpDetailsSectionItemRowBinding) : ParentViewHolder(binding.root) {
        /**
         * The animation is assigned in both branches of onExpansionToggled before it is started,
         * so it is never read uninitialised.
         */
        private lateinit var animation: RotateAnimation
        fun bind(section: LpOverViewSection) {
            // The height of 180 is in raw pixels, not dp, so the row's physical height varies with
            // screen density.
            val sectionLayoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                180
            )
            binding.flSectionParent.setLayoutParams(sectionLayoutParams)
            binding.txtSectionName.text = section.sectionName
        }

        /**
         * Both animations rotate the arrow about its centre and end at 0 extra degrees, so the
         * arrow settles at its own rotation value. Expanding spins it in from 180 and collapsing
         * spins it in from -180, a half turn in opposite directions over 100 ms. fillAfter keeps
         * the end state after the animation finishes.
         */
        override fun onExpansionToggled(expanded: Boolean) {
            super.onExpansionToggled(expanded)
            if (expanded) {
                animation = RotateAnimation(
                    180f,
                    0f,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f
                )
            } else {
                animation = RotateAnimation(
                    -180f,
                    0f,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f
                )
            }
            animation.duration = 100
            animation.fillAfter = true
            binding.imgArrow.startAnimation(animation)
        }

        /**
         * Sets the arrow angle directly with no animation: 180 when expanded and 0 when collapsed.
         */
        override fun setExpanded(expanded: Boolean) {
            super.setExpanded(expanded)
            if (expanded) {
                binding.imgArrow.rotation = 180f
            } else {
                binding.imgArrow.rotation = 0f
            }
        }
    }

    inner class LpContentViewHolder(private val binding: LpDetailsItemRowBinding) : ChildViewHolder(binding.root) {
        fun bind(content: LpOverViewContent) {
            // The height of 240 is also in raw pixels.
            val rowLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                240
            )
            binding.flLpSubItem.setLayoutParams(rowLayoutParams)
            binding.txtContentName.text = content.contentName
            // String concatenation renders a null viewedPercentage as "null%".
            binding.txtProgressPercentage.text = "" + content.viewedPercentage + "%"

            setupInfo(content, binding)

            // isLocked must be non-null or this line throws. In demo mode, setUpDemoContent later
            // hides txtRequired whatever is set here.
            if (content.isLocked!!) {
                binding.txtRequired.visibility = View.VISIBLE
            } else {
                binding.txtRequired.visibility = View.GONE
            }

            // The click handlers are set again on every bind, so a recycled holder always reports
            // the content it currently shows.
            binding.flLpSubItem.setOnClickListener {
                listener.onLPClick(content)
            }

            binding.flDownload.setOnClickListener {
                listener.onDownloadClick(content)
            }

            binding.imgInfo.setOnClickListener {
                listener.onInfoClick(content)
            }

            // This runs after the isLocked block so that demo mode can hide the progress views and
            // txtRequired. The download area is decided afterwards and can change flDownload again
            // after demo mode has hidden it.
            setUpDemoContent(content, binding)
            setUpThumbnail(content.thumbnailUrl, content.contentType!!, binding)
            var isDownloadAvailable = false
            // Download is offered only when isOffline is non-null, is not the text "null" in any
            // case, is not empty, and the row is not in demo mode. The value must then parse to 1.
            // For example, "1" gives true and "0" gives false. A non-numeric value such as "yes"
            // makes toInt throw NumberFormatException.
            if(!(content.isOffline == null || content.isOffline.equals("null", ignoreCase = true)) &&
                content.isOffline!!.isNotEmpty() && demoAccess != 1) {
                    isDownloadAvailable = content.isOffline!!.toInt() == 1
            }
            Utils.hideDownloadArrow(binding.root.context, content.contentType, binding.flDownload, isDownloadAvailable)

            // A null downloadStatus is treated like false and shows the plain download icon.
            if (content.downloadStatus == true) {
                binding.lpContentDownload.setImageResource(R.drawable.baseline_file_download_green_a400_24dp)
            } else {
                binding.lpContentDownload.setImageResource(R.drawable.baseline_download_black_24dp)
            }

            if(fromDownload) {
                binding.flLpSubItem.setBackgroundColor(binding.root.context.resources.getColor(R.color.white))
            } else {
                binding.flLpSubItem.setBackgroundColor(binding.root.context.resources.getColor(R.color.white))
            }
        }

    }

    /**
     * Shows the info icon if any one of short description, long description or duration has a real
     * value. The text "null" in any case and the empty string count as missing, and for duration
     * so do "0" and "00:00:00". For example, a null short description, a long description of
     * "NULL" and a duration of "00:05:00" still show the icon. INVISIBLE, unlike GONE, keeps the
     * icon's space so the row layout does not shift.
     */
    private fun setupInfo(lpOverViewContent: LpOverViewContent, binding: LpDetailsItemRowBinding) {
        if (lpOverViewContent.shortDescription != null && !lpOverViewContent.shortDescription.equals(
                "null",
                true
            ) && !lpOverViewContent.shortDescription.equals("", true)
        )
            binding.imgInfo.visibility = View.VISIBLE
        else if (lpOverViewContent.longDesc != null && !lpOverViewContent.longDesc.equals(
                "null",
                true
            ) && !lpOverViewContent.longDesc.equals("", true)
        )
            binding.imgInfo.visibility = View.VISIBLE
        else if (lpOverViewContent.contentDuration != null && !lpOverViewContent.contentDuration.equals(
                "null",
                true,
            ) && !lpOverViewContent.contentDuration.equals(
                "",
                true
            ) && !lpOverViewContent.contentDuration.equals("0", true) && !lpOverViewContent.contentDuration.equals("00:00:00", true)
        )
            binding.imgInfo.visibility = View.VISIBLE
        else
            binding.imgInfo.visibility = View.INVISIBLE
    }

    /**
     * With a non-empty URL, the URL is loaded and the content-type drawable from Utils is shown if
     * loading fails. With a null or empty URL, that drawable is loaded directly.
     * DiskCacheStrategy.ALL lets Glide cache both the source image and the fitted result.
     */
    private fun setUpThumbnail(thumbnailUrl: String?, contentType: String, binding: LpDetailsItemRowBinding) {
        val requestOptions = RequestOptions()
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
        requestOptions.fitCenter()
        if (thumbnailUrl != null && thumbnailUrl != "")
            Glide.with(binding.root.context).load(thumbnailUrl).error(
                Utils.getImageResourceId(binding.root.context, contentType)
            )
                .apply(requestOptions).into(binding.imgContent)
        else {
            Glide.with(binding.root.context).load(
                Utils.getImageResourceId(binding.root.context, contentType)
            )
                .apply(requestOptions).into(binding.imgContent)
        }
    }

    /**
     * Receives taps on the whole row, the info icon and the download area, each with the row's
     * content.
     */
    interface OnLPClickListener {
        fun onLPClick(content: LpOverViewContent)
        fun onInfoClick(content: LpOverViewContent)
        fun onDownloadClick(content: LpOverViewContent)
    }

    /**
     * In demo mode, the download, progress and required views are hidden and a FREE or DEMO badge
     * or a lock icon is chosen. FREE wins when both flags are 1. The lock appears only when both
     * flags are explicitly 0. For example, isFree null with isDemo 0 falls through to the last
     * branch and shows neither lock nor badge.
     */
    private fun setUpDemoContent(lpContent: LpOverViewContent, binding: LpDetailsItemRowBinding) {
        if (demoAccess == 1) {
            binding.flDownload.visibility = View.GONE
            binding.txtProgressPercentage.visibility = View.GONE
            binding.txtRequired.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            if (lpContent.isFree != null && lpContent.isFree == 1) {
                binding.imgLock.visibility = View.GONE
                binding.txtFreeDemo.text = "FREE"
                binding.txtFreeDemo.visibility = View.VISIBLE
            } else if (lpContent.isDemo != null && lpContent.isDemo == 1) {
                binding.imgLock.visibility = View.GONE
                binding.txtFreeDemo.text = "DEMO"
                binding.txtFreeDemo.visibility = View.VISIBLE
            } else if (lpContent.isFree != null && lpContent.isFree == 0 && lpContent.isDemo != null && lpContent.isDemo == 0) {
                binding.imgLock.visibility = View.VISIBLE
                binding.txtFreeDemo.visibility = View.GONE
            } else {
                binding.imgLock.visibility = View.GONE
                binding.txtFreeDemo.visibility = View.GONE
            }
        } else {
            binding.imgLock.visibility = View.GONE
            binding.txtFreeDemo.visibility = View.GONE
            binding.txtProgressPercentage.visibility = View.VISIBLE
            binding.progressBar.visibility = View.VISIBLE
            // Sets the required label again because this path makes it visible or gone on its own,
            // independent of the earlier block in bind.
            if (lpContent.isLocked!!) {
                binding.txtRequired.visibility = View.VISIBLE
            } else {
                binding.txtRequired.visibility = View.GONE
            }
            // Exactly 100 gets the completed bar and colour, and 1 to 99 get the in-progress
            // style. Anything else, including 0, null, negative values or values over 100, sets
            // the bar to 0. For example, 150 shows an empty bar while the text reads "150%".
            if (lpContent.viewedPercentage == 100) {
                binding.txtProgressPercentage.visibility = View.VISIBLE
                binding.progressBar.progress = lpContent.viewedPercentage!!
                binding.progressBar.progressDrawable =
                    binding.root.context.resources.getDrawable(R.drawable.lp_details_completed_pressbar_bg)
                binding.txtProgressPercentage.setTextColor(binding.root.context.resources.getColor(R.color.progress_completed))
                binding.txtRequired.setTextColor(binding.root.context.resources.getColor(R.color.progress_completed))
            } else if (lpContent.viewedPercentage in 1..99) {
                binding.txtProgressPercentage.visibility = View.VISIBLE
                binding.progressBar.progress = lpContent.viewedPercentage!!
                binding.progressBar.progressDrawable =
                    binding.root.context.resources.getDrawable(R.drawable.lp_details_pressbar_bg)
                binding.txtProgressPercentage.setTextColor(binding.root.context.resources.getColor(R.color.colorPrimary))
                binding.txtRequired.setTextColor(binding.root.context.resources.getColor(R.color.colorPrimary))
            } else {
                binding.txtProgressPercentage.visibility = View.VISIBLE
                binding.progressBar.progress = 0
                binding.progressBar.progressDrawable =
                    binding.root.context.resources.getDrawable(R.drawable.lp_details_pressbar_bg)
                binding.txtProgressPercentage.setTextColor(binding.root.context.resources.getColor(R.color.colorPrimary))
                binding.txtRequired.setTextColor(binding.root.context.resources.getColor(R.color.colorPrimary))
            }
        }
    }
}

/*
 * Shows a learner's submission history as a list of cards, each drawn either as a grader-feedback
 * card or as a learner-submission card, depending on the item's grader flag. Items arrive through
 * setList, and onBindViewHolder hands each one to ViewHolder.bind, which fills in the name,
 * avatar, attached documents, notes, grade points and action buttons. Several controls appear only
 * on the last card, and only when the hosting context is a particular activity. Clicks are passed
 * to the OnAdapterItemClickListener given to the constructor, which is also handed to each nested
 * document adapter.
 */
package com.braravan.adapter

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braravan.util.TextDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.braravan.databinding.LearnerSubmittedListItemRowBinding
import com.braravan.model.LearnerSubmissionHistoryResponse
import com.braravan.views.activity.ResultFeedbackActivity
import com.braravan.views.activity.ReviewAssessmentActivity
import com.braravan.views.dialog.GradePointsDialog
import java.util.Locale

/**
 * fromCompleted and isExpiryContent are fixed for the adapter's lifetime and decide which actions
 * a learner card may offer; isExpiryContent also hides the waiting-for-review label and the
 * resubmission panel.
 */
class LearnerSubmittedListAdapter(
    private val listener: OnAdapterItemClickListener,
    private val fromCompleted: Boolean,
    private val isExpiryContent: Boolean
) : RecyclerView.Adapter<LearnerSubmittedListAdapter.ViewHolder>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder; the last index of this list is what
     * bind treats as the "last position".
     */
    private var assessmentList = ArrayList<LearnerSubmissionHistoryResponse.Result>()

    /**
     * Appends to the current items instead of replacing them, so callers must call clearList first
     * to avoid duplicates; the whole list is then redrawn.
     */
    fun setList(assessmentList: ArrayList<LearnerSubmissionHistoryResponse.Result>) {
        this.assessmentList.addAll(assessmentList)
        notifyDataSetChanged()
    }

    /**
     * Swaps in a new empty list rather than clearing the old one, so an ArrayList a caller passed
     * in earlier is never emptied here.
     */
    fun clearList() {
        assessmentList = ArrayList()
        notifyDataSetChanged()
    }
    /**
     * Inner class, so bind can read the adapter's itemCount, listener and flags to decide which
     * last-row controls to show.
     */
    inner class ViewHolder(val binding: LearnerSubmittedListItemRowBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(item: LearnerSubmissionHistoryResponse.Result) {
            binding.item = item
            // Rows are recycled, so a card click listener left over from an earlier item is
            // removed before this item may set its own.
            binding.card.setOnClickListener(null)
            // Captured once and used near the end of bind to decide whether the resubmission panel
            // is shown.
            val requestForReSubmit = item.requestForResubmit
            //Grader Configuration
             if ( item.graderFlag == true){
                 binding.llGraderSubmitted.visibility = View.VISIBLE
                 binding.llLearnerSubmitted.visibility = View.GONE
                if (item.learnerProfile != null) {
                    var fName = item.learnerProfile?.firstName
                    // Upper-cases only the first character using the default locale, so "abc"
                    // becomes "Abc"; a null or empty name is left as is.
                    if (!fName.isNullOrEmpty() && fName.isNotEmpty()) {
                        fName = fName.substring(0, 1).uppercase(Locale.getDefault()) + fName.substring(1)
                    }
                    var lName = item.learnerProfile?.lastName
                    if (!lName.isNullOrEmpty() && lName.isNotEmpty()) {
                        lName = lName.substring(0, 1).uppercase(Locale.getDefault()) + lName.substring(1)
                    }
                    // Missing names become empty strings and the result is trimmed, so a first
                    // name alone gives "Abc" with no trailing space.
                    binding.txtGraderName.text = "${fName.orEmpty()} ${lName.orEmpty()}".trim()
                    // Dashes are turned into slashes, so a value "a-b-c" is shown as "Submitted
                    // a/b/c".
                    val submittedOn = item.submittedDate?.replace("-", "/")
                    binding.txtGraderSubmittedOn.text = "Submitted $submittedOn"
                    // Initials are drawn first, so the image shows something while the avatar
                    // loads or if there is no avatar.
                    setProfileName(fName, lName, binding.imgGraderThumb)
                    // Resubmission Requested view should be visible at last position of learner submitted data.
                    if (item.requestForResubmit == true){
                        // The resubmission-requested label shows only on the last card and only
                        // inside ReviewAssessmentActivity; every other case hides it, so a
                        // recycled view never keeps it.
                        if (position == itemCount - 1){
                            if(binding.root.context is ReviewAssessmentActivity) {
                                binding.txtReSubmissionRequested.visibility = View.VISIBLE
                            }
                            else {
                                binding.txtReSubmissionRequested.visibility = View.GONE
                            }
                        }
                        else {
                            binding.txtReSubmissionRequested.visibility = View.GONE
                        }
                    }
                    else {
                        binding.txtReSubmissionRequested.visibility = View.GONE
                    }
                    //Set Grader Profile Image
                    var thumbNail = item.learnerProfile?.avatarUrl
                    // A URL made only of whitespace or control characters counts as missing and
                    // takes the initials-only path.
                    if (thumbNail != null && thumbNail.trim { it <= ' ' } != "") {
                        Glide.with(binding.root.context)
                            .load(thumbNail)
                            .apply(RequestOptions().dontAnimate().skipMemoryCache(true))
                            .listener(object :
                                RequestListener<Drawable?> {
                                // Returning false lets Glide handle the failure in its usual way.
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any,
                                    target: Target<Drawable?>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any,
                                    target: Target<Drawable?>,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Bitmaps are passed on to Glide to put in the view. For any
                                    // other drawable type, the initials are drawn instead, and
                                    // returning true stops Glide from setting that resource.
                                    return if (resource is BitmapDrawable) {
                                        false
                                    } else {
                                        setProfileName(fName, lName, binding.imgGraderThumb)
                                        true
                                    }
                                }
                            })
                            .into(binding.imgGraderThumb)
                    } else {
                        // Cancels any avatar load still pending on this recycled view, so an
                        // earlier row's picture cannot arrive after the initials are set.
                        Glide.with(binding.root.context).clear(binding.imgGraderThumb)
                        setProfileName(fName, lName, binding.imgGraderThumb)
                    }
                }
                //Submitted documents list
                if (item.submissionDocuments != null && item.submissionDocuments!!.size > 0) {
                    val contentList = item.submissionDocuments
                    // A new nested adapter is built on every bind. Grader documents use a
                    // horizontal layout with reverseLayout true, so they fill from the opposite
                    // end to the learner's list.
                    val feedBackContentAdapter =
                        FeedBackContentAdapter(binding.root.context, listener)
                    binding.recyclerViewGraderContent.setHasFixedSize(true)
                    val layoutManager = LinearLayoutManager(
                        binding.root.context,
                        LinearLayoutManager.HORIZONTAL,
                        true
                    )
                    binding.recyclerViewGraderContent.layoutManager = layoutManager
                    binding.recyclerViewGraderContent.adapter = feedBackContentAdapter
                    binding.recyclerViewGraderContent.isNestedScrollingEnabled = false
                    feedBackContentAdapter.setList(contentList!!)
                } else {
                    // Detaching the adapter clears documents left by a previously bound item.
                    binding.recyclerViewGraderContent.adapter = null
                }
            }
            else {
                // Learner card: same name, date and avatar handling as the grader branch, but
                // written to the learner views.
                binding.llGraderSubmitted.visibility = View.GONE
                binding.llLearnerSubmitted.visibility = View.VISIBLE
                 if (item.learnerProfile != null) {
                     var fName = item.learnerProfile?.firstName
                     if (!fName.isNullOrEmpty() && fName.isNotEmpty()) {
                         fName = fName.substring(0, 1)
                             .uppercase(Locale.getDefault()) + fName.substring(1)
                     }
                     var lName = item.learnerProfile?.lastName
                     if (!lName.isNullOrEmpty() && lName.isNotEmpty()) {
                         lName = lName.substring(0, 1)
                             .uppercase(Locale.getDefault()) + lName.substring(1)
                     }
                     binding.txtLearnerName.text = "${fName.orEmpty()} ${lName.orEmpty()}".trim()
                     val submittedOn = item.submittedDate?.replace("-", "/")
                     binding.txtLearnerSubmittedOn.text = "Submitted $submittedOn"

                     setProfileName(fName, lName, binding.imgLearnerThumb)
                     //Set Learner Profile Image
                     var thumbNail = item.learnerProfile?.avatarUrl
                     if (thumbNail != null && thumbNail.trim { it <= ' ' } != "") {
                         Glide.with(binding.root.context)
                             .load(thumbNail)
                             .apply(RequestOptions().dontAnimate().skipMemoryCache(true))
                             .listener(object :
                                 RequestListener<Drawable?> {
                                 override fun onLoadFailed(
                                     e: GlideException?,
                                     model: Any,
                                     target: Target<Drawable?>,
                                     isFirstResource: Boolean
                                 ): Boolean {
                                     return false
                                 }

                                 override fun onResourceReady(
                                     resource: Drawable?,
                                     model: Any,
                                     target: Target<Drawable?>,
                                     dataSource: DataSource,
                                     isFirstResource: Boolean
                                 ): Boolean {
                                     return if (resource is BitmapDrawable) {
                                         false
                                     } else {
                                         setProfileName(fName, lName, binding.imgLearnerThumb)
                                         true
                                     }
                                 }
                             })
                             .into(binding.imgLearnerThumb)
                     } else {
                         Glide.with(binding.root.context).clear(binding.imgLearnerThumb)
                         setProfileName(fName, lName, binding.imgLearnerThumb)
                     }
                 }
                // The review panel appears only when the list is neither completed nor expired,
                // the card is the last one, and the host is ReviewAssessmentActivity. Every other
                // case hides it and instead shows the waiting-for-review label on the last card,
                // unless the content has expired.
                if (!fromCompleted && !isExpiryContent) {
                    if (position == itemCount - 1 && binding.root.context is ReviewAssessmentActivity) {
                        binding.llReviewAssessment.visibility = View.VISIBLE
                        // The panel and the whole card both launch the content with file type 0,
                        // an empty file name and the item's application link, which may be null.
                        binding.llReviewAssessment.setOnClickListener { listener.goToContentLaunch(
                            0,
                            "",
                            item.distributeLink?.applicationLink
                        ) }
                        binding.card.setOnClickListener { listener.goToContentLaunch(
                            0,
                            "",
                            item.distributeLink?.applicationLink
                        ) }
                    } else {
                        binding.llReviewAssessment.visibility = View.GONE
                        if (!isExpiryContent && position == itemCount - 1) binding.txtWaitingForReview.visibility =
                            View.VISIBLE
                        else binding.txtWaitingForReview.visibility = View.GONE
                    }
                } else {
                    binding.llReviewAssessment.visibility = View.GONE
                    if (!isExpiryContent && position == itemCount - 1) binding.txtWaitingForReview.visibility =
                        View.VISIBLE
                    else binding.txtWaitingForReview.visibility = View.GONE
                }
                // Learner documents use a horizontal layout that is not reversed; otherwise this
                // is the same setup as the grader documents.
                if (item.submissionDocuments != null && item.submissionDocuments!!.size > 0) {
                    val contentList = item.submissionDocuments
                    val feedBackContentAdapter =
                        FeedBackContentAdapter(binding.root.context, listener)
                    binding.recyclerViewContent.setHasFixedSize(true)
                    val layoutManager = LinearLayoutManager(
                        binding.root.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    binding.recyclerViewContent.layoutManager = layoutManager
                    binding.recyclerViewContent.adapter = feedBackContentAdapter
                    binding.recyclerViewContent.isNestedScrollingEnabled = false
                    feedBackContentAdapter.setList(contentList!!)
                } else {
                    binding.recyclerViewContent.adapter = null
                }
            }
            // Both note panels are hidden first, so a recycled card shows a note only if this item
            // has one.
            binding.llGraderDesc.visibility = View.GONE
            binding.layoutDesc.visibility = View.GONE
            // Comments that are null, empty or the literal text "null" are skipped.
            if (!item.comments.isNullOrEmpty() && !item.comments.equals("", ignoreCase = true) && !item.comments.equals("null")) {
                // Show description for grader(Feedback) and learner(learner submitted note)
                if (item.graderFlag == true) {
                    binding.llGraderDesc.visibility = View.VISIBLE
                    // Html.fromHtml turns the markup into styled text, toString drops the styling,
                    // and the result is trimmed, so only the plain text is shown.
                    binding.txtGraderDesc.text =
                        Html.fromHtml(item.comments).toString().trim { it <= ' ' }
                    // Only notes longer than 150 characters get the toggle; they are collapsed to
                    // two lines, and the zero-duration animator applies that limit at once.
                    if (binding.txtGraderDesc.text.toString().trim { it <= ' ' }.length > 150) {
                        binding.txtGraderShowMore.visibility = View.VISIBLE
                        binding.txtGraderShowMore.text =
                            Html.fromHtml("<font color='#259DD0'><u>Show more</u></font>")
                        ObjectAnimator.ofInt(binding.txtGraderDesc, "maxLines", 2).setDuration(0).start()
                    } else {
                        binding.txtGraderShowMore.visibility = View.GONE
                    }
                    binding.txtGraderShowMore.setOnClickListener {
                        // The current label text decides the state: a label containing "more"
                        // means the note is collapsed, so the click expands it to unlimited lines
                        // without ellipsis; otherwise it collapses back to two lines with an end
                        // ellipsis.
                        if (binding.txtGraderShowMore.text.toString().contains("more")
                            || binding.txtGraderShowMore.text.toString()
                                .contains("More")
                        ) {
                            binding.txtGraderDesc.maxLines = Integer.MAX_VALUE
                            binding.txtGraderShowMore.text =
                                Html.fromHtml("<font color='#259DD0'><u>Show less</u></font>")
                            binding.txtGraderDesc.ellipsize = null
                        } else {
                            binding.txtGraderDesc.maxLines = 2
                            binding.txtGraderShowMore.text =
                                Html.fromHtml("<font color='#259DD0'><u>Show more</u></font>")
                            binding.txtGraderDesc.ellipsize = TextUtils.TruncateAt.END
                        }
                    }
                } else {
                    binding.layoutDesc.visibility = View.VISIBLE
                    binding.txtDesc.text = Html.fromHtml(item.comments).toString().trim { it <= ' ' }
                    if (binding.txtDesc.text.toString().trim { it <= ' ' }.length > 150) {
                        // Unlike the grader note, the learner note is given an end ellipsis as
                        // soon as it is collapsed.
                        binding.txtDesc.ellipsize = TextUtils.TruncateAt.END
                        binding.txtMore.visibility = View.VISIBLE
                        binding.txtMore.text =
                            Html.fromHtml("<font color='#259DD0'><u>Show more</u></font>")
                        ObjectAnimator.ofInt(binding.txtDesc, "maxLines", 2).setDuration(0).start()
                    } else {
                        binding.txtMore.visibility = View.GONE
                    }
                    binding.txtMore.setOnClickListener {
                        // Lower-casing the label makes the "more" check case-insensitive; the two
                        // operands of the OR are the same test.
                        if (binding.txtMore.text.toString().lowercase()
                                .contains("more") ||
                            binding.txtMore.text.toString().lowercase()
                                .contains(
                                    "more"
                                )
                        ) {
                            binding.txtDesc.maxLines = Integer.MAX_VALUE
                            binding.txtMore.text =
                                Html.fromHtml("<font color='#259DD0'><u>Show less</u></font>")
                            binding.txtDesc.ellipsize = null
                        } else {
                            binding.txtDesc.maxLines = 2
                            binding.txtMore.text =
                                Html.fromHtml("<font color='#259DD0'><u>Show more</u></font>")
                            binding.txtDesc.ellipsize = TextUtils.TruncateAt.END
                        }
                    }
                }

            }
            // Set Points for Video Grade Points
            if (item.gradePoints != null) {
                binding.imgGraderPoints.visibility = View.VISIBLE
                val grade = item.gradedPoints
                val totalPoint = item.totalPoints
                binding.txtGraderPoints.text = "Grade : $grade/$totalPoint Points"
                binding.imgGraderPoints.setOnClickListener {
                    // Null grade or total values are sent to the dialog as 0.
                    GradePointsDialog(binding.root.context, item.gradePoints!!, grade ?: 0, totalPoint ?: 0).show()
                }
            } else {
                // The text is cleared so a recycled card does not keep an earlier item's grade.
                binding.imgGraderPoints.visibility = View.GONE
                binding.txtGraderPoints.text = ""
            }

            // The resubmission panel appears only inside ResultFeedbackActivity for non-expired
            // content. The card, the text and the icon all open the resubmission page. That
            // activity check never overlaps the ReviewAssessmentActivity check above, so the card
            // gets only one click action.
            if (requestForReSubmit == true) {
                if (binding.root.context is ResultFeedbackActivity) {
                    if (!isExpiryContent) {
                        binding.flResubmission.visibility = View.VISIBLE
                        binding.card.setOnClickListener { listener.goToResubmissionPage(item) }
                        binding.txtResubmission.setOnClickListener { listener.goToResubmissionPage(item) }
                        binding.imgResubmission.setOnClickListener { listener.goToResubmissionPage(item) }
                    }
                    else binding.flResubmission.visibility = View.GONE
                } else binding.flResubmission.visibility = View.GONE
            } else {
                binding.flResubmission.visibility = View.GONE
            }

            // Visibility view video Grading
            if (item.timeStampComments != null && item.timeStampComments!!.size > 0) {
                binding.llViewVideo.visibility = View.VISIBLE
                binding.llViewVideo.setOnClickListener { listener.viewVideoComments(item) }
                // OR-ing the flag adds an underline and keeps the paint flags already set on the
                // text.
                binding.txtVideocmt.paintFlags = binding.txtVideocmt.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            } else {
                binding.llViewVideo.visibility = View.GONE
            }
            // Applies the data-binding update for binding.item right away, so the recycled row is
            // complete before it is laid out.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated without a parent view; the new holder is not attached to anything until
        // RecyclerView places it.
        val binding = LearnerSubmittedListItemRowBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads the list at the moment of binding, so changes made by setList or clearList take
        // effect after the notifyDataSetChanged they trigger.
        val item = assessmentList[position]
        holder.bind(item)
    }

    /**
     * Draws round initials on the given image, using the blue also used for the show-more labels.
     * A missing first name leaves the image untouched, while a missing last name gives one letter.
     * For example, "abc" and "def" give "AD".
     */
    private fun setProfileName(
        firstName: String?,
        lastName: String?,
        imgLearnerThumb: ImageView
    ) {
        var initials = ""
        if (!firstName.isNullOrEmpty() && firstName.isNotEmpty()) {
            initials = firstName.substring(0, 1)
            if (!lastName.isNullOrEmpty() && lastName.isNotEmpty()) {
                val lastInitial = lastName.substring(0, 1)
                initials += lastInitial
            }
            val drawable = TextDrawable.builder().buildRound(
                initials.uppercase(Locale.getDefault()),
                Color.parseColor("#259DD0")
            )
            imgLearnerThumb.setImageDrawable(drawable)
            // The image is made visible only when initials were drawn.
            imgLearnerThumb.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return assessmentList.size
    }

    /**
     * Callbacks from this adapter and from its nested document adapters to the hosting screen.
     */
    interface OnAdapterItemClickListener {
        fun uploadFileClicked(content: LearnerSubmissionHistoryResponse.Result.SubmissionDocument)
        fun viewVideoComments(item: LearnerSubmissionHistoryResponse.Result)
        fun goToResubmissionPage(assessment: LearnerSubmissionHistoryResponse.Result)
        /**
         * Called with file type 0, an empty name and the application link when the review panel or
         * card is tapped.
         */
        fun goToContentLaunch(fileTypeCode: Int, fileName: String, url: String?)
    }

    companion object
}

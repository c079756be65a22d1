package com.braravan.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.braravan.R
import com.braravan.databinding.OpenCompletedItemRowBinding
import com.braravan.model.OpenCompletedResponse
import com.braravan.util.TextDrawable
import java.util.Locale

/**
 * The learners who submitted one assessment, for its grader. The same rows serve the open list,
 * still to review, and the completed list, already reviewed; setFlag tells which one is shown.
 */
class OpenCompletedAdapter(private val listener: OnRowClickListener) :
    RecyclerView.Adapter<OpenCompletedAdapter.ViewHolder>() {

    private var learnerList = ArrayList<OpenCompletedResponse.OpenCompleted>()
    /**
     * True for the open list and false for the completed one. Read at bind time.
     */
    private var isOpen = true

    /**
     * Appends to the current rows, so call clearList first to load a fresh list.
     */
    fun setList(learnerList: ArrayList<OpenCompletedResponse.OpenCompleted>) {
        this.learnerList.addAll(learnerList)
        notifyDataSetChanged()
    }

    fun clearList() {
        learnerList = ArrayList()
        notifyDataSetChanged()
    }

    fun setFlag(isOpen: Boolean) {
        this.isOpen = isOpen
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(OpenCompletedItemRowBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(learnerList[position])
    }

    override fun getItemCount(): Int {
        return learnerList.size
    }

    inner class ViewHolder(private val binding: OpenCompletedItemRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OpenCompletedResponse.OpenCompleted) {
            binding.item = item

            val firstName = capitalise(item.firstName)
            val lastName = capitalise(item.lastName)
            binding.txtLearnerName.text = listOf(firstName, lastName).filter { it.isNotEmpty() }.joinToString(" ")
            // Dashes become slashes, so "03-14-2024" shows as "03/14/2024".
            val submittedOn = item.createdDate?.replace("-", "/")
            binding.txtLearnerSubmittedOn.text = if (submittedOn.isNullOrEmpty()) "" else "Submitted $submittedOn"

            setUpThumbnail(item.avatarUrl, firstName, lastName, binding.imgLearnerThumb)

            // A lapsed package or an "Expired" status can no longer be graded.
            val expired = item.packageExpired == 1 || item.reviewStatus.equals("Expired", true)
            binding.txtAssessmentExpired.visibility = if (expired) View.VISIBLE else View.GONE

            if (isOpen) {
                // Open rows count down to the grading deadline; a negative count is overdue, so -3
                // shows "Overdue by 3 days" on a red marker.
                val days = item.remainingDays ?: 0
                binding.txtLearnerRemainingDays.visibility = View.VISIBLE
                binding.txtLearnerRemainingDays.text = when {
                    days < 0 -> "Overdue by ${-days} " + if (days == -1) "day" else "days"
                    days == 1 -> "1 day left"
                    else -> "$days days left"
                }
                binding.viewIndicator.setBackgroundResource(if (days < 0) R.color.dark_red else R.color.colorPrimary)
                binding.txtPoints.visibility = View.GONE
                binding.btnReview.text = "Review"
            } else {
                // Completed rows show the points given, e.g. "8 / 10 Points", and the review state.
                binding.txtLearnerRemainingDays.visibility = View.VISIBLE
                binding.txtLearnerRemainingDays.text = item.reviewStatus ?: ""
                binding.viewIndicator.setBackgroundResource(
                    if (item.reviewStatus.equals("Resubmission Requested", true)) R.color.orange else R.color.dark_green
                )
                binding.txtPoints.visibility = View.VISIBLE
                binding.txtPoints.text = "${item.gradedPoints ?: 0} / ${item.totalPoints ?: 0} Points"
                binding.btnReview.text = "View"
            }

            binding.card.setOnClickListener { listener.onRowClick(item) }
            binding.btnReview.setOnClickListener { listener.onRowClick(item) }
            binding.executePendingBindings()
        }
    }

    /**
     * Upper-cases the first letter only, so "anne" becomes "Anne". Null gives "".
     */
    private fun capitalise(name: String?): String {
        if (name.isNullOrEmpty()) return ""
        return name.substring(0, 1).uppercase(Locale.getDefault()) + name.substring(1)
    }

    /**
     * The initials are drawn first, so they show while the avatar loads and stay when it fails or
     * there is none. Without a first name the image is cleared instead.
     */
    private fun setUpThumbnail(avatarUrl: String?, firstName: String, lastName: String, imageView: ImageView) {
        Glide.with(imageView.context).clear(imageView)
        if (firstName.isNotEmpty()) {
            var initials = firstName.substring(0, 1)
            if (lastName.isNotEmpty()) initials += lastName.substring(0, 1)
            imageView.setImageDrawable(
                TextDrawable.builder().buildRound(initials.uppercase(Locale.getDefault()), Color.parseColor("#259DD0"))
            )
        } else {
            imageView.setImageResource(R.drawable.user)
        }
        if (avatarUrl != null && avatarUrl.trim() != "") {
            Glide.with(imageView.context)
                .load(avatarUrl)
                .apply(RequestOptions().dontAnimate().placeholder(imageView.drawable).error(imageView.drawable))
                .into(imageView)
        }
    }

    interface OnRowClickListener {
        fun onRowClick(content: OpenCompletedResponse.OpenCompleted)
    }
}

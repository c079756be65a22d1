package com.braravan.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.braravan.R
import com.braravan.databinding.ResultListBinding
import com.braravan.model.ResultResponse.Result.Results
import com.braravan.util.TextDrawable
import java.util.Locale

/**
 * One row per grader of the learner's latest submission: the grader, the review state and the
 * points. A reviewed row opens that grader's feedback.
 */
class ResultListAdapter(private val listener: OnResultClickListener) :
    RecyclerView.Adapter<ResultListAdapter.ViewHolder>() {

    private var resultList = ArrayList<Results>()

    /**
     * Replaces the rows, since each load returns the whole result list.
     */
    fun setList(resultList: ArrayList<Results>) {
        this.resultList = ArrayList(resultList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ResultListBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(resultList[position])
    }

    override fun getItemCount(): Int {
        return resultList.size
    }

    inner class ViewHolder(private val binding: ResultListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Results) {
            binding.txtUsername.text = item.graderName ?: ""
            binding.txtAssStatus.text = item.reviewStatus ?: "Pending"
            binding.txtAssPoints.text = "${item.pointsEarned ?: 0} / ${item.totalPoints ?: 0}"

            // The marker tells the states apart: green for a finished review, orange when a
            // resubmission was asked for, the primary colour while the review is pending.
            val resubmit = item.requestForResubmit.equals("true", true) ||
                    item.reviewStatus.equals("Resubmission Requested", true)
            val reviewed = !item.reviewSubmittedOn.isNullOrEmpty()
            binding.viewIndicator.setBackgroundResource(
                when {
                    resubmit -> R.color.orange
                    reviewed -> R.color.dark_green
                    else -> R.color.colorPrimary
                }
            )

            setUpProfileImage(item)

            // Feedback exists only once the grader has submitted the review.
            binding.btnFeedback.isEnabled = reviewed
            binding.btnFeedback.alpha = if (reviewed) 1f else 0.5f
            binding.btnFeedback.setOnClickListener { listener.goToNextPage(item.graderId) }
            binding.llItemClick.setOnClickListener {
                if (reviewed) listener.goToNextPage(item.graderId)
            }
            binding.executePendingBindings()
        }

        /**
         * The grader's initials are drawn first, so they stay when the picture fails or there is
         * none; "Jane Doe" gives "JD".
         */
        private fun setUpProfileImage(item: Results) {
            val initials = (item.graderName ?: "").trim().split(" ")
                .filter { it.isNotEmpty() }
                .take(2)
                .joinToString("") { it.substring(0, 1) }
                .uppercase(Locale.getDefault())
            Glide.with(binding.root.context).clear(binding.profileImage)
            if (initials.isNotEmpty()) {
                binding.profileImage.setImageDrawable(
                    TextDrawable.builder().buildRound(initials, Color.parseColor("#259DD0"))
                )
            } else {
                binding.profileImage.setImageResource(R.drawable.user)
            }
            val url = item.profileImage
            if (url != null && url.trim() != "") {
                Glide.with(binding.root.context)
                    .load(url)
                    .apply(
                        RequestOptions().dontAnimate()
                            .placeholder(binding.profileImage.drawable)
                            .error(binding.profileImage.drawable)
                    )
                    .into(binding.profileImage)
            }
            binding.profileImage.visibility = View.VISIBLE
        }
    }

    interface OnResultClickListener {
        fun goToNextPage(graderId: Int?)
    }
}

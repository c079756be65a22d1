/*
 * Backs a RecyclerView of assessment cards that grows page by page and can be narrowed by a title
 * search. setList appends each page to originalList, the full search source, and appends only the
 * items that match the current searchText to assessmentList, the rows actually shown. The Filter
 * from getFilter searches originalList off the main thread. Its publishResults then replaces the
 * shown list and records the query, so pages that arrive later obey the same search. filterBy
 * picks one of the card layouts in bind, and OnAssessmentClickListener receives card taps and the
 * empty/non-empty signal after each search.
 */
package com.braravan.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.braravan.R
import com.braravan.databinding.AssessmentItemRowBinding
import com.braravan.model.AssessmentResponse
import androidx.recyclerview.widget.RecyclerView

/**
 * listener receives card taps from bind and the showNoData/hideNoData calls from publishResults.
 */
class AssessmentAdapter(private val listener: OnAssessmentClickListener) : RecyclerView.Adapter<AssessmentAdapter.ViewHolder>() {
    /**
     * Rows the RecyclerView shows. publishResults and clearList replace it with a new list, while
     * setList appends to it.
     */
    private var assessmentList = ArrayList<AssessmentResponse.ApiResult.Result.Assessment>()
    /**
     * Written on the main thread and read by performFiltering on the filter worker thread, so the
     * field is volatile and the worker sees the latest list reference.
     */
    @Volatile
    private var originalList = ArrayList<AssessmentResponse.ApiResult.Result.Assessment>()

    /**
     * Read on every bind: 2 selects the graded/completion layout, 1 forces the red indicator, and
     * any other value gives the default card.
     */
    private var filterBy = 0

    /**
     * Last query published by the filter. Its empty start value lets setList keep every item,
     * since any title contains an empty string.
     */
    private var searchText = ""

    /**
     * Appends a page to originalList, which keeps every page loaded so far as the search source,
     * and the page's items that match the current search to the shown list. A null argument only
     * triggers a refresh.
     */
    fun setList(assessmentList: ArrayList<AssessmentResponse.ApiResult.Result.Assessment>?) {
        if (assessmentList != null) {
            // With searchText "math", a page holding "Intro to Math" and "Physics" adds only the
            // first row, while both go into originalList.
            this.assessmentList.addAll(assessmentList.filter { matchesSearch(it) })
            // A new list, so a search iterating the old one on the filter thread is not disturbed.
            originalList = ArrayList(originalList).apply { addAll(assessmentList) }
        }
        // Runs even for a null page, so passing null just redraws.
        notifyDataSetChanged()
    }

    /**
     * Same case-insensitive test as performFiltering, but a null title counts as empty without
     * being written back to the item.
     */
    private fun matchesSearch(item: AssessmentResponse.ApiResult.Result.Assessment): Boolean =
        (item.title ?: "").toLowerCase().contains(searchText.toLowerCase())

    /**
     * Empties the shown list and the search source, as a new tag starts the pages over.
     */
    fun clearList() {
        // Fresh lists are assigned rather than cleared, so a filter pass still iterating the old
        // originalList is untouched. searchText is kept, so the next page is still filtered by the
        // last query.
        assessmentList = ArrayList()
        originalList = ArrayList()
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: AssessmentItemRowBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: AssessmentResponse.ApiResult.Result.Assessment) {
            binding.item = item
            binding.txtAssessmentName.text = item.title

            // The due-date fields are reused for the graded count, e.g. graded 3 and totalGrade 5
            // show "3 / 5 Graded".
            if (filterBy == 2) {
                binding.txtAssignedDateLabel.text = "Completion Date : "
                binding.txtDueDateLabel.text = "Graded Count : "
                binding.txtDueDate.text = "${item.graded} / ${item.totalGrade} Graded"
                binding.txtDueDate.visibility = View.VISIBLE
                binding.txtDueDateLabel.visibility = View.VISIBLE

                // "01/01/1900" stands for a date that is not set
                if (item.date == "01/01/1900") {
                    binding.txtAssignedDate.visibility = View.GONE
                    binding.txtAssignedDateLabel.visibility = View.GONE
                } else {
                    binding.txtAssignedDate.visibility = View.VISIBLE
                    binding.txtAssignedDateLabel.visibility = View.VISIBLE
                    binding.txtAssignedDate.text = item.date
                }

                if (item.packageExpired != null && item.packageExpired == 1)
                    binding.txtAssessmentExpired.visibility = View.VISIBLE
                else
                    binding.txtAssessmentExpired.visibility = View.GONE

                // Graded cards get a no-op listener, which replaces any open-item listener a
                // recycled holder may still carry.
                if (item.graded!! > 0) {
                    binding.txtAwaitingFeedback.visibility = View.INVISIBLE
                    binding.viewIndicator.setBackgroundResource(R.color.dark_green)
                    binding.card.setOnClickListener { }
                } else {
                    binding.viewIndicator.setBackgroundResource(R.color.yellow)
                    // Ungraded but expired cards open the item; ungraded live cards only show a
                    // toast.
                    if (item.packageExpired != null && item.packageExpired == 1) {
                        binding.txtAwaitingFeedback.visibility = View.INVISIBLE
                        binding.card.setOnClickListener { listener.onAssessmentClick(item) }
                    } else {
                        binding.card.setOnClickListener {
                            Toast.makeText(binding.root.context, "Awaiting feedback", Toast.LENGTH_SHORT).show()
                        }
                        binding.txtAwaitingFeedback.visibility = View.VISIBLE
                        binding.txtFeedback.visibility = View.INVISIBLE
                    }
                }
            } else {
                // Checked in order: mode 1 is red whatever the grading, otherwise any graded count
                // gives orange, else the primary color.
                binding.viewIndicator.setBackgroundResource(
                    when {
                        filterBy == 1 -> R.color.dark_red
                        item.graded!! > 0 -> R.color.orange
                        else -> R.color.colorPrimary
                    }
                )

                // A provisional value; when assignedDate is a real date, it is overwritten below
                // with that date.
                binding.txtAssignedDate.text = item.date
                binding.txtAssignedDateLabel.text = "Assigned Date : "
                binding.txtDueDateLabel.text = "Due Date : "
                // item.date fills the due-date field here, while the assigned-date field takes
                // assignedDate.
                if (item.date == "01/01/1900") {
                    binding.txtDueDate.visibility = View.GONE
                    binding.txtDueDateLabel.visibility = View.GONE
                } else {
                    binding.txtDueDate.visibility = View.VISIBLE
                    binding.txtDueDateLabel.visibility = View.VISIBLE
                    binding.txtDueDate.text = item.date
                }
                if (item.assignedDate == "01/01/1900") {
                    binding.txtAssignedDate.visibility = View.GONE
                    binding.txtAssignedDateLabel.visibility = View.GONE
                } else {
                    binding.txtAssignedDate.visibility = View.VISIBLE
                    binding.txtAssignedDateLabel.visibility = View.VISIBLE
                    binding.txtAssignedDate.text = item.assignedDate
                }

                binding.txtFeedback.visibility = View.INVISIBLE
                binding.txtAwaitingFeedback.visibility = View.INVISIBLE

                // Blanks the recycled view so the previous row's thumbnail is not shown while the
                // new one loads.
                binding.imgLearnerThumb.setImageResource(android.R.color.transparent)
                binding.imgLearnerThumb.layout(0, 0, 0, 0)
                if (item.thumbnailImage != null && item.thumbnailImage!!.isNotEmpty()) {
                    binding.imgLearnerThumb.visibility = View.VISIBLE
                    binding.imgNoImage.visibility = View.GONE

                    val requestOptions = RequestOptions()
                    requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
                    requestOptions.fitCenter()
                    requestOptions.override(350, 350)

                    // Memory cache is skipped and animation is off. The listener switches between
                    // the thumbnail and the no-image placeholder depending on how the load ends.
                    Glide.with(binding.root.context)
                        .load(item.thumbnailImage)
                        .apply(RequestOptions().dontAnimate().skipMemoryCache(true))
                        .listener(object : RequestListener<Drawable?> {
                            override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                                binding.imgLearnerThumb.visibility = View.GONE
                                binding.imgNoImage.visibility = View.VISIBLE

                                // Returning false lets Glide go on with its normal failure
                                // handling for the target.
                                return false
                            }

                            override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable?>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                binding.imgLearnerThumb.visibility = View.VISIBLE
                                binding.imgNoImage.visibility = View.GONE

                                // Returning false lets Glide still set the drawable into
                                // imgLearnerThumb.
                                return false
                            }
                        })
                        .into(binding.imgLearnerThumb)
                } else {
                    // Cancels any pending load on this recycled view, so a late image from a
                    // previous row cannot land here.
                    Glide.with(binding.root.context).clear(binding.imgLearnerThumb)
                    binding.imgLearnerThumb.visibility = View.GONE
                    binding.imgNoImage.visibility = View.VISIBLE
                }

                if (item.packageExpired != null && item.packageExpired == 1) {
                    binding.txtAssessmentExpired.visibility = View.VISIBLE
                    binding.card.setOnClickListener { listener.onAssessmentClick(item) }
                } else {
                    binding.txtAssessmentExpired.visibility = View.GONE
                    // Inside this branch filterBy is not 2, so both paths attach the open-item
                    // listener.
                    if (filterBy != 2) {
                        binding.card.setOnClickListener { listener.onAssessmentClick(item) }
                    }
                }
            }

            // Applies the binding.item assignment now instead of on the next frame, so a rebound
            // row is laid out with its new data.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(AssessmentItemRowBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(assessmentList[position])
    }

    /**
     * Callers run a search with getFilter().filter(text). Each call builds a new Filter, and they
     * all share this adapter's fields.
     */
    fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on the Filter's worker thread, so it reads only the originalList reference and
             * does not touch assessmentList.
             */
            override fun performFiltering(searchString: CharSequence): FilterResults {
                val searchResults = searchString.toString()

                // Every query filters originalList, all pages loaded so far, and an empty one
                // shows it whole. Matching ignores case, so "math" finds "Intro to Math".
                val result: ArrayList<AssessmentResponse.ApiResult.Result.Assessment>
                if (searchResults.isEmpty()) result = ArrayList(originalList)
                else {
                    val filteredAssessment = ArrayList<AssessmentResponse.ApiResult.Result.Assessment>()
                    for (assessment in originalList) {
                        // Writes an empty title into the item itself, and the same item object can
                        // also sit in assessmentList.
                        if (assessment.title == null) assessment.title = ""
                        if (assessment.title!!.toLowerCase().contains(searchResults.toLowerCase()))
                            filteredAssessment.add(assessment)
                    }

                    result = filteredAssessment
                }
                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            /**
             * Runs on the main thread after performFiltering. Storing the query here is what makes
             * later setList pages follow the search.
             */
            override fun publishResults(searchString: CharSequence, filterResults: FilterResults) {
                searchText = searchString.toString()
                assessmentList = filterResults.values as ArrayList<AssessmentResponse.ApiResult.Result.Assessment>
                // The listener is told after every search whether any row matched.
                if (assessmentList.size == 0) listener.showNoData()
                else listener.hideNoData()
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return assessmentList.size
    }

    /**
     * Does not refresh the list, so the new mode appears only on rows bound after this call.
     */
    fun setFilter(filter: Int) {
        filterBy = filter
    }

    /**
     * Implemented by the host screen: onAssessmentClick gets the tapped item, and
     * showNoData/hideNoData follow each search result.
     */
    interface OnAssessmentClickListener {
        fun onAssessmentClick(content: AssessmentResponse.ApiResult.Result.Assessment)
        fun showNoData()
        fun hideNoData()
    }

    companion object
}

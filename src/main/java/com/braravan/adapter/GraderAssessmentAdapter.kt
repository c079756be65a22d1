/*
 * Shows graders a list of assessments that grows page by page, with a title search over every page
 * loaded. setList appends each new page to both the visible assessmentList and the full
 * originalList, filtering the page by the last published search text. The Filter from getFilter
 * searches originalList on a worker thread and publishes its result as the new visible list. The
 * listener receives row taps and the empty-state show and hide calls, and setFilter picks the
 * indicator colour used on the next bind.
 */
package com.braravan.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.braravan.R
import com.braravan.databinding.AssessmentItemRowBinding
import com.braravan.model.AssessmentResponse
import java.util.Locale

class GraderAssessmentAdapter(val listener: OnAssessmentClickListener) :
    RecyclerView.Adapter<GraderAssessmentAdapter.ViewHolder>() {

    /**
     * The rows being shown; after a search this holds the filtered result, not all loaded data.
     */
    private var assessmentList: ArrayList<AssessmentResponse.ApiResult.Result.Assessment> =
        arrayListOf()
    /**
     * Read by performFiltering on the Filter's worker thread, so it is volatile and is always
     * replaced by a new list rather than changed in place; a search already iterating the old list
     * is unaffected by a page that arrives meanwhile.
     */
    @Volatile
    private var originalList: ArrayList<AssessmentResponse.ApiResult.Result.Assessment> =
        arrayListOf()
    /**
     * Set by setFilter: 2 gives a dark green indicator, 1 dark red, and anything else
     * colorPrimary.
     */
    private var filterBy = 0
    /**
     * Last query published by the Filter, read by setList so that pages arriving during a search
     * are filtered the same way.
     */
    private var searchText = ""

    /**
     * New items are appended to both the shown list and originalList, so a search covers every
     * page loaded. A null list changes neither and only refreshes.
     */
    fun setList(list: ArrayList<AssessmentResponse.ApiResult.Result.Assessment>?) {
        // For example, with search text math, a page holding Math Quiz and Art Test adds only Math
        // Quiz to the shown rows, while both titles go into originalList below.
        if (list != null) {
            // While a search is active only the page's matching items are shown.
            this.assessmentList.addAll(list.filter { searchText.isEmpty() || it.title?.lowercase(Locale.getDefault())?.contains(searchText.lowercase(Locale.getDefault())) == true })
        }
        if (list != null) {
            // Copies before appending, so the volatile field switches to the complete list in one
            // assignment.
            this.originalList = ArrayList(originalList).apply { addAll(list) }
        }
        notifyDataSetChanged()
    }

    /**
     * Empties both lists, so the pages loaded next are the only search source.
     */
    fun clearList() {
        assessmentList = arrayListOf()
        originalList = arrayListOf()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: AssessmentItemRowBinding =
            AssessmentItemRowBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = assessmentList[position]
        holder.bind(data)
    }

    inner class ViewHolder(private val binding: AssessmentItemRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: AssessmentResponse.ApiResult.Result.Assessment) {
            binding.item = item
            // Date and awaiting-feedback views are hidden for every row, and the due-date slot is
            // reused for the graded count: graded 3 and totalGrade 5 give 3 / 5 Graded.
            binding.txtAwaitingFeedback.visibility = View.GONE
            binding.txtAssignedDate.visibility = View.GONE
            binding.txtAssignedDateLabel.visibility = View.GONE
            binding.txtAssessmentName.text = item.title
            binding.txtDueDateLabel.text = "Graded Count : "
            binding.txtDueDate.text = "${item.graded} / ${item.totalGrade} Graded"

            if (filterBy == 2) {
                binding.txtFeedback.text = "Feedback"
                binding.viewIndicator.setBackgroundResource(R.color.dark_green)
            } else if (filterBy == 1) {
                binding.viewIndicator.setBackgroundResource(R.color.dark_red)
            } else {
                binding.txtFeedback.text = "Feedback"
                binding.viewIndicator.setBackgroundResource(
                    R.color.colorPrimary
                )
            }

            binding.txtFeedback.visibility = View.INVISIBLE
            // Clears the image and bounds a recycled row kept, before the thumbnail is loaded or
            // hidden.
            binding.imgLearnerThumb.setImageResource(android.R.color.transparent)
            binding.imgLearnerThumb.layout(0, 0, 0, 0)

            //thumbnail image
            if (!item.thumbnailImage.isNullOrEmpty()) {
                binding.imgLearnerThumb.visibility = View.VISIBLE
                binding.imgNoImage.visibility = View.GONE

                // Glide caches on disk with DiskCacheStrategy.ALL, fits the image inside the view
                // and requests it at 350 by 350 pixels.
                val options = RequestOptions().apply {
                    diskCacheStrategy(DiskCacheStrategy.ALL)
                    fitCenter()
                    override(350, 350)
                }
                Glide.with(binding.root.context) //by Context
                    .load(item.thumbnailImage) //by URL
                    .apply(options)
                    .into(binding.imgLearnerThumb)
            } else {
                binding.imgLearnerThumb.visibility = View.GONE
                binding.imgNoImage.visibility = View.VISIBLE
            }

            binding.card.setOnClickListener {
                listener.onAssessmentClick(item)
            }
            binding.executePendingBindings()
        }
    }

    /**
     * Returns a new Filter on each call; its two steps share originalList and searchText with
     * setList.
     */
    fun getFilter(): Filter {
        return object : Filter() {
            /**
             * An empty query restores a copy of originalList; otherwise the search runs over
             * originalList, every page loaded. Null titles never match.
             */
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val filterString = constraint.toString()
                val results = FilterResults()
                val filterList: ArrayList<AssessmentResponse.ApiResult.Result.Assessment>
                val strSearch = filterString
                val source = originalList
                if (strSearch.isEmpty()) {
                    filterList = ArrayList(source)
                } else {
                    val resultData =
                        ArrayList<AssessmentResponse.ApiResult.Result.Assessment>()
                    // Both sides are lowercased with the default locale, so a query of lab matches
                    // the title Lab Report.
                    for (row in source) {
                        val title = row.title
                        if (title != null && title.lowercase(Locale.getDefault())
                                .contains(strSearch.lowercase(Locale.getDefault()))
                        ) {
                            resultData.add(row)
                        }
                    }
                    filterList = resultData
                }
                results.values = filterList
                return results
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // Storing the query lets setList filter later pages the same way. The cast expects
                // the ArrayList that performFiltering puts in values.
                searchText = constraint.toString()
                assessmentList = results.values as ArrayList<AssessmentResponse.ApiResult.Result.Assessment>
                // An empty result asks the listener to show its no-data state, and any match hides
                // it.
                if (assessmentList.size == 0) {
                    listener.showNoData()
                } else {
                    listener.hideNoData()
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Callbacks from this adapter: row taps, plus the empty-state toggles driven by
     * publishResults.
     */
    interface OnAssessmentClickListener {
        fun onAssessmentClick(content: AssessmentResponse.ApiResult.Result.Assessment)
        fun showNoData()
        fun hideNoData()
    }

    override fun getItemCount(): Int = assessmentList.size

    companion object {
    }

    /**
     * Stores the value without notifying, so existing rows keep their colour until they are bound
     * again.
     */
    fun setFilter(filter: Int) {
        filterBy = filter
    }

}

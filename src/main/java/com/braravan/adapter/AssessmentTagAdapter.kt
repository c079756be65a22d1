/*
 * Lists tag titles in a RecyclerView and reports a tap on a row's tag container to the
 * OnTagsClickListener with that row's Tags item. Rows come from an internal list that only
 * setAppList fills.
 */
package com.braravan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braravan.databinding.TagsAdapterBinding
import com.braravan.model.Tags

class AssessmentTagAdapter(private val listener: OnTagsClickListener) :
    RecyclerView.Adapter<AssessmentTagAdapter.ViewHolder>() {

    private val tagList = ArrayList<Tags>()

    /**
     * Each call appends to the tags already held instead of replacing them, and a null argument
     * adds nothing but still redraws the whole list.
     */
    fun setAppList(tagListResult: ArrayList<Tags>?) {
        tagListResult?.let { tagList.addAll(it) }
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: TagsAdapterBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Tags) {
            binding.txttitle.text = item.title
            // The click listener is set again on every bind, so a recycled holder reports the item
            // it currently shows.
            binding.llTags.setOnClickListener {
                listener.onTagsClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TagsAdapterBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(tagList[position])
    }

    override fun getItemCount(): Int {
        return tagList.size
    }

    interface OnTagsClickListener {
        fun onTagsClick(item: Tags)
    }

}

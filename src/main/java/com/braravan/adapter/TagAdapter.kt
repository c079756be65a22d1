/*
 * Shows Category items as tags with one selection at a time. The selected flag lives on each
 * Category, not in the adapter. setTagList keeps the caller's list itself, and bind paints each
 * row from isSelected. A tap rewrites isSelected across the list, redraws every row, then passes
 * the tapped Category to the OnTagClickListener.
 */
package com.braravan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braravan.R
import com.braravan.databinding.TagItemRowBinding
import com.braravan.model.Category

class TagAdapter(private val listener: OnTagClickListener) : RecyclerView.Adapter<TagAdapter.ViewHolder>() {
    private var tagList : ArrayList<Category> = ArrayList()
    private var filterBy = 0

    /**
     * A null argument keeps the current list but still redraws.
     */
    fun setTagList(assessmentList: ArrayList<Category>?) {
        if (assessmentList != null) {
            this.tagList = assessmentList
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(TagItemRowBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(tagList[position])
    }

    override fun getItemCount(): Int {
        return tagList.size
    }

    inner class ViewHolder(private val binding: TagItemRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Category) {
            binding.item = item
            binding.txtTag.text = item.categoryName

            // A null isSelected draws as unselected.
            if (item.isSelected == true) {
                binding.txtTag.setBackgroundResource(R.drawable.blue_corner_bg)
                binding.txtTag.setTextColor(binding.root.context.resources.getColor(R.color.white))
            } else {
                binding.txtTag.setBackgroundResource(R.drawable.gray_corner_bg)
                binding.txtTag.setTextColor(binding.root.context.resources.getColor(R.color.mild_black))
            }

            // Single selection: clear all tags, then select the clicked one
            binding.llMain.setOnClickListener {
                for (tag in tagList){
                    tag.isSelected = false
                }
                item.isSelected = true

                // A full refresh repaints the previously selected row gray, not just the tapped
                // one.
                notifyDataSetChanged()

                // Runs after the flags change, so the listener sees item already selected.
                listener.onTagClick(item)

            }


            // Applies binding.item immediately instead of on the next frame.
            binding.executePendingBindings()
        }
    }
    interface OnTagClickListener {
        fun onTagClick(content: Category)
    }

    companion object
}

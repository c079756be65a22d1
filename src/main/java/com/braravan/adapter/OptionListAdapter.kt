/*
 * Lists a quiz question's answer options as RadioButtons and tracks which positions are checked.
 * The selection list comes from the caller and is changed in place, and a tap toggles an entry,
 * tells the listener, then redraws every row. The single or multi choice flag lives in the
 * companion, so it is shared by every instance, and each bind sets it again from
 * QuizQuestionActivity state.
 */
package com.braravan.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.braravan.R
import com.braravan.model.OptionModel
import com.braravan.views.activity.QuizQuestionActivity

class OptionListAdapter(data: List<OptionModel>?, selectedOption: ArrayList<Int>?, private val mListener: OnItemClickListener) :
    RecyclerView.Adapter<OptionListAdapter.OptionItemViewHolder>() {

    companion object {
        var isMultiSelect = true
    }

    private var mData: List<OptionModel>? = null
    /**
     * Positions of checked options. When the caller passes a list, this adapter adds to and
     * removes from that same list, so the caller sees the current selection.
     */
    private var mSelectedPosition: ArrayList<Int>? = null

    init {
        if (data != null) {
            mData = data
        }
        if (selectedOption == null) {
            mSelectedPosition = ArrayList()
        } else {
            mSelectedPosition = selectedOption
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_option, parent, false)
        return OptionItemViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: OptionItemViewHolder, position: Int) {
        if (mSelectedPosition!!.contains(position)) {
            holder.mItemOptionView.isChecked = true
        } else {
            holder.mItemOptionView.isChecked = false
        }
        if (mData?.get(position)?.answer.equals("True", ignoreCase = true) || mData?.get(position)?.answer.equals("False", ignoreCase = true)) {
            holder.mItemOptionView.setButtonDrawable(R.drawable.btn_radio)
            isMultiSelect = false
        } else {
            holder.mItemOptionView.setButtonDrawable(R.drawable.btn_radio_rect)
            isMultiSelect = true
        }

        // Two or more correct answers give square boxes and multi-select, and fewer give round
        // buttons and single select. Because the flag sits in the companion, this applies to every
        // instance.
        if (QuizQuestionActivity.isCorrecrAnaswerCount >= 2) {
            holder.mItemOptionView.setButtonDrawable(R.drawable.btn_radio_rect)
            isMultiSelect = true
        } else {
            holder.mItemOptionView.setButtonDrawable(R.drawable.btn_radio)
            isMultiSelect = false
        }

        holder.mItemOptionView.text = mData?.get(position)?.answer
        // In single-select mode the list is cleared first, so a tap on option 2 after option 0
        // leaves [2], and tapping the checked option keeps it checked. In multi-select mode a tap
        // toggles, so tapping 0 when [0] is selected gives [].
        holder.mItemOptionView.setOnClickListener {
            if (!isMultiSelect) {
                mSelectedPosition!!.clear()
            }
            if (mSelectedPosition!!.contains(holder.adapterPosition)) {
                mSelectedPosition!!.removeAt(mSelectedPosition!!.indexOf(holder.adapterPosition))
            } else {
                mSelectedPosition!!.add(holder.adapterPosition)
            }
            mListener.onItemClick(holder.adapterPosition)

            // Redraws all rows so that options removed from the selection show as unchecked.
            notifyDataSetChanged()

        }
        // Options cannot be tapped while QuizQuestionActivity.isPrevious is true.
        if (!QuizQuestionActivity.isPrevious) {
            holder.mItemOptionView.isEnabled = true
        } else {
            holder.mItemOptionView.isEnabled = false
        }
    }

    override fun getItemCount(): Int {
        // Needs non-null data at construction, because mData stays null otherwise and the !! then
        // throws.
        return mData?.size!!
    }

    fun isMultiSelect(): Boolean {
        return isMultiSelect
    }

    /**
     * The next bind sets the shared flag again, so a value set here lasts only until rows are
     * redrawn.
     */
    fun setMultiSelect(multiSelect: Boolean) {
        isMultiSelect = multiSelect
    }

    inner class OptionItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mItemOptionView: RadioButton = itemView.findViewById(R.id.item_option)!!

    }

    interface OnItemClickListener {
        fun onItemClick(adapterPosition: Int)
    }
}

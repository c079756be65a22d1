/*
 * Lists the options of a multiple-answer question as one checkbox per answer, with alternating row
 * backgrounds. Each checkbox's state is read from, and written back to, the answer's isSelected
 * flag, so the answer list itself holds the selection.
 */
package com.braravan.survey

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.braravan.R

class MultiChoiceMultiSelectionAdapter(
    private val ctx: Context,
    answersDtoList: ArrayList<AnswersDto>
) : RecyclerView.Adapter<MultiChoiceMultiSelectionAdapter.ViewHolder>() {

    /**
     * This list is public and mutable. Replacing it changes what binding and getItemCount read,
     * but nothing in this class notifies the adapter of the change.
     */
    var answersDtoList: List<AnswersDto> = answersDtoList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.multiple_choice_multiple_answer_adapter, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val answersDto = answersDtoList[position]
        viewHolder.checkBox.text = answersDto.answerTitle
        viewHolder.checkBox.setTextColor(ContextCompat.getColorStateList(ctx, R.color.dgray))

        // The check state is set from isSelected on every bind because a recycled checkbox keeps
        // the previous answer's state. The listener from that earlier bind is still attached at
        // this point, but it ignores the change because the box is not pressed.
        if (answersDto.isSelected) {
            viewHolder.checkBox.isChecked = true
        } else
            viewHolder.checkBox.isChecked = false


        // Rows alternate backgrounds by position, starting with #f5f4f4 at position 0.
        if (position % 2 == 0) {
            viewHolder.checkBox.setBackgroundColor(Color.parseColor("#f5f4f4"))
        } else {
            viewHolder.checkBox.setBackgroundColor(Color.parseColor("#fdfdfd"))
        }



        // This replaces the previous bind's listener, so a tap updates the answer now shown rather
        // than the one the row held before.
        viewHolder.checkBox.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // Only user taps change the selection, not programmatic checks during binding
                if (buttonView.isPressed) {
                    if (isChecked) {
                        answersDto.isSelected = true
                    } else {
                        answersDto.isSelected = false
                    }
                }
            }
        })


    }

    override fun getItemCount(): Int {
        return answersDtoList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkBox: CheckBox = itemView.findViewById(R.id.chk_multiple_choice)!!


    }


}

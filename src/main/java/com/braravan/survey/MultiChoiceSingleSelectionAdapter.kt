/*
 * Shows a single-answer question's options as radio buttons, built at bind time with one button
 * per answer, each titled with its answerTitle.
 */
package com.braravan.survey

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.braravan.R

class MultiChoiceSingleSelectionAdapter(
    private val ctx: Context,
    var answersDtoList: List<AnswersDto>
) : RecyclerView.Adapter<MultiChoiceSingleSelectionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.multiple_choice_only_one_answer_adapter, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Clearing the group first keeps a recycled row from piling up buttons left over from
        // earlier binds.
        viewHolder.radioGroup.removeAllViews()
        // Each row ignores its position and adds a button for every answer. With getItemCount
        // equal to the answer count, a list of three answers shows three rows of three buttons
        // each.
        for (answersDto in answersDtoList) {
            val radioButton = RadioButton(ctx)
            radioButton.id = View.generateViewId()
            radioButton.text = answersDto.answerTitle
            viewHolder.radioGroup.addView(radioButton)
        }


    }

    override fun getItemCount(): Int {
        return answersDtoList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val radioGroup: RadioGroup = itemView.findViewById(R.id.radio_group)!!

    }


}

/*
 * Shows one row per answer of a single-choice matrix question, with the answer title above a radio
 * group that holds one button per column. The group is rebuilt from columnsDtoList on every bind.
 * The chosen column is stored on the answer itself as columnId, with isSelected set once any
 * button is checked, and binding reads columnId back to restore the check. Both lists are nullable
 * but are dereferenced with !!, so they must be non-null by the time the list is shown.
 */
package com.braravan.survey

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braravan.R

class MatrixSingleSelectionAdapter(
    private val ctx: Context, private val answersDtoList: ArrayList<AnswersDto>?,
    private val columnsDtoList: ArrayList<ColumnsDto>?
) : RecyclerView.Adapter<MatrixSingleSelectionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.matrix_single_selection_row, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val answersDto = answersDtoList!![position]
        viewHolder.txtAnswer.text = answersDto.answerTitle

        // i counts the buttons added so far. It drives the alternating background, and it equals
        // each button's index within the group.
        var i = 0
        // A recycled row still holds the buttons and listener of the answer it showed before.
        viewHolder.radioGroup.setOnCheckedChangeListener(null)
        viewHolder.radioGroup.removeAllViews()

        for (columnsDto in columnsDtoList!!) {
            val radioButton = RadioButton(ctx)
            // A fresh id for each button lets onCheckedChanged find the checked button through
            // findViewById.
            radioButton.id = View.generateViewId()
            radioButton.text = columnsDto.columnTitle
            radioButton.setTextAppearance(ctx, R.style.RadioButton_Text_Appearance)
            radioButton.setPadding(0, 40, 0, 40)
            // Buttons alternate between the two backgrounds by index: button 0 gets #f5f4f4,
            // button 1 gets #fdfdfd, button 2 gets #f5f4f4 again, and so on.
            if (i % 2 == 0) {
                radioButton.setBackgroundColor(Color.parseColor("#f5f4f4"))
            } else {
                radioButton.setBackgroundColor(Color.parseColor("#fdfdfd"))
            }
            radioButton.layoutParams =
                RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                )
            viewHolder.radioGroup.addView(radioButton)
            // Restoring the check here can fire the listener set on an earlier pass of this loop.
            // That listener writes back the same columnId and sets isSelected, because the
            // button's index matches the loop index.
            if (answersDto.columnId != null && answersDto.columnId == columnsDto.columnId) {
                radioButton.toggle()
            } else {
                radioButton.isChecked = false
            }

            // The checked button's index in the group maps to the column it represents
            viewHolder.radioGroup.setOnCheckedChangeListener(object :
                RadioGroup.OnCheckedChangeListener {
                // The listener is replaced on each pass of the loop, so only the last one stays
                // attached. Every pass builds the same listener, so this makes no difference.
                override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                    answersDto.isSelected = true
                    val radioButton = group.findViewById<View>(checkedId) as RadioButton
                    // Example: with columns [A, B, C], checking the third button gives index 2 and
                    // stores C's columnId. This works only while the group holds just the buttons
                    // added above, in column order.
                    val index = viewHolder.radioGroup.indexOfChild(radioButton)
                    val columnID = columnsDtoList!![index].columnId
                    answersDto.columnId = columnID
                }
            })
            i += 1
        }
    }

    override fun getItemCount(): Int {
        return answersDtoList!!.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtAnswer: TextView = itemView.findViewById(R.id.txt_matrix_title)!!
        val radioGroup: RadioGroup = itemView.findViewById(R.id.radio_group)!!
    }


}

/*
 * Shows one checkbox per matrix column for a single answer row, and checks each column whose id
 * appears in the answer's selectedColumns. When the user taps a box, the adapter passes the column
 * id and answer id to the MatrixSelection listener through selectedMatrix or removedMatrix. The
 * adapter never changes answersDto itself, so a rebind shows only what selectedColumns holds at
 * that moment.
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

/*
This adapter is used when user has select multiple column inside one natrix answer type.
we have to inflate checkboxes when user select matrix and multiple check is on
*/

class ColumnMultiSelectionAdapter(private val ctx: Context, private val matrixSelectionListener: MatrixSelection,
                                  private var answersDto: AnswersDto, private val columnsDtoList: List<ColumnsDto>): RecyclerView.Adapter<ColumnMultiSelectionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.multiple_choice_multiple_answer_adapter, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val columnsDto = columnsDtoList[position]
        viewHolder.checkBox.text = columnsDto.columnTitle
        viewHolder.checkBox.setTextColor(ContextCompat.getColorStateList(ctx,R.color.dgray))
        // A recycled holder may still be checked from another column, so the box is reset before
        // the selection scan. The old listener is still attached at this point, but its isPressed
        // guard ignores this programmatic change.
        viewHolder.checkBox.isChecked = false
        // check selection
        if(answersDto.selectedColumns!=null){
            // This is a linear match on columnId, so a duplicate entry just checks the box again.
            for (s in answersDto.selectedColumns){
                if(s==columnsDto.columnId){
                    viewHolder.checkBox.isChecked = true
                }
            }
        }
        // change color according to position
        if(position%2==0) viewHolder.checkBox.setBackgroundColor(Color.parseColor("#f5f4f4"))
        else viewHolder.checkBox.setBackgroundColor(Color.parseColor("#fdfdfd"))
        // select current option
        viewHolder.checkBox.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener {buttonView, isChecked ->
            if (buttonView.isPressed) {
                // Only changes made by pressing reach the listener, because the isPressed check
                // filters out changes made during binding.
                if(isChecked){
                    // selected
                    matrixSelectionListener.selectedMatrix(columnsDto.columnId,answersDto.answerId)
                }
                else{
                    // removed
                    matrixSelectionListener.removedMatrix(columnsDto.columnId, answersDto.answerId)
                }
            }
        })
    }

    override fun getItemCount(): Int {
        return columnsDtoList.size
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val checkBox: CheckBox = itemView.findViewById<View>(R.id.chk_multiple_choice) as CheckBox

    }
}

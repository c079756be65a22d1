/*
 * Shows one row per matrix answer, each with the answer title and a nested vertical list of
 * columns built by ColumnMultiSelectionAdapter. This adapter passes itself to each nested list as
 * the MatrixSelection callback. Checks and unchecks in a nested list come back to selectedMatrix
 * and removedMatrix, which edit the matching answer's selectedColumns and isSelected in place.
 * Because the answer objects are the ones passed in, whoever holds answersDtoList reads the
 * selections straight from it.
 */
package com.braravan.survey

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braravan.R

class MatrixMultipleSelectionAdapter(
    private val ctx: Context,
    private val answersDtoList: List<AnswersDto>,
    private val columnsDtoList: List<ColumnsDto>
) : RecyclerView.Adapter<MatrixMultipleSelectionAdapter.ViewHolder>(), MatrixSelection {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.survey_matrix_multiple_adapter, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val answersDto = answersDtoList[position]
        viewHolder.txtAnswer.text = answersDto.answerTitle


        // A new nested adapter is built on every bind, so a recycled row never keeps the columns
        // or callback target of the answer it showed before.
        val columnMultiSelectionAdapter = ColumnMultiSelectionAdapter(
            ctx, this, answersDtoList[position], columnsDtoList
        )
        viewHolder.recyclerView.setHasFixedSize(true)
        viewHolder.recyclerView.layoutManager =
            LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
        viewHolder.recyclerView.adapter = columnMultiSelectionAdapter
        // With nested scrolling off, the inner column list does not scroll on its own inside the
        // outer list.
        viewHolder.recyclerView.isNestedScrollingEnabled = false

    }

    override fun getItemCount(): Int {
        return answersDtoList.size
    }

    /**
     * Adds columnId to every answer whose answerId matches, skipping a column already present, and
     * marks that answer selected. An answer whose selectedColumns is null is left untouched, so
     * nothing is recorded for it.
     */
    override fun selectedMatrix(columnId: String?, answerId: String?) {
        for (dto in answersDtoList) {
            if (answerId.equals(dto.answerId)) {
                if (dto.selectedColumns != null) {
                    if (!dto.selectedColumns!!.contains(columnId)) {
                        dto.selectedColumns!!.add(columnId!!)
                        dto.isSelected = true
                    }
                }
            }
        }
    }

    /**
     * Mirrors selectedMatrix and clears isSelected only when the last column is removed. For
     * example, selectedColumns [a, b] minus a leaves [b], and isSelected stays true.
     */
    override fun removedMatrix(columnId: String?, answerId: String?) {
        for (dto in answersDtoList) {
            if (answerId.equals(dto.answerId)) {
                if (dto.selectedColumns != null) {
                    if (dto.selectedColumns!!.contains(columnId)) {
                        dto.selectedColumns!!.remove(columnId)
                        if (dto.selectedColumns!!.size == 0) {
                            dto.isSelected = false
                        }

                    }
                }
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtAnswer: TextView = itemView.findViewById(R.id.txt_matrix_multi_title)!!
        val recyclerView: RecyclerView =
            itemView.findViewById(R.id.recycler_view_mt_multi_selection)!!
    }


}

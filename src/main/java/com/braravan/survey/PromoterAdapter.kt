/*
 * Shows a set of score buttons, one per string in promoterList, and reports the tapped score to a
 * ScoreSelection listener. The chosen score is held in chosenScore, which starts at
 * defaultSelection, and each bind highlights the row whose text equals it. Every bound row's view
 * and text view are kept in two parallel lists. A tap walks those lists to highlight the tapped
 * row and grey out every other recorded row. A default that matches a bound item is reported to
 * the listener during binding, before any tap.
 */
package com.braravan.survey

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braravan.R

    class PromoterAdapter(
        private val ctx: Context,
        scoreSelection: ScoreSelection,
        var promoterList: List<String>,
        private val defaultSelection: String?,
        private val isTablet: Boolean
    ) :
        RecyclerView.Adapter<PromoterAdapter.ViewHolder>() {
        private var row_indew = 0
        /**
         * When no default is given this stays null until the first tap, so no row starts
         * highlighted.
         */
        private var chosenScore: String? = defaultSelection
        /**
         * itemViewList and textViewList are filled together at each bind, so index i in both
         * belongs to the same row.
         */
        private val itemViewList = mutableListOf<View>()
        private val textViewList = mutableListOf<TextView>()
        private val scoreSelectionListener: ScoreSelection = scoreSelection
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.promoters_items_row, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            val item = promoterList[position]
            val size = promoterList.size
            // Button size in pixels: tablets always get 120. Phones get 120 for 6 to 8 options, 90
            // for 9 or more (the size > 5 branch is reached only after 6..8 fails), and 150 for 5
            // or fewer. Example: an 11-point scale on a phone gets 90 by 90.
            if (isTablet) {
                val param = LinearLayout.LayoutParams(120, 120)
                viewHolder.txtcount.layoutParams = param
            } else {
                if (size in 6..8) {
                    val param = LinearLayout.LayoutParams(120, 120)
                    viewHolder.txtcount.layoutParams = param
                } else if (size > 5) {
                    val param = LinearLayout.LayoutParams(90, 90)
                    viewHolder.txtcount.layoutParams = param
                } else {
                    val param = LinearLayout.LayoutParams(150, 150)
                    viewHolder.txtcount.layoutParams = param
                }
            }
            viewHolder.txtcount.text = item
            // A recycled row is recorded once, under the score it now shows.
            val recorded = itemViewList.indexOf(viewHolder.itemView)
            if (recorded >= 0) { itemViewList.removeAt(recorded); textViewList.removeAt(recorded) }
            itemViewList.add(viewHolder.itemView)
            textViewList.add(viewHolder.txtcount)
            // The match is by string content, so if the same score text appeared twice, both rows
            // would be highlighted.
            if (item == chosenScore) {
                viewHolder.itemView.setBackgroundResource(R.color.colorPrimary)
                viewHolder.txtcount.setTextColor(Color.WHITE)
            } else {
                viewHolder.itemView.setBackgroundResource(R.drawable.gray_round_bg)
                viewHolder.txtcount.setTextColor(Color.BLACK)
            }
            // When the default matches this item and no other score has been chosen, it is
            // reported at bind time as though it had been tapped.
            if (defaultSelection != null && defaultSelection == item && chosenScore == defaultSelection) {
                // chosenScore moves off the default only after a tap. Until then, this report
                // repeats every time the default row is bound again, for example after it scrolls
                // back into view.
                scoreSelectionListener.selectedScore(promoterList[position])
                val optionCount = itemViewList.size
                // This recolours every recorded row so that only this one is highlighted, the same
                // way the tap handler below does.
                for (i in 0 until optionCount) {
                    val item_view = itemViewList[i]
                    val txtview = textViewList[i]
                    if (viewHolder.itemView == item_view) {
                        item_view.setBackgroundResource(R.color.colorPrimary)
                        txtview.setTextColor(Color.WHITE)
                    } else {
                        item_view.setBackgroundResource(R.drawable.gray_round_bg)
                        txtview.setTextColor(Color.BLACK)
                    }
                }
            }
            // The handler captures the position from this bind. When the row is rebound at another
            // position, it gets a new handler.
            viewHolder.itemView.setOnClickListener(View.OnClickListener {
                scoreSelectionListener.selectedScore(promoterList[position])
                // chosenScore is set after the listener call, so later binds highlight the tapped
                // score. The loop below can recolour only rows already recorded in itemViewList.
                chosenScore = promoterList[position]
                val optionCount = itemViewList.size
                for (i in 0 until optionCount) {
                    val item_view = itemViewList[i]
                    val txtview = textViewList[i]

                    if (viewHolder.itemView == item_view) {
                        item_view.setBackgroundResource(R.color.colorPrimary)
                        txtview.setTextColor(Color.WHITE)
                    } else {
                        item_view.setBackgroundResource(R.drawable.gray_round_bg)
                        txtview.setTextColor(Color.BLACK)
                    }
                }
            })
        }

        override fun getItemCount(): Int {
            return promoterList.size
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val txtcount: TextView = itemView.findViewById(R.id.txt_promoter)!!
        }

    }

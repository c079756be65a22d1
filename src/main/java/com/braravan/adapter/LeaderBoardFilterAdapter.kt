/*
 * Feeds a list of leaderboard filter titles to an AdapterView, one leaderboard_filter_row per
 * filter. Inflated rows keep an ItemRowHolder in their tag, so recycled rows skip the view lookup.
 * getItem gives a title rather than the filter object, and item ids are simply positions.
 */
package com.braravan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.braravan.R
import com.braravan.model.LeaderBoardFilter
import com.example.tripdetails.helper.CRLog

class LeaderBoardFilterAdapter(context: Context, private var filterList: List<LeaderBoardFilter>) :
    BaseAdapter() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    private class ItemRowHolder(row: View?) {

        val label: TextView

        init {
            // The cast fails if the row layout has no TextView with id txtTitle.
            label = row?.findViewById<View>(R.id.txtTitle) as TextView
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ItemRowHolder?

        if (convertView == null) {
            view = mInflater.inflate(R.layout.leaderboard_filter_row, parent, false)
            holder = ItemRowHolder(view)
            view.tag = holder

        } else {
            view = convertView
            holder = convertView.tag as ItemRowHolder
        }

        CRLog.info("Filter_", filterList[position].title)
        holder.label.text = filterList[position].title

        return view
    }

    override fun getItem(position: Int): String? {
        return filterList[position].title
    }

    override fun getCount(): Int {
        return filterList.size
    }

    /**
     * Ids equal positions, so they change whenever the list order changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}

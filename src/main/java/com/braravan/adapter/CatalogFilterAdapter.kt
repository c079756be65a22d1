/*
 * Adapts a list of CatalogFilter entries to an AdapterView, one row per filter showing its title
 * and, when set, its icon. getView reuses convertView and stores an ItemRowHolder in the view's
 * tag, so the view lookups run once per inflated row.
 */
package com.braravan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.braravan.R
import com.braravan.model.CatalogFilter

class CatalogFilterAdapter(context: Context, private var filterList: List<CatalogFilter>?) : BaseAdapter() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ItemRowHolder
        val row: View

        if (convertView == null) {
            row = mInflater.inflate(R.layout.filter_row, parent, false)
            holder = ItemRowHolder(row)
            row.tag = holder
        } else {
            holder = convertView.tag as ItemRowHolder
            row = convertView
        }

        holder.label.text = filterList?.get(position)?.title
        filterList?.get(position)?.icon?.let { holder.img?.setImageResource(it) }

        return row
    }

    /**
     * Returns the filter's title rather than the CatalogFilter itself, so callers of
     * getItemAtPosition receive a String or null.
     */
    override fun getItem(position: Int): Any? {
        return filterList?.get(position)?.title
    }

    override fun getCount(): Int {
        // The list must be non-null by the time the view asks for its count, because a null list
        // throws here.
        return filterList!!.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private class ItemRowHolder(row: View?) {
        val label: TextView = row?.findViewById<TextView>(R.id.txtTitle) as TextView
        /**
         * Nullable, so a row layout without imgIcon leaves this null and icons are then skipped.
         */
        val img: ImageView? = row?.findViewById(R.id.imgIcon)
    }

}

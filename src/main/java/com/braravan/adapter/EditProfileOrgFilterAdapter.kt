/*
 * Supplies organization names as rows for an AdapterView, using the classic BaseAdapter
 * view-holder pattern. getCount and getItem dereference filterList with !!, so the list must be
 * non-null before the view asks for rows. getView only reads a possibly null list safely.
 */
package com.braravan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.braravan.R
import com.braravan.db.entity.Organization
import com.example.tripdetails.helper.CRLog

class EditProfileOrgFilterAdapter(
    context: Context,
    private var filterList: List<Organization>?
) : BaseAdapter() {

  private val mInflater: LayoutInflater

  // widgets display for each row.
  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    var row = convertView
    val holder: ItemRowHolder
    if (row == null) {
      row = mInflater.inflate(R.layout.edit_profile_filter, parent, false)
      holder = ItemRowHolder(row)
      row.tag = holder
    } else {
      holder = row.tag as ItemRowHolder
    }
    CRLog.info("EditProfileFilter_", filterList?.get(position)?.orgName)
    holder.label.text = filterList?.get(position)?.orgName
    // row is always non-null here, since either convertView or the freshly inflated view was
    // assigned to it.
    return row!!
  }

  override fun getItem(position: Int): Any {
    return filterList!![position]
  }

  /**
   * The id is the position itself, so ids do not stay stable if the list changes.
   */
  override fun getItemId(position: Int): Long {
    return position.toLong()
  }

  override fun getCount(): Int {

    return this.filterList!!.size
  }

  init {
    mInflater = LayoutInflater.from(context)
  }

  private class ItemRowHolder(row: View) {
    val label: TextView = row.findViewById(R.id.txtTitle)!!
  }
}

/*
 * Binds a mixed list of AdvanceSearchTag and AdvanceSearchParentTag objects to an expandable list.
 * Each top-level tag gets a single child row that holds another instance of this adapter, built
 * over that tag's tagDetails. Parent tags show a group checkbox and one checkbox row per sub tag.
 * Every nested adapter is handed the same checkList and listener instances, so a toggle at any
 * depth edits one shared list of selected tag ids and then reports that whole list. A
 * matchedStatus of 0 or 2 disables a row's checkbox, and the companion tagid is one static slot
 * that binding and clicks overwrite in turn.
 */
package com.braravan.views.custom.expandablelist

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.braravan.R
import com.braravan.model.AdvanceSearchParentTag
import com.braravan.model.AdvanceSearchTag
import com.example.tripdetails.helper.CRLog

class TagExpandableAdapter(private val _context: Context, advanceSearchModels: ArrayList<Any>, checkList: ArrayList<String>, listenter: AdvanceSearchListener) : BaseExpandableListAdapter() {

    /**
     * Elements that are neither tag type get an empty title, zero children and a getChild result
     * of 0.
     */
    var advanceSearchModels: ArrayList<Any>
    /**
     * The same instance is passed to each nested adapter, so a selection made in an inner list is
     * visible to the outer one. Click handlers in both views add and remove ids in it directly.
     */
    var checkList: ArrayList<String>
    /**
     * Called after every toggle, with the full current selection.
     */
    var filterListener: AdvanceSearchListener

    init {
        this.advanceSearchModels = advanceSearchModels
        this.checkList = checkList
        this.filterListener = listenter
    }


    /**
     * Returns the group's entire detail list, not the element at childPosition. getChildView casts
     * this result to ArrayList<Any> and uses it as the data of the nested adapter.
     */
    override fun getChild(groupPosition: Int, childPosititon: Int): Any {

        var obj : Any = 0

        if (advanceSearchModels[groupPosition] is AdvanceSearchTag) {
            obj = (advanceSearchModels[groupPosition] as AdvanceSearchTag).tagDetails
        } else if (advanceSearchModels[groupPosition] is AdvanceSearchParentTag) {
            obj = (advanceSearchModels[groupPosition] as AdvanceSearchParentTag).subTagDetails
        }
        return obj
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * The incoming convertChildView is never reused: a fresh layout is inflated for both tag
     * types. For any other element type the passed view is returned unchanged, and the final `!!`
     * throws if it was null.
     */
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertChildView: View?, viewGroup: ViewGroup): View {
        var convertView = convertChildView
        val childText: String
        // Stays 0 for unknown types, which would leave the checkbox disabled.
        var matchedOrNot = 0
        if (advanceSearchModels[groupPosition] is AdvanceSearchTag) {
            childText = (advanceSearchModels[groupPosition] as AdvanceSearchTag).tagDetails[childPosition].title.orEmpty()
            matchedOrNot = (advanceSearchModels[groupPosition] as AdvanceSearchTag).tagDetails[childPosition].matchedStatus!!
            // For a top-level tag, getChildrenCount is at most 1, so childPosition is 0 here and
            // this reads the first tag detail. The `!!` throws if matchedStatus or tagId is null.
            tagid = (advanceSearchModels[groupPosition] as AdvanceSearchTag).tagDetails[childPosition].tagId!!
        } else if (advanceSearchModels[groupPosition] is AdvanceSearchParentTag) {
            childText = (advanceSearchModels[groupPosition] as AdvanceSearchParentTag).subTagDetails[childPosition].title.orEmpty()
            matchedOrNot = (advanceSearchModels[groupPosition] as AdvanceSearchParentTag).subTagDetails[childPosition].matchedStatus!!
            tagid = (advanceSearchModels[groupPosition] as AdvanceSearchParentTag).subTagDetails[childPosition].tagId!!
        } else {
            childText = ""
        }
        // The single child row of a top-level tag hosts an inner CustomExpandableListView. Each
        // element of tagDetails becomes a group of that inner list and goes through the same type
        // checks as this list.
        if (advanceSearchModels[groupPosition] is AdvanceSearchTag) {
            val inflater = _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.expandable_child, null)
            val childData = getChild(groupPosition, childPosition)
            val explv = convertView!!.findViewById<CustomExpandableListView>(R.id.custom_expandable_list_view)!!
            val expandableList_inside = TagExpandableAdapter(_context, childData as ArrayList<Any>, checkList, filterListener)
            explv.setAdapter(expandableList_inside)
            // The arrows come from the exp_grp_indicator ImageView in list_group, so the built-in
            // indicators are removed.
            explv.setGroupIndicator(null)
            explv.setChildIndicator(null)
        } else if (advanceSearchModels[groupPosition] is AdvanceSearchParentTag) {
            val inflater = _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.list_item, null)
            val txtListChild = convertView!!.findViewById<TextView>(R.id.lblListItem)!!

            val exp_child_indicator = convertView.findViewById<ImageView>(R.id.exp_child_indicator)!!
            exp_child_indicator.setVisibility(View.GONE)

            val cb = convertView.findViewById<CheckBox>(R.id.explv_cb)!!
            // For example, matchedStatus 1 enables the box with the selector drawable, while 0 or
            // 2 disables it and shows the disabled drawable.
            if (matchedOrNot != 0 && matchedOrNot != 2) {
                cb.setEnabled(true)
                cb.setButtonDrawable(R.drawable.cb_selector_adv)
            } else {
                cb.setEnabled(false)
                cb.setButtonDrawable(R.drawable.checkbox_normal_disable)
            }
            var tagIDString: String? = ""
            try {
                tagIDString = (advanceSearchModels[groupPosition] as AdvanceSearchParentTag).subTagDetails[childPosition].tagId
            } catch (e: ClassCastException) {
                e.printStackTrace()
            }


            // The checked state is rebuilt from checkList on every bind. Because it is set before
            // the listener is attached to this fresh view, this call cannot trigger a toggle.
            cb.setChecked(checkList.contains(tagIDString!!))
            cb.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    CRLog.info("CheckBoxClick_", " childView")

                    // The static tagid may have been overwritten by other rows binding since this
                    // row was drawn, so the id is read again from the captured positions.
                    try {
                        tagid = (advanceSearchModels[groupPosition] as AdvanceSearchParentTag).subTagDetails[childPosition].tagId!!
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                    }

                    // Toggle rule: a present id is removed and an absent one is added. For
                    // example, with checkList ["7"], tapping the row for "7" leaves [].
                    // notifyDataSetChanged redraws the rows so checkboxes match the list.
                    if (checkList.contains(tagid)) {
                        checkList.remove(tagid)
                        notifyDataSetChanged()
                    } else {
                        checkList.add(tagid)
                        notifyDataSetChanged()
                    }
                    filterListener.enableOrDisableButton(checkList)
                }
            })

            txtListChild.setText(childText)
        }


        return convertView!!
    }

    override fun getChildrenCount(groupPosition: Int): Int {

        var count = 0

        if (advanceSearchModels[groupPosition] is AdvanceSearchTag) {
            // the whole tag list of a top-level tag is shown inside a single nested list
            return if ((advanceSearchModels[groupPosition] as AdvanceSearchTag).tagDetails.size > 0) 1 else 0
        } else if (advanceSearchModels[groupPosition] is AdvanceSearchParentTag) {
            // One row per sub tag; each is drawn with its own checkbox.
            return (advanceSearchModels[groupPosition] as AdvanceSearchParentTag).subTagDetails.size
        }
        return count
    }

    override fun getGroup(groupPosition: Int): Any {
        return advanceSearchModels[groupPosition]
    }

    override fun getGroupCount(): Int {
        return advanceSearchModels.size
    }

    /**
     * Ids are plain positions, which matches hasStableIds returning false.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * The group view is recycled, so each branch resets the background, text colour, checkbox
     * visibility, indicator and click listener that a previous group may have set.
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            val inflater = _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.list_group, null)
        }

        val lblListHeader = convertView!!.findViewById<TextView>(R.id.lblListHeader) as TextView
        val grp_cb = convertView.findViewById<CheckedTextView>(R.id.grp_cb) as CheckedTextView
        val exp_grp_indicator = convertView.findViewById<ImageView>(R.id.exp_grp_indicator) as ImageView
        val linearlayout_list_group = convertView.findViewById<LinearLayout>(R.id.linearlayout_list_group) as LinearLayout

        val headerTitle: String
        // Only read for AdvanceSearchTag groups; elsewhere it stays false, so disabled parent tags
        // get the grey text.
        var isMetadata = false
        var isMatchOrNot = 0
        if (advanceSearchModels[groupPosition] is AdvanceSearchTag) {
            linearlayout_list_group.setBackgroundColor(_context.resources.getColor(R.color.mild_gray))
            lblListHeader.setTextColor(_context.resources.getColor(R.color.green))

            headerTitle = (advanceSearchModels[groupPosition] as AdvanceSearchTag).title.orEmpty()
            isMatchOrNot = (advanceSearchModels[groupPosition] as AdvanceSearchTag).matchedStatus!!
            isMetadata = (advanceSearchModels[groupPosition] as AdvanceSearchTag).isMetadata!!

            lblListHeader.setTypeface(null, Typeface.BOLD)
            // Top-level tags have no checkbox; only parent tags can be selected from a group row.
            grp_cb.setVisibility(View.GONE)

            // An arrow is shown only when there is something to expand: down when expanded and
            // right when collapsed.
            if ((advanceSearchModels[groupPosition] as AdvanceSearchTag).tagDetails.size > 0) {
                if (isExpanded) {
                    exp_grp_indicator.setImageDrawable(_context.resources.getDrawable(R.drawable.down_arrow))
                } else {
                    exp_grp_indicator.setImageDrawable(_context.resources.getDrawable(R.drawable.right_arrow))
                }
            } else {
                exp_grp_indicator.setImageDrawable(null)
            }
        } else if (advanceSearchModels[groupPosition] is AdvanceSearchParentTag) {
            linearlayout_list_group.setBackgroundColor(_context.resources.getColor(R.color.white))
            lblListHeader.setTextColor(_context.resources.getColor(R.color.black))
            headerTitle = (advanceSearchModels[groupPosition] as AdvanceSearchParentTag).title.orEmpty()
            grp_cb.setVisibility(View.VISIBLE)
            isMatchOrNot = (advanceSearchModels[groupPosition] as AdvanceSearchParentTag).matchedStatus!!

            CRLog.info("MetaData_", " matchedStatus AdvSearchParentTag " + isMatchOrNot)

            if ((advanceSearchModels[groupPosition] as AdvanceSearchParentTag).subTagDetails.size > 0) {
                if (isExpanded) {
                    exp_grp_indicator.setImageDrawable(_context.resources.getDrawable(R.drawable.down_arrow))
                } else {
                    exp_grp_indicator.setImageDrawable(_context.resources.getDrawable(R.drawable.right_arrow))
                }
            } else {
                exp_grp_indicator.setImageDrawable(null)
            }

            // Toggles the parent tag's own id in the shared checkList, using the same
            // add-or-remove rule as the child rows.
            grp_cb.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {

                    CRLog.info("CheckBoxClick_", " groupView")

                    tagid = (advanceSearchModels[groupPosition] as AdvanceSearchParentTag).tagId!!

                    if (checkList.contains(tagid)) {
                        checkList.remove(tagid)
                        notifyDataSetChanged()
                    } else {
                        checkList.add(tagid)
                        notifyDataSetChanged()
                    }
                    filterListener.enableOrDisableButton(checkList)
                }
            })
        } else {
            headerTitle = ""
        }

        lblListHeader.setText(headerTitle)
        // This runs after the listener above is set, so for a disabled parent group it removes the
        // listener and the box cannot toggle.
        if (isMatchOrNot == 0 || isMatchOrNot == 2) {
            grp_cb.setEnabled(false)
            grp_cb.setCheckMarkDrawable(R.drawable.checkbox_normal_disable)

            // A disabled top-level tag keeps black text if it is metadata; otherwise the label is
            // greyed.
            if (isMetadata) {
                lblListHeader.setTextColor(_context.resources.getColor(R.color.black))
            } else {
                lblListHeader.setTextColor(Color.parseColor("#A4A69A"))
            }

            grp_cb.setOnClickListener(null)

        } else {
            lblListHeader.setTextColor(_context.resources.getColor(R.color.black))
            grp_cb.setCheckMarkDrawable(R.drawable.checkbox_normal)
            grp_cb.setEnabled(true)
        }

        // This drawable replaces the one chosen above, so a parent group always shows either
        // checkbox_pressed or checkbox_normal according to checkList membership.
        if (advanceSearchModels[groupPosition] is AdvanceSearchParentTag) {
            tagid = (advanceSearchModels[groupPosition] as AdvanceSearchParentTag).tagId!!
            if (checkList.contains(tagid)) {
                grp_cb.setCheckMarkDrawable(R.drawable.checkbox_pressed)
            } else {
                grp_cb.setCheckMarkDrawable(R.drawable.checkbox_normal)
            }
        }


        return convertView
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * A group's children are selectable only when the group has at least one detail or sub tag.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        if (advanceSearchModels[groupPosition] is AdvanceSearchTag) {
            if ((advanceSearchModels[groupPosition] as AdvanceSearchTag).tagDetails.size > 0) {
                return true
            }
        } else if (advanceSearchModels[groupPosition] is AdvanceSearchParentTag) {
            if ((advanceSearchModels[groupPosition] as AdvanceSearchParentTag).subTagDetails.size > 0) {
                return true
            }
        }
        return false
    }

    /**
     * Implemented by the host, which receives the whole selection after each toggle.
     */
    interface AdvanceSearchListener {
        fun enableOrDisableButton(checkList: ArrayList<String>)
    }

    companion object {
        /**
         * Shared by every adapter instance, including nested ones, so it only holds the id most
         * recently bound or clicked anywhere.
         */
        var tagid: String = ""
    }
}

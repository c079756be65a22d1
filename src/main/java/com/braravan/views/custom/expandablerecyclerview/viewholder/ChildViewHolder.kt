package com.braravan.views.custom.expandablerecyclerview.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds a child row of an expandable list.
 */
open class ChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

package com.braravan.views.custom

import android.content.Context
import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A linear layout manager for short lists that take the height of their rows (inside dialogs and
 * scrolling pages) and whose data is replaced wholesale while they are on screen. If the list
 * changed under a layout pass so that RecyclerView's positions no longer match the adapter, that
 * pass is dropped and logged instead of crashing; the notify that follows the change lays the
 * list out again.
 */
class WrapContentLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    init {
        isAutoMeasureEnabled = true
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e(TAG, "List changed during layout", e)
        }
    }

    // Predictive animations replay the old positions, which is where the mismatch shows up.
    override fun supportsPredictiveItemAnimations(): Boolean = false

    private companion object {
        const val TAG = "WrapContentLLManager"
    }
}

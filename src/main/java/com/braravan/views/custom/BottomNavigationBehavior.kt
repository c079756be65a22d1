package com.braravan.views.custom

import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

/**
 * Slides the bottom bar down out of sight while the content scrolls down, and back up while it
 * scrolls up, following the finger one pixel for one pixel. The host hears when the bar leaves its
 * place and when it is fully back, so a snackbar shown above the bar can go and come with it.
 */
class BottomNavigationBehavior(private val snackBarInterface: SnackBarInterface) :
    CoordinatorLayout.Behavior<View>() {

    interface SnackBarInterface {
        fun hideSnackbar()
        fun showSnackbar()
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        val before = child.translationY
        // Positive dy scrolls the content down the list, which pushes the bar down; it never goes
        // further than its own height, nor above its resting place.
        val after = (before + dy).coerceIn(0f, child.height.toFloat())
        if (after == before) return
        child.translationY = after
        if (before == 0f) {
            snackBarInterface.hideSnackbar()
        } else if (after == 0f) {
            snackBarInterface.showSnackbar()
        }
    }
}

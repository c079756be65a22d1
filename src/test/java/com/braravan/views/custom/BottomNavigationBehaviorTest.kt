/*
 * Checks the behaviour that moves a bottom bar with vertical nested scrolling and calls back to a
 * snackbar listener. A 100-pixel-tall view is used as the bar, and a series of pre-scrolls is
 * passed in. After each one the bar's translationY is read to confirm it stays between 0 and the
 * bar's height. The listener only records its calls, so the final list shows exactly when the bar
 * left the screen and when it came back.
 */
package com.braravan.views.custom

import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BottomNavigationBehaviorTest {

    @Test
    fun barFollowsTheScrollWithinItsHeightAndTellsTheSnackbarWhenItLeavesAndReturns() {
        val calls = ArrayList<String>()
        val behavior = BottomNavigationBehavior(object : BottomNavigationBehavior.SnackBarInterface {
            override fun hideSnackbar() { calls.add("hide") }
            override fun showSnackbar() { calls.add("show") }
        })
        val context = RuntimeEnvironment.getApplication()
        val parent = CoordinatorLayout(context)
        val bar = View(context)
        // Top 900 and bottom 1000 give a height of 100, which is the upper limit for translationY.
        bar.layout(0, 900, 480, 1000)
        // One consumed array is reused for every scroll call.
        val consumed = IntArray(2)
        fun scroll(dy: Int): Float {
            behavior.onNestedPreScroll(parent, bar, bar, 0, dy, consumed, ViewCompat.TYPE_TOUCH)
            return bar.translationY
        }

        assertEquals(true, behavior.onStartNestedScroll(parent, bar, bar, bar, ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH))
        // Horizontal scrolls are not taken up, so the bar only follows vertical scrolling.
        assertEquals(false, behavior.onStartNestedScroll(parent, bar, bar, bar, ViewCompat.SCROLL_AXIS_HORIZONTAL, ViewCompat.TYPE_TOUCH))
        assertEquals(30f, scroll(30))
        // From 30, a further 500 would reach 530, but the value is clamped to the height of 100.
        assertEquals(100f, scroll(500))
        // 100 − 40 = 60.
        assertEquals(60f, scroll(-40))
        assertEquals(0f, scroll(-500))
        // Already at 0, scrolling up further leaves the bar at 0.
        assertEquals(0f, scroll(-10))
        // Exactly one hide and one show are recorded, from reaching 100 and then returning to 0,
        // even though several scrolls landed on each limit.
        assertEquals(listOf("hide", "show"), calls)
    }
}

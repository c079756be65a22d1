/*
 * Checks that a small finger movement on the floating button counts as a click while a long one
 * moves it, by dispatching raw touch events to a button of 100 by 100 in a parent of 500 by 500.
 * The first gesture is a tap. The second is a drag, and its expected positions show that the
 * button follows the finger's offset from the press point and is kept inside the parent.
 */
package com.braravan.views.custom

import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import com.braravan.R

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MovableFloatingActionButtonTest {

    @Test
    fun aTapClicksWhileADragMovesTheButtonWithinItsParentWithoutClicking() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val parent = FrameLayout(context)
        val fab = MovableFloatingActionButton(context)
        // Measuring and laying out the parent gives the button real bounds, and the drag clamp
        // uses those bounds: the button can go right only to 500 - 100 = 400 and up only to 0.
        parent.addView(fab, FrameLayout.LayoutParams(100, 100))
        parent.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        parent.layout(0, 0, 500, 500)
        var clicks = 0
        fab.setOnClickListener { clicks++ }
        val time = SystemClock.uptimeMillis()
        // Every event reuses one timestamp, so no gesture depends on timing.
        fun touch(action: Int, x: Float, y: Float) {
            fab.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }

        touch(MotionEvent.ACTION_DOWN, 50f, 50f)
        // The finger moves only 1 and 2 pixels here, so the gesture must still count as a tap: one
        // click, and the button stays at x 0.
        touch(MotionEvent.ACTION_MOVE, 51f, 52f)
        touch(MotionEvent.ACTION_UP, 51f, 52f)
        assertEquals(1, clicks)
        assertEquals(0f, fab.x)

        touch(MotionEvent.ACTION_DOWN, 50f, 50f)
        // The finger moves 200 right and 100 down from the press at 50,50, and the button moves by
        // exactly that.
        touch(MotionEvent.ACTION_MOVE, 250f, 150f)
        assertEquals(200f, fab.x)
        assertEquals(100f, fab.y)
        // Following the finger would put the button at 850,-350, but it is held at the parent's
        // edges, 400,0, and releasing after a drag adds no click.
        touch(MotionEvent.ACTION_MOVE, 900f, -300f)
        touch(MotionEvent.ACTION_UP, 900f, -300f)
        assertEquals(400f, fab.x)
        assertEquals(0f, fab.y)
        assertEquals(1, clicks)
    }
}

package com.braravan.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import kotlin.random.Random

/**
 * A see-through text laid over a video to mark it with who is watching. Every few seconds while it
 * is shown it jumps to another random spot inside its parent, so a recording of the screen cannot
 * crop it out. It takes no touches: taps go through to the player beneath.
 */
class WatermarkTextview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val hop = Runnable { moveToRandomSpot() }

    init {
        isClickable = false
        isFocusable = false
        // Translucent unless the layout gave it an alpha of its own.
        if (alpha == 1f) alpha = WATERMARK_ALPHA
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleHop()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(hop)
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        scheduleHop()
    }

    private fun scheduleHop() {
        removeCallbacks(hop)
        if (isAttachedToWindow && visibility == View.VISIBLE) postDelayed(hop, HOP_INTERVAL_MS)
    }

    private fun moveToRandomSpot() {
        val parent = parent as? View
        if (parent != null && parent.width > width && parent.height > height) {
            x = Random.nextInt(parent.width - width + 1).toFloat()
            y = Random.nextInt(parent.height - height + 1).toFloat()
        }
        scheduleHop()
    }

    private companion object {
        const val HOP_INTERVAL_MS = 5000L
        const val WATERMARK_ALPHA = 0.4f
    }
}

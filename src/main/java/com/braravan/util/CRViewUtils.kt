package com.braravan.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/**
 * Opens and closes a section by animating its height.
 */
object CRViewUtils {

    /**
     * Roughly 1 ms per dp of height, so short and tall sections move at the same speed.
     */
    private fun duration(view: View, height: Int): Long {
        return (height / view.resources.displayMetrics.density).toLong().coerceAtLeast(1L)
    }

    /**
     * Grows the view from 0 to its wrap-content height and leaves it at WRAP_CONTENT.
     */
    fun expand(view: View?) {
        if (view == null) return
        val parentWidth = (view.parent as? View)?.width ?: 0
        val widthSpec = if (parentWidth > 0)
            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val targetHeight = view.measuredHeight
        // Older versions cancel an animation of a 0-high view, so it starts at 1 px
        view.layoutParams.height = 1
        view.visibility = View.VISIBLE
        animateHeight(view, 1, targetHeight) {
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.requestLayout()
        }
    }

    /**
     * Shrinks the view to 0 and then hides it (GONE), restoring WRAP_CONTENT for the next expand.
     */
    fun collapse(view: View?) {
        if (view == null) return
        animateHeight(view, view.height, 0) {
            view.visibility = View.GONE
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.requestLayout()
        }
    }

    private fun animateHeight(view: View, from: Int, to: Int, onEnd: () -> Unit) {
        val animator = ValueAnimator.ofInt(from, to)
        animator.duration = duration(view, Math.abs(to - from))
        animator.addUpdateListener {
            view.layoutParams.height = it.animatedValue as Int
            view.requestLayout()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onEnd()
            }
        })
        animator.start()
    }
}

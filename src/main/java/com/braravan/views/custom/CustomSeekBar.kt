package com.braravan.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar

/**
 * A seek bar of discrete steps, for rows that lay a label under each step. The bar has no padding
 * at either end, so step i sits at i / max of the bar's width, as the row's label alignment
 * assumes; its thumb may reach half its width past either end, so nothing here clips it.
 */
class CustomSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val seekBar: SeekBar = SeekBar(context)

    init {
        clipChildren = false
        clipToPadding = false
        seekBar.setPadding(0, seekBar.paddingTop, 0, seekBar.paddingBottom)
        addView(seekBar, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Shows step [progress] of 0..[max]. The maximum is set first: the bar clamps progress to the
     * maximum it has at the time, so the other order would lose a step beyond the old maximum.
     */
    fun setProgress(max: Int, progress: Int) {
        seekBar.max = max
        seekBar.progress = progress
    }

    fun setOnSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener?) {
        seekBar.setOnSeekBarChangeListener(listener)
    }
}

package com.braravan.util

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape

/**
 * A filled circle with text (a person's initials) centred in it, for profiles without a photo.
 * The text is white, bold, and sized to half the circle's smaller side.
 */
class TextDrawable private constructor(val text: String, color: Int) : ShapeDrawable(OvalShape()) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = Color.WHITE
        typeface = Typeface.DEFAULT_BOLD
        textAlign = Paint.Align.CENTER
    }

    init {
        paint.color = color
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val area = bounds
        textPaint.textSize = Math.min(area.width(), area.height()) / 2f
        // the baseline sits below the centre by half the glyphs' height
        val baseline = area.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, area.exactCenterX(), baseline, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        super.setAlpha(alpha)
        textPaint.alpha = alpha
    }

    class Builder {
        /**
         * A round drawable of the given colour holding text; null text draws an empty circle.
         */
        fun buildRound(text: String?, color: Int): TextDrawable {
            return TextDrawable(text ?: "", color)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}

/*
 * Draws a speech bubble behind the frame's children: buildPath joins a rounded box and a triangle
 * on the side the arrow direction names into one outline, which onDraw fills and strokes. The box
 * gives up the arrow's height on that side, and applyPadding adds the same room to the layout's
 * padding, so the children stay inside the box. A new direction redoes the padding and the path; a
 * size change redoes only the path.
 */
package com.braravan.views.custom.bubblebackground

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.braravan.R
import com.braravan.views.custom.bubblebackground.ArrowDirection.Side

/**
 * A frame that draws a speech bubble behind its content: a rounded box with a small arrow on one
 * side pointing at what the bubble talks about. The arrow's side gets extra padding, so the
 * content stays inside the box.
 */
class BubbleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The sizes below are in dp, turned into pixels once with the screen density.
     */
    private val density = resources.displayMetrics.density
    private val arrowWidth = 16 * density
    private val arrowHeight = 8 * density
    private val cornerRadius = 8 * density
    // From the start of the side to the arrow's near edge, for arrows that are not centred.
    private val arrowOffset = 16 * density
    private val strokeWidth = density

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.bubble_fill)
    }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@BubbleLayout.strokeWidth
        color = ContextCompat.getColor(context, R.color.bubble_stroke)
    }
    private val path = Path()

    // The padding the layout asked for, before the arrow's room is added.
    private val basePadding = intArrayOf(paddingLeft, paddingTop, paddingRight, paddingBottom)
    private var arrowDirection = ArrowDirection.BOTTOM

    init {
        // A frame skips onDraw unless told it draws, so without this the bubble would never show.
        setWillNotDraw(false)
        applyPadding()
    }

    /**
     * The path is rebuilt here too, because onSizeChanged only runs when the size changes, and new
     * padding need not change it.
     */
    fun setArrowDirection(arrowDirection: ArrowDirection) {
        this.arrowDirection = arrowDirection
        applyPadding()
        buildPath(width, height)
        invalidate()
    }

    private fun applyPadding() {
        // Rounded up so the padding is never less than the arrow: at density 1.33 the arrow is
        // 10.64 px high and the room is 11.
        val room = Math.ceil(arrowHeight.toDouble()).toInt()
        val side = arrowDirection.side
        setPadding(
            basePadding[0] + if (side == Side.LEFT) room else 0,
            basePadding[1] + if (side == Side.TOP) room else 0,
            basePadding[2] + if (side == Side.RIGHT) room else 0,
            basePadding[3] + if (side == Side.BOTTOM) room else 0
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        buildPath(w, h)
    }

    private fun buildPath(w: Int, h: Int) {
        path.reset()
        // Before the first layout there is no size, so the path stays empty and nothing is drawn.
        if (w == 0 || h == 0) return
        // The stroke is centred on the path, so without this inset half its width would fall
        // outside the view.
        val inset = strokeWidth / 2
        val side = arrowDirection.side
        val box = RectF(
            inset + if (side == Side.LEFT) arrowHeight else 0f,
            inset + if (side == Side.TOP) arrowHeight else 0f,
            w - inset - if (side == Side.RIGHT) arrowHeight else 0f,
            h - inset - if (side == Side.BOTTOM) arrowHeight else 0f
        )
        path.addRoundRect(box, cornerRadius, cornerRadius, Path.Direction.CW)

        // The arrow's base lies along the box's edge; its length runs along that edge.
        val horizontal = side == Side.TOP || side == Side.BOTTOM
        val edgeLength = if (horizontal) box.width() else box.height()
        // At density 1 with a bottom arrow and a width of 200, the box is 199 wide: a centred
        // arrow starts at 91.5, and a side one at 16, or nearer the start when the edge is too
        // short to fit it there.
        val start = if (arrowDirection.centred) (edgeLength - arrowWidth) / 2
            else arrowOffset.coerceAtMost(edgeLength - arrowWidth)
        val arrow = Path()
        when (side) {
            Side.TOP -> {
                arrow.moveTo(box.left + start, box.top)
                arrow.lineTo(box.left + start + arrowWidth / 2, box.top - arrowHeight)
                arrow.lineTo(box.left + start + arrowWidth, box.top)
            }
            Side.BOTTOM -> {
                arrow.moveTo(box.left + start, box.bottom)
                arrow.lineTo(box.left + start + arrowWidth / 2, box.bottom + arrowHeight)
                arrow.lineTo(box.left + start + arrowWidth, box.bottom)
            }
            Side.LEFT -> {
                arrow.moveTo(box.left, box.top + start)
                arrow.lineTo(box.left - arrowHeight, box.top + start + arrowWidth / 2)
                arrow.lineTo(box.left, box.top + start + arrowWidth)
            }
            Side.RIGHT -> {
                arrow.moveTo(box.right, box.top + start)
                arrow.lineTo(box.right + arrowHeight, box.top + start + arrowWidth / 2)
                arrow.lineTo(box.right, box.top + start + arrowWidth)
            }
        }
        arrow.close()
        // A single merged shape, so the stroke goes round the whole bubble with no line across the
        // arrow's base.
        path.op(arrow, Path.Op.UNION)
    }

    override fun onDraw(canvas: Canvas) {
        // Fill first so the outline is drawn over it; the children are drawn after onDraw, above
        // both.
        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)
        super.onDraw(canvas)
    }
}

package com.braravan.views.custom.bubblebackground

/**
 * Where a [BubbleLayout]'s arrow sticks out: the side it points from, and whether it sits in the
 * middle of that side or near its start (its left or top end).
 */
enum class ArrowDirection(internal val side: Side, internal val centred: Boolean) {
    LEFT(Side.LEFT, false),
    LEFT_CENTER(Side.LEFT, true),
    RIGHT(Side.RIGHT, false),
    RIGHT_CENTER(Side.RIGHT, true),
    TOP(Side.TOP, false),
    TOP_CENTER(Side.TOP, true),
    BOTTOM(Side.BOTTOM, false),
    BOTTOM_CENTER(Side.BOTTOM, true);

    internal enum class Side { LEFT, RIGHT, TOP, BOTTOM }
}

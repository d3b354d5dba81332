// Stand-ins for the bank SDK's tooltip placement (missing from this checkout; positioning.* to
// TooltipPopupBubble): where a bubble goes above or below its anchor, aligned to the anchor's start,
// centre or end and kept on the screen, and where its arrow goes so that it points at the anchor's
// centre. The arrow art points up; above the anchor it is turned over and put at the bubble's bottom.
package com.yandex.bank.widgets.tooltip

import android.graphics.Point
import android.view.Gravity
import android.view.View

abstract class PositionHelper(protected val anchor: View, protected val contentView: View) {

    protected abstract fun top(anchorTop: Int): Int

    abstract fun arrowRotation(): Float

    abstract fun arrowGravity(): Int

    /** The bubble's top-left corner on the screen. */
    fun calculatePosition(gravity: TooltipPopupBubble.PreferredGravity): Point {
        val anchorPosition = BubbleGeometry.locationOf(anchor)
        val width = contentView.measuredWidth
        val x = when (gravity) {
            TooltipPopupBubble.PreferredGravity.START -> anchorPosition.x
            TooltipPopupBubble.PreferredGravity.CENTER -> anchorPosition.x + (anchor.width - width) / 2
            TooltipPopupBubble.PreferredGravity.END -> anchorPosition.x + anchor.width - width
        }
        val screenWidth = anchor.rootView.width
        return Point(x.coerceIn(0, (screenWidth - width).coerceAtLeast(0)), top(anchorPosition.y))
    }

    /** The arrow's offset in the bubble that puts it under (or over) the anchor's centre. */
    fun arrowOffset(position: Point, arrowWidth: Int, gravity: TooltipPopupBubble.PreferredGravity): Int {
        val anchorCenter = BubbleGeometry.locationOf(anchor).x + anchor.width / 2
        val offset = anchorCenter - position.x - arrowWidth / 2
        return offset.coerceIn(0, (contentView.measuredWidth - arrowWidth).coerceAtLeast(0))
    }
}

class AbovePositionHelper(anchor: View, contentView: View) : PositionHelper(anchor, contentView) {

    override fun top(anchorTop: Int): Int = anchorTop - contentView.measuredHeight

    override fun arrowRotation(): Float = 180f

    override fun arrowGravity(): Int = Gravity.BOTTOM or Gravity.START
}

class BelowPositionHelper(anchor: View, contentView: View) : PositionHelper(anchor, contentView) {

    override fun top(anchorTop: Int): Int = anchorTop + anchor.height

    override fun arrowRotation(): Float = 0f

    override fun arrowGravity(): Int = Gravity.TOP or Gravity.START
}

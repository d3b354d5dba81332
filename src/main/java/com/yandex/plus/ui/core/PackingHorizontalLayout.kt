/*
 * Places its visible children in a single row, top-aligned, one after another from the start edge
 * and respecting margins and layout direction. Measuring is left to FrameLayout. When the
 * children's total width, margins included, exceeds the width inside the padding, each gap becomes
 * negative by the same amount, so the children overlap evenly and the last one ends at the far
 * edge. When they fit, they stay packed at the start with no extra spacing.
 */
package com.yandex.plus.ui.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.children
import androidx.core.view.marginEnd
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import androidx.core.view.marginStart
import androidx.core.view.marginTop

import kotlin.math.floor

/**
 * A linear layout that has two behaviors:
 * 1. horizontal, if the content fits in parent
 * 2. packed, if the content is too wide for parent
 */
public class PackingHorizontalLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val visibleChildren = children.filter { it.visibility != View.GONE }.toList()
        val measuredWidthsSum = visibleChildren.sumOf { it.measuredWidth + it.marginStart + it.marginEnd }
        val extraSpacePx = width - paddingStart - paddingEnd - measuredWidthsSum
        // Three children of 120 in a width of 300 leave -60, giving a step of -30, so they sit at
        // 0, 90 and 180. With a single child nothing can overlap, so the gap stays 0.
        val freeSpaceBetweenChildrenPx = if (visibleChildren.size > 1 && extraSpacePx < 0) {
            // floor rounds toward the larger overlap, so -61 / 2 becomes -31 and the row never
            // runs past the far edge.
            floor(extraSpacePx / (visibleChildren.size - 1).toFloat())
        } else {
            0F
        }.toInt()
        var previousChild: View? = null
        for (child in visibleChildren) {
            // In right-to-left layouts the first child is placed against the right padding, and
            // each later child is placed to the left of the one before it.
            val start: Int = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                if (previousChild == null) {
                    width - paddingRight - child.marginRight - child.measuredWidth
                } else {
                    previousChild.left - previousChild.marginLeft - child.marginRight - child.measuredWidth -
                        freeSpaceBetweenChildrenPx
                }
            } else {
                if (previousChild == null) {
                    paddingLeft + child.marginLeft
                } else {
                    previousChild.right + previousChild.marginRight + child.marginLeft +
                        freeSpaceBetweenChildrenPx
                }
            }
            val end: Int = start + child.measuredWidth
            // Every child is aligned to the top padding plus its own top margin; no gravity is
            // applied.
            val startTop = paddingTop + child.marginTop
            val endBottom = startTop + child.measuredHeight
            child.layout(start, startTop, end, endBottom)
            previousChild = child
        }
    }
}

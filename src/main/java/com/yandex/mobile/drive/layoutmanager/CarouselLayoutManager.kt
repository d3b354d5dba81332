/*
 * Lays out a horizontal carousel: items scrolled past sit at full size on the left, and the rest
 * form a stack on the right, each shrunk by scaleDecay per step and stepped by peekSpacing. A
 * single scrollOffset drives it. scrollHorizontallyBy and onLayoutChildren clamp that offset, and
 * then layoutItems rebuilds every child from scratch. onLayoutChildren sets itemWidth and
 * layoutHeight, which all the position math needs, so it has to run before any scroll. Smooth
 * scrolls take their distance from computeScrollVectorForPosition.
 */
package com.yandex.mobile.drive.layoutmanager

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.carousel.adapter.OfferListAdapter
import app.offers.brief.OfferCardView
import app.offers.snap.TopScale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

class CarouselLayoutManager(
    private val context: Context,
    private val itemRatio: Float,
    private val scaleDecay: Float,
    private val startOffset: Int,
    private val maxOffset: Int,
    private val itemSpacing: Int,
    private val peekSpacing: Int
) : RecyclerView.LayoutManager(), RecyclerView.SmoothScroller.ScrollVectorProvider {

    /**
     * Current scrolled offset. [startOffset] is no scrolled/default value.
     * As scrolled current value will be negative.
     */
    private var scrollOffset: Int = startOffset

    /**
     * Width of item view
     */
    private var itemWidth: Int = 0

    /**
     * Height of layout
     */
    private var layoutHeight: Int = 0

    /**
     * Listener for scale change
     */
    private var scaleListener: OnItemScaleListener? = null

    /**
     * 0 at rest, negative after scrolling forward, and positive up to maxOffset - startOffset when
     * pulled back.
     */
    val scrollDistance: Int
        get() {
            return scrollOffset - startOffset
        }

    /**
     * Scrolled distance measured in item widths, positive when scrolled forward
     */
    val scrollFraction: Float
        get() {
            // Example: scrollDistance -450 with itemWidth 300 gives 1.5, and the result is 0
            // before the first layout.
            return if (itemWidth == 0) {
                0f
            } else {
                scrollDistance * -1f / itemWidth
            }
        }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val itemCount = itemCount
        if (hasNoItems(itemCount)) {
            return 0
        }

        // A running smooth scroller's target caps the offset at that item's rest offset, so the
        // scroll stops there. Example: itemWidth 300, startOffset 0 and target 2 cap the offset at
        // -600.
        val targetPosition = state.targetScrollPosition
        val dragDelta = -dx
        val unclampedOffset = scrollOffset + dragDelta

        scrollOffset = clampScrollOffset(unclampedOffset, itemCount)

        if (targetPosition != RecyclerView.NO_POSITION) {
            val minOffset = -itemWidth * targetPosition + startOffset
            scrollOffset = max(scrollOffset, minOffset)
        }

        layoutItems(recycler, itemCount)

        // unclampedOffset already includes dragDelta, so this is the negated change of
        // scrollOffset in this call, signed like dx. Example: old 0, dx 50, clamp at -30 returns 30.
        return -(scrollOffset - unclampedOffset + dragDelta)
    }

    /**
     * Returns the remaining pixel distance, where positive means forward. Example: itemWidth 300,
     * target 2 and scrollDistance -300 give x 300.
     */
    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        val scrollPosition = itemWidth * targetPosition
        return PointF((scrollPosition + scrollDistance).toFloat(), 0f)
    }

    /**
     * This is the place where all items are laid out.
     */
    fun layoutItems(recycler: RecyclerView.Recycler, itemCount: Int) {
        // Here will temporary stored all laid out items and its params
        val mLayoutOrder = mutableListOf<TopScale>()

        val currentPosition: Int = scrollDistance

        // For a currentPosition of 0 or below, leftItemsCount below equals floor(-currentPosition
        // / itemWidth) + 1. That is 1 at rest and 2 at -450 with width 300, while a positive
        // currentPosition below itemWidth gives 0.
        val firstItemPosition = itemWidth
        // Left also contain on item (current dragging) for which we change scale on this step
        val leftItemsCount = min(itemCount, max(0, -(currentPosition - firstItemPosition) / firstItemPosition))

        // full displayed visible parts of each element on screen
        val dragOffset = currentPosition % firstItemPosition
        // Kotlin's % keeps the dividend's sign, so dragOffset is negative when scrolled forward
        // and this factor rises above 1. Example: scaleDecay 0.8, dragOffset -150 and itemWidth
        // 300 give 1.1.
        val firstVisibleElementXScale = 1f - (1f - scaleDecay) * (dragOffset * 1f / itemWidth)

        //if something goes to left then all other drawing logic shifts
        val correction = if (leftItemsCount == 0) 0 else 1

        // Every item gets one entry: these stack entries plus the leftItemsCount entries of the
        // second loop always total itemCount, and i starts at 1 once the front item is on the
        // left.
        val elementsOnScreen = itemCount - leftItemsCount + correction
        for (i in correction until elementsOnScreen) {

            val leftElementWidth = (itemWidth * scaleDecay.pow(i - 1)).toInt()
            val elementWidth = (firstVisibleElementXScale * scaleDecay.pow(i) * itemWidth).toInt()

            // Right edge of the element: spacing shift on screen
            var rightEdge = (startOffset + itemWidth + peekSpacing).toFloat()
            rightEdge += (i - 1) * peekSpacing
            // To it we add current shift of whole carousel
            rightEdge += peekSpacing * dragOffset * 1f / itemWidth

            val elementRight = rightEdge.toInt()
            // The element widens from elementWidth toward leftElementWidth as the drag proceeds.
            // Example: itemWidth 300, scaleDecay 0.8, dragOffset -150 and i 1 give 264 plus (300 -
            // 264) * 0.5, so the element spans 282 px.
            val elementLeft = elementRight - (elementWidth + -((leftElementWidth - elementWidth) * dragOffset * 1f / itemWidth).toInt())

            // With the pivot at the left edge, scaling the itemWidth-wide view by this factor puts
            // its right edge at elementRight, so 282 px gives 0.94.
            val scaleXY = (elementRight - elementLeft) * 1f / itemWidth

            // Inserting at 0 leaves the farthest, smallest element first, so it gets the last
            // adapter position and is added, and drawn, beneath the nearer ones.
            mLayoutOrder.add(
                0,
                TopScale(elementLeft, scaleXY)
            )
        }

        val remainder = currentPosition % firstItemPosition
        // Left items keep scale 1. The front card slides by remainder, and the others sit i item
        // widths plus a single itemSpacing further left, taking adapter positions leftItemsCount -
        // 1 down to 0.
        for (i in 0 until leftItemsCount) {
            val margin = if (i > 0) itemSpacing else 0
            val elementLeft = startOffset + remainder - itemWidth * i - margin
            mLayoutOrder.add(TopScale(elementLeft, 1f))
        }

        val layoutOrderSize = mLayoutOrder.size

        val centerPosition = itemCount - 1

        //remove any views that are outside the range - should only be at the start
        var i = centerPosition
        // Walks from the highest child index down, so a removal only shifts children already
        // visited, and null indices are skipped.
        while (i >= 0) {
            val view = getChildAt(i)
            if (view == null) {
                i--
                continue
            }
            val pos = centerPosition - getPosition(view)
            if (pos > centerPosition || pos < 0) {
                removeAndRecycleView(view, recycler)
            }
            i--
        }

        // Detach the rest, then add and lay out every visible item again
        detachAndScrapAttachedViews(recycler)

        // Entry j goes to adapter position centerPosition - j. Later addView calls draw on top, so
        // the left cards cover the stack.
        for (j in 0 until layoutOrderSize) {
            val position = centerPosition - (0 + j)
            val view: View = recycler.getViewForPosition(position)
            val layoutOrder = mLayoutOrder[j]

            addView(view)

            val decoratedLeft = layoutOrder.top
            val decoratedTop = paddingTop

            val params: RecyclerView.LayoutParams =
                view.layoutParams as RecyclerView.LayoutParams

            val widthSpec = View.MeasureSpec.makeMeasureSpec(
                itemWidth - params.leftMargin - params.rightMargin,
                View.MeasureSpec.EXACTLY
            )
            val heightSpec = View.MeasureSpec.makeMeasureSpec(
                layoutHeight - params.topMargin - params.bottomMargin,
                View.MeasureSpec.EXACTLY
            )

            view.measure(widthSpec, heightSpec)

            layoutDecorated(
                view,
                decoratedLeft,
                decoratedTop,
                decoratedLeft + itemWidth,
                decoratedTop + layoutHeight
            )

            view.pivotX = 0f
            view.pivotY = layoutHeight / 2f

            view.scaleX = layoutOrder.scaleXY
            view.scaleY = layoutOrder.scaleXY

            // A listener that is set must be an OfferListAdapter, or the cast throws. Example for
            // the alpha: scale 0.95 gives 0.5, and 0.9 or less gives 0.
            scaleListener?.let { scaleListener ->
                scaleListener as OfferListAdapter
                (view as? OfferCardView)?.let {
                    // Content fades in while the scale grows from 0.9 to 1
                    it.applyContentAlpha(max((layoutOrder.scaleXY - 0.9f) / (1f - 0.9f), 0f))
                    it.scaleReversedName(layoutOrder.scaleXY)
                }
            }
        }
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView, state: RecyclerView.State,
        position: Int
    ) {
        val itemCount = itemCount

        if (hasNoItems(itemCount)) {
            scrollOffset = startOffset
            return
        }

        val newScrollOffset = computeScrollVectorForPosition(position)!!.x.toInt()
        recyclerView.smoothScrollBy(newScrollOffset, 0)
    }

    fun setScaleListener(scaleListener: OnItemScaleListener?) {
        this.scaleListener = scaleListener
    }

    override fun canScrollHorizontally(): Boolean {
        return true
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Pre-layout passes are skipped. itemRatio is height over width, so height 600 with no padding
     * and ratio 1.5 gives itemWidth 400. The offset is re-clamped because its lower bound depends
     * on itemWidth.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        val itemCount = itemCount

        if (hasNoItems(itemCount)) {
            return
        }

        if (state.itemCount == 0 || state.isPreLayout) {
            return
        }

        layoutHeight = height - paddingTop - paddingBottom

        itemWidth = (layoutHeight / itemRatio).toInt()

        scrollOffset = clampScrollOffset(scrollOffset, itemCount)

        layoutItems(recycler, itemCount)
    }

    /**
     * The lower bound brings the last item to the front, counting itemWidth plus itemSpacing per
     * item. Example: 5 items, width 300 and spacing 20 give -1280.
     */
    fun clampScrollOffset(offset: Int, itemCount: Int): Int {
        val scrollOffset = min(maxOffset, offset)
        return max(scrollOffset, -(itemCount - 1) * itemWidth - (itemCount - 1) * itemSpacing)
    }

    /**
     * This animates rather than jumps. With findViewByPosition returning null the scroller never
     * finds the target view, so it keeps moving along computeScrollVectorForPosition while
     * scrollHorizontallyBy caps the offset at the target.
     */
    override fun scrollToPosition(position: Int) {
        val itemCount = itemCount

        if (hasNoItems(itemCount)) {
            scrollOffset = startOffset
            return
        }

        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun findViewByPosition(position: Int): View? {
                return null
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                val defaultSpeed = super.calculateSpeedPerPixel(displayMetrics)
                // The base value is milliseconds per pixel, so dividing by 10 scrolls ten times
                // faster.
                val customSpeed = defaultSpeed / 10
                return customSpeed
            }
        }
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    private fun hasNoItems(itemCount: Int): Boolean {
        return itemCount <= 0
    }

    interface OnItemScaleListener
}

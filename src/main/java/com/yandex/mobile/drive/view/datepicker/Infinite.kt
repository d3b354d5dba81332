/*
 * A vertical wheel picker that draws its items in a column that repeats without end and always
 * comes to rest on one row. The scroll position is held in offset, in pixels. Dragging changes
 * offset directly. A release with velocity starts an OverScroller fling, and flingRunnable copies
 * that fling into offset. snapTo then eases offset onto a row boundary with a ValueAnimator and
 * reports the wrapped position through onChanged. snapTo runs after each zero-velocity release,
 * cancel and finished fling, and whenever items, or index with items non-empty, is assigned.
 * onDraw turns offset plus centerShift, which onMeasure sets, into the rows that fit in the view's
 * height.
 */
package com.yandex.mobile.drive.view.datepicker

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.OverScroller
import app.Dimens
import com.yandex.mobile.drive.R
import d.i.a.b.e.r.f
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min

class Infinite(
        context: Context,
        set: AttributeSet? = null
): View(context, set) {

    /**
     * enabled only changes the drawing alpha and which rows snapTo may stop on. Nothing redraws
     * when it is changed in place.
     */
    data class Item(val value: String, var enabled: Boolean)

    /**
     * Setting index jumps offset straight to that row with no animation. snapTo then leaves it
     * there unless the row is disabled, and calls onChanged. The assignment is dropped while items
     * is empty, and later scrolling does not update the stored value.
     */
    var index = 0
        set(value) {
            if (items.isNotEmpty()) {
                field = value
                offset = f.a(value, items.size) * -rowHeight
                snapTo(0f)
            }
        }

    /**
     * Row i is drawn at y = i * rowHeight + offset + centerShift, so an offset of -k * rowHeight
     * centres row k. The value is unbounded both ways, and each assignment redraws.
     */
    var offset = 0
        set(value) {
            field = value
            invalidate()
        }

    private val paint = TextPaint().apply {
        f.a(this, context, R.font.yandex_sans_regular)
        style = Paint.Style.FILL_AND_STROKE
        isAntiAlias = true
        color = Color.parseColor("#333333")
        isLinearText = true
        textSize = Dimens.dpToPx(23)
    }
    private val rowHeight = context.resources.getDimension(R.dimen.picker_row_height).toInt()

    var onChanged: (Int) -> Unit = {}
    /**
     * Replacing items redraws and re-snaps from the current offset, so onChanged fires for
     * whatever row is now at the centre.
     */
    var items = emptyArray<Item>()
        set(value) {
            field = value
            invalidate()
            snapTo(0f)
        }

    private var lastTouchY = 0f
    /**
     * Read on ACTION_UP to tell a tap, which is DOWN followed directly by UP, from a drag.
     */
    private var lastAction: Int? = null
    private val scroller = OverScroller(context)
    private val velocityTracker = VelocityTracker.obtain()

    /**
     * Half of the height left after one row, so that at offset 0 row 0 sits vertically centred.
     */
    private var centerShift = 0f
    private var animator: ValueAnimator? = null

    /**
     * While the scroller is still flinging, this copies its y into offset and re-posts itself for
     * the next turn of the message queue. Once the fling ends, it snaps to a row.
     */
    private val flingRunnable = object: Runnable {
        override fun run() {
            if (scroller.computeScrollOffset()) {
                offset = scroller.currY
                post(this)
            } else {
                snapTo(0f)
            }
        }
    }

    // Animates to the nearest enabled row and reports its index
    fun snapTo(velocityY: Float) {
        if (items.isEmpty()) return
        // Picks the row nearest the centre after shifting by velocityY pixels. With rowHeight 100
        // and offset -240, 2.4 + 0.5 = 2.9 floors to 2, while offset -250 gives 3. A velocityY of
        // -rowHeight lowers the result by one.
        var index = floor((velocityY - offset) / rowHeight + 0.5f).toInt()
        // Searches outward from the nearest row, checking the later neighbour before the earlier
        // one at each distance, so ties go to the later row. If no row is enabled, the nearest
        // index is kept.
        if (!items[f.a(index, items.size)].enabled && items.size > 1) {
            for (step in 1 until items.size) {
                val indexStepped = index + step
                if (items[f.a(indexStepped, items.size)].enabled) {
                    index = indexStepped
                    break
                }
                val indexSteppedOther = index - step
                if (items[f.a(indexSteppedOther, items.size)].enabled) {
                    index = indexSteppedOther
                    break
                }
            }
        }
        // The target uses the unwrapped index, so the wheel keeps travelling from where it is
        // instead of jumping back into the first cycle.
        val target = - rowHeight * index
        // A running snap is cancelled first so that two animators never both write to offset.
        animator?.cancel()
        if (offset != target) {
            ValueAnimator.ofInt(offset, target).apply {
                // The duration grows with distance and is capped at 600 ms from one row up: half a
                // row takes 300 ms, and three rows still take 600 ms.
                duration = (min(abs((target - offset).toFloat() / rowHeight.toFloat()), 1f) * 600f).toLong()
                addUpdateListener { animator -> offset = animator.animatedValue as Int }
            }.also {
                it.start()
                animator = it
            }
        }

        // Reported as soon as the target is chosen, before the animation ends, and even when
        // offset was already on the target.
        onChanged(
                f.a(
                        index,
                        items.size))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val itemsCount = items.size
        val offsetFloat = offset + centerShift
        // The extra row covers the partial rows at the top and bottom: a height of 300 with
        // rowHeight 100 draws 4 rows.
        val visibleRows = ceil(height.toDouble() / rowHeight).toInt() + 1

        if (visibleRows > 0 && itemsCount > 0) {
            // The first row whose top edge is at or above y = 0.
            val startIndex = floor(-offsetFloat / rowHeight).toInt()
            val endIndex = startIndex + visibleRows

            for (index in startIndex until endIndex) {
                val y = index * rowHeight + offsetFloat
                val item = items[f.a(index, itemsCount)]

                // Disabled rows are drawn at about a quarter of full opacity.
                paint.alpha = if (item.enabled) 255 else 63
                paint.getTextBounds(item.value, 0, item.value.length,  textBounds)
                // Centres the text in its row using its measured ink bounds.
                canvas.drawText(
                        item.value,
                        width/ 2f - textBounds.exactCenterX(),
                        y + rowHeight / 2f - textBounds.exactCenterY(),
                        paint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        centerShift = (measuredHeight - rowHeight) / 2f
        invalidate()
    }

    private val textBounds = Rect()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        velocityTracker.addMovement(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastAction = event.action
                lastTouchY = event.y
                removeCallbacks(flingRunnable)
                scroller.abortAnimation()
                animator?.cancel()
                animator = null

            }
            MotionEvent.ACTION_MOVE -> {
                lastAction = event.action
                // Only the whole-pixel part of the move is applied, and lastTouchY advances by the
                // same amount. Fractional movement therefore carries into the next event instead
                // of being lost.
                offset += (event.y - lastTouchY).toInt()
                lastTouchY += (event.y - lastTouchY).toInt()
                // Stops an ancestor from taking over the gesture while the wheel is dragged.
                parent?.requestDisallowInterceptTouchEvent(true)

            }
            MotionEvent.ACTION_UP -> {
                // Velocity is in pixels per second. The tracker is cleared so the next gesture
                // starts with no history.
                velocityTracker.computeCurrentVelocity(1000)
                val velocityY = velocityTracker.yVelocity.toInt()
                velocityTracker.clear()
                if (velocityY != 0) {
                    // The bounds are as wide as an Int allows because the wheel has no ends.
                    // flingRunnable then drives offset from the scroller.
                    scroller.fling(
                            /* startX = */ 0,
                            /* startY = */ offset,
                            /* velocityX = */ 0,
                            /* velocityY = */ velocityY,
                            /* minX = */ -Int.MAX_VALUE,
                            /* maxX = */ Int.MAX_VALUE,
                            /* minY = */ -Int.MAX_VALUE,
                            /* maxY = */ Int.MAX_VALUE)
                    post(flingRunnable)
                } else {
                    // A tap in the upper half moves one row back and a tap in the lower half one
                    // row forward, using the shift that snapTo adds before rounding.
                    if (lastAction != MotionEvent.ACTION_DOWN) {
                        snapTo(0f)
                    } else {
                        snapTo(if (event.y < measuredHeight / 2f) -rowHeight.toFloat() else rowHeight.toFloat())
                    }
                }
                lastAction = event.action
                parent?.requestDisallowInterceptTouchEvent(false)
            }
            else -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                // CANCEL also lands here, which releases the parent and snaps to a row.
                if (event.action == MotionEvent.ACTION_CANCEL) {
                    velocityTracker.clear()
                    snapTo(0f)
                }
                return super.onTouchEvent(event)
            }
        }
        return true
    }
}

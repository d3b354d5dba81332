/*
 * A RecyclerView that, once its config is enabled, stops intercepting move gestures whose angle
 * does not match an axis its layout manager can scroll, so an enclosing view can handle them. It
 * also routes a touch that lands during scrolling through an ACTION_UP copy.
 */
package com.yandex.bank.widgets.common.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.atan

class OrientationAwareRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Kept current by the scroll listener added in init and read on ACTION_DOWN.
     */
    private var isScrolling = false

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                isScrolling = newState != SCROLL_STATE_IDLE
            }
        })
    }

    private var downX = 0f
    private var downY = 0f
    var config = Config()

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (!config.isEnabled) return super.onInterceptTouchEvent(e)
        val layoutManager = layoutManager ?: return super.onInterceptTouchEvent(e)
        when (e?.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val curX = e.x
                val curY = e.y
                val dx = abs(curX - downX)
                val dy = abs(curY - downY)
                // The angle is in degrees from the horizontal. For dx=10 and dy=30, atan(3) gives
                // about 71.6, which is above the default 45. A purely vertical move (dx=0) gives
                // 90. No movement at all gives NaN, which fails both comparisons and falls through
                // to super.
                val angle = atan(dy / dx) / Math.PI * 180
                if ((config.scrollAngle ?: DEFAULT_SCROLL_ANGLE) < angle && !layoutManager.canScrollVertically()) {
                    return false
                }

                if ((config.scrollAngle ?: DEFAULT_SCROLL_ANGLE) > angle && !layoutManager.canScrollHorizontally()) {
                    return false
                }
            }

            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y

                // Handle case where scrolling was stopped
                if (isScrolling) {
                    // While the list is scrolling, super sees a copy of the down recast as
                    // ACTION_UP instead of the down itself. The copy is recycled after use.
                    val cancelEvent = MotionEvent.obtain(e)
                    cancelEvent.action = MotionEvent.ACTION_UP
                    val intercepted = super.onInterceptTouchEvent(cancelEvent)
                    cancelEvent.recycle()
                    return intercepted
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    /**
     * Disabled by default, so the view intercepts exactly as RecyclerView does until a config is
     * assigned. A null scrollAngle uses DEFAULT_SCROLL_ANGLE.
     */
    data class Config(
        val isEnabled: Boolean = false,
        val scrollAngle: Int? = null
    )

    companion object {
        private const val DEFAULT_SCROLL_ANGLE = 45
    }

}

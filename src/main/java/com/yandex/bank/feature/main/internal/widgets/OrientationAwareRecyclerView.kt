package com.yandex.bank.feature.main.internal.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.atan

/**
 * RecyclerView that, when enabled by [config], does not intercept move events whose angle
 * points in a direction its layout manager cannot scroll in.
 * The angle threshold is [Config.scrollAngle] (45 degrees by default).
 */
internal class OrientationAwareRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var startX: Float = 0.0f
    private var startY: Float = 0.0f
    private var scrolling = false

    var config: Config = Config()

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Dragging and settling both count as scrolling.
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        })
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (!config.isEnabled) return super.onInterceptTouchEvent(e)

        val layoutManager = this.layoutManager
            ?: return super.onInterceptTouchEvent(e)

        when (e?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Later moves measure their angle from this start point.
                startX = e.x
                startY = e.y

                // While a scroll is running, the down event is passed on as an ACTION_UP copy.
                if (scrolling) {
                    return super.onInterceptTouchEvent(
                        MotionEvent.obtain(e).also { it.action = MotionEvent.ACTION_UP }
                    )
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val xDistance = abs(e.x - startX)
                val yDistance = abs(e.y - startY)
                // Angle of the move from horizontal, in degrees from 0 to 90. For example, dx=10
                // and dy=10 gives 45, which passes neither check below. A purely vertical move
                // (dx=0) gives 90. No movement gives NaN, which fails both checks.
                val scrollTheta = atan((yDistance / xDistance).toDouble()).toFloat() / Math.PI * 180
                val targetScrollTheta = this.config.scrollAngle ?: 45

                val permittedScrollThetaBottom: Boolean = scrollTheta > targetScrollTheta
                if (permittedScrollThetaBottom && !layoutManager.canScrollVertically()) {
                    // Returning false leaves this move with the child views instead of
                    // intercepting it.
                    return false
                }

                val permittedScrollThetaTop: Boolean = scrollTheta < targetScrollTheta
                if (permittedScrollThetaTop && !layoutManager.canScrollHorizontally()) {
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    companion object

    data class Config(
        val isEnabled: Boolean = false,
        val scrollAngle: Int? = null,
    )
}

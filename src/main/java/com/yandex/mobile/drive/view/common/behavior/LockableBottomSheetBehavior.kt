/*
 * Lets a bottom sheet's dragging be switched off at runtime with one flag. Each touch and
 * nested-scroll callback checks swipeEnabled on every event. When the flag is set, the event goes
 * to BottomSheetBehavior; when it is clear, the event is reported as unhandled. A change to the
 * flag takes effect from the next event. If the flag is cleared during a scroll, the superclass
 * never sees the stop for that scroll.
 */
package com.yandex.mobile.drive.view.common.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

class LockableBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    // When false, touch and nested scroll events are ignored, so the sheet cannot be dragged.
    @JvmField
    var swipeEnabled = true

    constructor() : super()

    /**
     * CoordinatorLayout uses this constructor through reflection when the behavior is named in
     * layout XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = if (swipeEnabled) {
        super.onStartNestedScroll(
            coordinatorLayout,
            child,
            directTargetChild,
            target,
            axes,
            type
        )
    } else {
        // Declining here means CoordinatorLayout does not route this scroll's pre-scroll and fling
        // callbacks to this behavior.
        false
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        type: Int
    ) {
        if (swipeEnabled) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type)
        }
    }

    override fun onTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean = if (swipeEnabled) {
        super.onTouchEvent(parent, child, event)
    } else {
        // Returning false leaves the touch unconsumed, so the sheet stays where it is.
        false
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        if (swipeEnabled) {
            super.onInterceptTouchEvent(parent, child, event)
        } else {
            // Not intercepting lets the sheet's own child views receive the gesture.
            false
        }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean = if (swipeEnabled) {
        super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
    } else {
        // Returning false lets the scrolling child handle the fling itself.
        false
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // Skipping the superclass leaves consumed untouched, so the scrolling child keeps the
        // whole dy.
        if (swipeEnabled) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }
}

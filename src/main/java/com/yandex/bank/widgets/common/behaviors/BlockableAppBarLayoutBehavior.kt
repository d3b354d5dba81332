/*
 * An AppBarLayout behavior with a blocked flag that, while set, stops touches and nested scrolls
 * from dragging, collapsing or expanding the app bar.
 */
package com.yandex.bank.widgets.common.behaviors

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class BlockableAppBarLayoutBehavior(context: Context, attrs: AttributeSet) :
    AppBarLayout.Behavior(context, attrs) {
    /**
     * Both overrides call AppBarLayout.Behavior only while this is false. While true they return
     * false without calling super.
     */
    var blocked: Boolean = false

    /**
     * While blocked, the touch is not intercepted and goes on to the child views.
     */
    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        ev: MotionEvent
    ) = !blocked && super.onInterceptTouchEvent(parent, child, ev)

    /**
     * Returning false declines the nested scroll, so this behavior gets no further callbacks for
     * that scroll.
     */
    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ) = !blocked && super.onStartNestedScroll(
        parent,
        child,
        directTargetChild,
        target,
        nestedScrollAxes,
        type
    )
}

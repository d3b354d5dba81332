/*
 * Wraps a NestedScrollView with a switch that, when off, makes it neither intercept nor handle
 * touch events, so gestures stay with its children or return to the parent instead of scrolling
 * this view.
 */
package com.yandex.bank.widgets.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class ScrollableNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Defaults to true, so the view scrolls normally until setIsScrollable(false) is called.
     */
    private var isScrollable = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isScrollable) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (isScrollable) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }

    fun setIsScrollable(isScrollable: Boolean) {
        this.isScrollable = isScrollable
    }
}

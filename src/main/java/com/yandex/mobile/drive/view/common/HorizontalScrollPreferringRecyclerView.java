/*
 * Lets a RecyclerView give up drag gestures that are mostly horizontal, so that a child can handle
 * them. onInterceptTouchEvent accumulates absolute movement over a gesture. It resets the totals
 * on each down event and, on each move, compares the horizontal sum with 0.8 times the vertical
 * sum.
 */
package com.yandex.mobile.drive.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that stops intercepting touch events once the gesture has been
 * mostly horizontal, leaving them to its children.
 */
public final class HorizontalScrollPreferringRecyclerView extends RecyclerView {

    /**
     * Sums of absolute movement since the last down event. Back-and-forth motion adds up, it does
     * not cancel out.
     */
    public float totalDx;
    public float totalDy;
    public float lastX;
    public float lastY;

    public HorizontalScrollPreferringRecyclerView(Context context) {
        this(context, null, 0);
    }

    public HorizontalScrollPreferringRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalScrollPreferringRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;

        int it = ev.getAction();
        switch (it) {
            // Action 0 is a down event: it starts a new gesture from zero and records the starting
            // point.
            case 0:
                totalDy = 0.0f;
                this.totalDx = totalDy;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case 1:
                break;
            default:
                if (it == MotionEvent.ACTION_MOVE) {
                    float x = ev.getX();
                    float y = ev.getY();
                    totalDx += Math.abs(x - this.lastX);
                    totalDy += Math.abs(y - this.lastY);
                    lastX = x;
                    lastY = y;
                    // The check runs again on every move using the running totals, so a gesture
                    // can switch back to interceptable. For example, dx 10 and dy 12 give 10 >
                    // 9.6, so this move is not intercepted.
                    if (this.totalDx > totalDy * 0.8f) {
                        intercepted = true;
                    }
                }

                // Moves that pass the check return false without calling super. Other actions go
                // straight to super.
                return !intercepted && super.onInterceptTouchEvent(ev);
        }

        intercepted = false;
        return !intercepted && super.onInterceptTouchEvent(ev);
    }
}

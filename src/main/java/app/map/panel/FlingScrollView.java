/*
 * Horizontal scroll container driven by touch drags and flings, which also takes part in AndroidX
 * nested scrolling as both child and parent. onInterceptTouchEvent and onTouchEvent track the drag
 * in lastMotionX and beingDragged and feed velocityTracker. They move scrollX within
 * 0..getScrollRange(), offering each delta to nested parents before and after consuming it. On
 * release, flingAndDispatch asks parents first and then starts the OverScroller, whose frames
 * flingRunnable steps until onFlingFinished. Leftover distance reported by nested children is
 * consumed the same way, and the rest is passed further up.
 */
package app.map.panel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.OverScroller;
import androidx.core.view.ViewCompat;

import com.yandex.metrica.YandexMetrica;

public abstract class FlingScrollView extends NestedScrollLayout {
    /**
     * Total distance nested parents have shifted this view in the window during the current
     * gesture; it is added to each event copy so velocities are measured in a stable frame.
     */
    public int nestedOffsetX;
    public boolean beingDragged;
    public int lastMotionX;
    /**
     * Output arrays reused by the nested pre-scroll and scroll dispatches; they receive the
     * parent's consumed distance and this view's shift in the window.
     */
    public final int[] offsetInWindow = new int[2];
    public final int[] consumedScroll = new int[2];
    public final int touchSlop;
    public final int minFlingVelocity;
    public final int maxFlingVelocity;

    public final VelocityTracker velocityTracker = VelocityTracker.obtain();
    public final OverScroller scroller = new OverScroller(getContext());
    public final androidx.core.view.NestedScrollingParentHelper parentHelper = new androidx.core.view.NestedScrollingParentHelper(this);
    public final androidx.core.view.NestedScrollingChildHelper childHelper = new androidx.core.view.NestedScrollingChildHelper(this);

    // Advances the running fling by one frame and reschedules itself until the scroller finishes.
    final class FlingStep extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        @Override
        public Object invoke(Object arg) {
            this.invoke((BlockRunnable) arg);
            return kotlin.Unit.INSTANCE;
        }

        /**
         * Each frame advances the scroller and applies its x position. While the scroller still
         * runs, the same runnable is posted again; once it stops, onFlingFinished runs.
         */
        public final void invoke(BlockRunnable b) {
            if (scroller.computeScrollOffset()) {
                setOffset(scroller.getCurrX());
                post(b);
            } else {
                onFlingFinished();
            }
        }

        FlingStep() {
            super(1);
        }
    }

    /**
     * Built in the constructor around FlingStep; fling() posts it to start the frame loop.
     */
    public final BlockRunnable flingRunnable;

    /**
     * Largest allowed scrollX; drags, flings and nested scrolls all keep the offset within
     * 0..getScrollRange().
     */
    public abstract int getScrollRange();

    public final void setOffset(int newOffset) {
        setScrollX(newOffset);
    }

    public final int getOffset() {
        return getScrollX();
    }

    public void onFlingFinished() {
    }

    /**
     * A zero velocity skips the scroller and reports the fling as finished right away.
     */
    public void fling(int velocity) {
        if (velocity != 0) {
            // Flings horizontally only, bounded to 0..getScrollRange(), with no vertical travel.
            scroller.fling(getOffset(), 0, velocity, 0, 0, getScrollRange(), 0, 0);
            post(this.flingRunnable);
        } else {
            onFlingFinished();
        }

    }

    public final void flingAndDispatch(int velocity) {
        int scrollX = getScrollX();
        boolean consumed = false;
        // consumed is true when the content can still move in the fling's direction. Example: at
        // scrollX 0 a velocity of -500 points past the left edge, so consumed is false and only
        // parents receive the fling; with +500 and a positive range it is true.
        if ((scrollX > 0 || velocity > 0) && (scrollX < getScrollRange() || velocity < 0)) {
            consumed = true;
        }

        // A parent that takes the pre-fling ends the fling here. Otherwise parents are told of the
        // fling, and this view flings only if it can move.
        if (!dispatchNestedPreFling((float) velocity, 0.0F)) {
            dispatchNestedFling((float) velocity, 0.0F, consumed);
            if (consumed) {
                this.fling(velocity);
            }
        }

    }

    public FlingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.flingRunnable = new BlockRunnable(new FlingStep());
        // Slop and fling limits come from the system's values scaled for this display.
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        this.touchSlop = configuration.getScaledTouchSlop();
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        this.maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Once dragging, every move is claimed without further checks, so children no longer
        // receive the gesture.
        if (action == MotionEvent.ACTION_MOVE && this.beingDragged) {
            return true;
        } else {
            try {
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        this.lastMotionX = (int) ev.getX();
                        this.velocityTracker.clear();
                        this.velocityTracker.addMovement(ev);
                        // Touching while a fling is still running counts as dragging at once, so
                        // the touch goes to this view and not to a child.
                        this.beingDragged = !this.scroller.isFinished();
                        this.startNestedScroll(View.SCROLL_AXIS_HORIZONTAL);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        this.beingDragged = false;
                        this.velocityTracker.clear();
                        this.stopNestedScroll();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int x = (int) ev.getX();
                        int dx = x - this.lastMotionX;
                        // A drag starts only past the touch slop, and only when the horizontal
                        // axis is not already held as a nested-scroll parent.
                        if (Math.abs(dx) > this.touchSlop && (this.getNestedScrollAxes() & View.SCROLL_AXIS_HORIZONTAL) == 0) {
                            this.beingDragged = true;
                            this.lastMotionX = x;
                            this.velocityTracker.addMovement(ev);
                            this.nestedOffsetX = 0;
                            ViewParent parent = this.getParent();
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                        }
                }
            } catch (Throwable e) {
                // Errors are reported through YandexMetrica.reportError, with a fixed text when
                // the exception has no message; a failure while reporting is swallowed, and the
                // current beingDragged value is still returned.
                try {
                    String message = e.getMessage();
                    if (message == null) {
                        message = "empty message";
                    }

                    YandexMetrica.reportError(message, e);
                } catch (Throwable ignored) {
                }
            }

            // Returning true takes the gesture away from children; false lets them keep it.
            return this.beingDragged;
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // The velocity tracker is fed this copy, which is shifted by nestedOffsetX so that
            // movement of the view itself in the window is removed from the measured speed.
            MotionEvent vtev = MotionEvent.obtain(ev);
            int actionMasked = ev.getActionMasked();
            if (actionMasked == MotionEvent.ACTION_DOWN) {
                this.nestedOffsetX = 0;
            }

            vtev.offsetLocation((float) this.nestedOffsetX, 0.0F);
            switch (actionMasked) {
                case MotionEvent.ACTION_DOWN:
                    if (this.getChildCount() == 0) {
                        return false;
                    }

                    // A down during a fling halts the scroller, so the finger holds the content in
                    // place.
                    if (!this.scroller.isFinished()) {
                        this.scroller.abortAnimation();
                    }

                    this.lastMotionX = (int) ev.getX();
                    this.startNestedScroll(View.SCROLL_AXIS_HORIZONTAL);
                    break;
                case MotionEvent.ACTION_UP:
                    if (this.beingDragged) {
                        this.velocityTracker.computeCurrentVelocity(1000, (float) this.maxFlingVelocity);
                        int currentVelocityX = (int) this.velocityTracker.getXVelocity();
                        // Velocity is in pixels per second, capped at maxFlingVelocity. It is
                        // negated because a finger moving right lowers scrollX. Example:
                        // getXVelocity 1200 with a minimum of 150 gives a fling of -1200; 100
                        // gives 0, which finishes without a fling.
                        int velocityX = Math.abs(currentVelocityX) > this.minFlingVelocity ? -currentVelocityX : 0;
                        this.flingAndDispatch(velocityX);
                        this.beingDragged = false;
                        this.velocityTracker.clear();
                    }
                    this.stopNestedScroll();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int x = (int) ev.getX();
                    // A positive deltaX means the finger moved left, which raises scrollX.
                    int deltaX = this.lastMotionX - x;
                    // Parents get first claim on the delta; what they consume is removed, and any
                    // shift of this view in the window is recorded.
                    if (this.dispatchNestedPreScroll(deltaX, 0, this.consumedScroll, this.offsetInWindow)) {
                        deltaX -= this.consumedScroll[0];
                        vtev.offsetLocation((float) this.offsetInWindow[0], 0.0F);
                        this.nestedOffsetX += this.offsetInWindow[0];
                    }

                    if (!this.beingDragged && Math.abs(deltaX) > this.touchSlop) {
                        ViewParent parent = this.getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }

                        this.beingDragged = true;
                        // The slop is taken off so the content does not jump when dragging starts.
                        // Example: with a slop of 8, a deltaX of 20 scrolls by 12.
                        if (deltaX > 0) {
                            deltaX -= this.touchSlop;
                        } else {
                            deltaX += this.touchSlop;
                        }
                    }

                    if (this.beingDragged) {
                        // lastMotionX is stored relative to the view's shifted position, so the
                        // next delta ignores that movement.
                        this.lastMotionX = x - this.offsetInWindow[0];
                        int oldX = this.getScrollX();
                        int oldY = this.getScrollX();
                        int range = this.getScrollRange();
                        boolean clampedX = false;
                        // newOffset starts as the current scrollX plus the delta and is clamped to
                        // 0..range below.
                        int newOffset = oldY + deltaX;
                        if (newOffset > range) {
                            this.setOffset(range);
                            clampedX = true;
                        } else if (newOffset < 0) {
                            this.setOffset(0);
                            clampedX = true;
                        } else {
                            this.setOffset(newOffset);
                        }

                        // Hitting an edge with no nested parent clears the tracker, so lifting the
                        // finger there gives no fling from earlier speed.
                        if (clampedX && !this.hasNestedScrollingParent()) {
                            this.velocityTracker.clear();
                        }

                        // newOffset is reused as the distance actually scrolled, and the rest goes
                        // to parents. Example: range 300, scrollX 290, deltaX 25: the offset stops
                        // at 300, 10 is consumed and 15 is passed up.
                        newOffset = this.getScrollX() - oldX;
                        int unconsumedX = deltaX - newOffset;
                        if (this.dispatchNestedScroll(newOffset, 0, unconsumedX, 0, this.offsetInWindow)) {
                            this.lastMotionX -= this.offsetInWindow[0];
                            vtev.offsetLocation((float) this.offsetInWindow[0], 0.0F);
                            this.nestedOffsetX += this.offsetInWindow[0];
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (this.beingDragged && this.getChildCount() > 0) {
                        this.beingDragged = false;
                        this.velocityTracker.clear();
                    }
                    this.stopNestedScroll();
            }

            // Each event that reaches here is added in adjusted coordinates, the down included,
            // before the copy is recycled.
            this.velocityTracker.addMovement(vtev);
            vtev.recycle();
        } catch (Throwable e) {
            try {
                String message = e.getMessage();
                if (message == null) {
                    message = "empty message";
                }

                YandexMetrica.reportError(message, e);
            } catch (Throwable ignored) {
            }
        }

        // Touch events are claimed even after an error.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Gestures with more than one pointer are turned into a cancel.
        if (event != null && event.getPointerCount() > 1) {
            event.setAction(3);
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        // Only horizontal nested scrolling is accepted.
        return (axes & View.SCROLL_AXIS_HORIZONTAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        // Besides recording the accepted scroll, this view starts its own horizontal nested scroll
        // so it can pass leftovers on to its parents.
        this.parentHelper.onNestedScrollAccepted(child, target, axes);
        this.startNestedScroll(View.SCROLL_AXIS_HORIZONTAL);
    }

    @Override
    public void onStopNestedScroll(View target) {
        this.parentHelper.onStopNestedScroll(target);
        this.stopNestedScroll();
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Consumes a child's unconsumed distance within 0..getScrollRange() and reports the
        // remainder upward. Example: range 300, scrollX 250, dxUnconsumed 80: scrollX becomes 300,
        // 50 is consumed and 30 is dispatched.
        int oldX = this.getScrollX();
        this.setOffset(Math.max(0, Math.min(oldX + dxUnconsumed, this.getScrollRange())));
        int myConsumed = this.getScrollX() - oldX;
        int myUnconsumed = dxUnconsumed - myConsumed;
        this.dispatchNestedScroll(myConsumed, 0, myUnconsumed, 0, null);
    }

    /**
     * Children scroll first; this view takes nothing before them.
     */
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        boolean handled;
        // A fling the child did not consume is taken over at the child's velocity and reported as
        // handled; a consumed one is left alone.
        if (!consumed) {
            this.flingAndDispatch((int) velocityX);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Never claims a fling ahead of the child.
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        // Axes of the nested scroll this view accepted as a parent, read by onInterceptTouchEvent
        // before it starts its own drag.
        return this.parentHelper.getNestedScrollAxes();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        this.childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return this.childHelper.isNestedScrollingEnabled();
    }

    /**
     * Nested scrolls this view starts are of the touch type.
     */
    @Override
    public boolean startNestedScroll(int axes) {
        return this.childHelper.startNestedScroll(axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void stopNestedScroll() {
        this.childHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return this.childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return this.childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return this.childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    /**
     * Runnable that hands itself to its block, which lets the block post the same runnable again
     * for the next frame.
     */
    public static final class BlockRunnable implements Runnable {
        public final kotlin.jvm.functions.Function1<BlockRunnable, kotlin.Unit> block;

        @Override
        public void run() {
            this.block.invoke(this);
        }

        public BlockRunnable(kotlin.jvm.functions.Function1<? super BlockRunnable, kotlin.Unit> block) {
            this.block = (kotlin.jvm.functions.Function1<BlockRunnable, kotlin.Unit>) block;
        }
    }
}

/*
 * Vertical scrolling container that keeps its scroll Y between minScroll and maxScroll, can stop
 * flings that decrease scroll Y at midScroll, and takes part in nested scrolling as both child and
 * parent. onInterceptTouchEvent decides when to take a gesture from the children. onTouchEvent
 * turns finger movement into scroll changes, first offering each delta to the nested parent and
 * then passing on whatever it could not scroll. On release, the tracked velocity goes through
 * dispatchFling, which offers the fling to the parent before starting the OverScroller and posting
 * flingRunnable. The two touch methods share lastTouchY, dragging, touchOffset and
 * velocityTracker.
 */
package com.yandex.mobile.drive.view.main;

import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.OverScroller;

import common.mobile.base.app.ui.gesture.FlingRunnable;
import common.mobile.base.app.view.main.ScrollAnimator;

/**
 * Обёртка с поддержкой вертикального scroll и nested scroll
 */
public class VertScroll extends CommonLayout {

    public final FlingRunnable flingRunnable;

    public final NestedScrollingChildHelper childHelper;

    public final NestedScrollingParentHelper parentHelper;

    /**
     * Scratch pair reused across nested calls. In onTouchEvent it receives the window offset from
     * dispatchNestedPreScroll and serves as the offsetInWindow array for dispatchNestedScroll;
     * index 1 is the y value.
     */
    public final int[] nestedConsumed = new int[2];

    public VelocityTracker velocityTracker = VelocityTracker.obtain();

    public OverScroller scroller;

    /**
     * Sum of the window offsets reported by nested dispatches since the gesture started. It is
     * added to each copy given to the velocity tracker, so velocity is measured as if the view had
     * not moved.
     */
    public int touchOffset;
    public int lastTouchY;
    public boolean dragging;
    public final int touchSlop;
    public final int minFlingVelocity;
    public final int maxFlingVelocity;
    /**
     * Passed in the consumed slot of dispatchNestedPreScroll, so index 1 holds how much of deltaY
     * the nested parent took.
     */
    public final int[] nestedOffset = new int[2];
    /**
     * The scroll Y range enforced by drags and flings. Both default to 0, so drags and flings stay
     * at 0 until they are set; midScroll at 157 may be null.
     */
    public int maxScroll;
    public int minScroll;
    public Integer midScroll;

    public VertScroll(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.scroller = new OverScroller(getContext());
        this.parentHelper = new NestedScrollingParentHelper(this);
        this.childHelper = new NestedScrollingChildHelper(this);
        this.flingRunnable = new FlingRunnable(new ScrollAnimator(this));

        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Zero velocity only stops the fling. Otherwise the scroller's lower bound depends on
     * midScroll.
     */
    public void fling(int velocityY) {
        if (velocityY != 0) {
            int currentY = getScrollY();
            Integer midScroll = getMid();
            // Example: with min 0, mid 300 and max 1000, a fling from 600 at velocity -2000 gets
            // the range 300..1000 and halts at mid; the same fling from 200 gets 0..1000.
            int targetY = (midScroll != null) ? ((currentY > midScroll && velocityY < 0) ? midScroll : getMin()) : getMin();
            scroller.fling(0, currentY, 0, velocityY, 0, 0, targetY, getMax());
            // OverScroller does not move the view by itself; flingRunnable is posted to the UI
            // thread after the fling starts.
            post(flingRunnable);
        } else {
            stopFling();
        }
    }

    public void stopFling() {
    }

    /**
     * canFling is false only when the view sits at min and velocity is not positive, or sits at
     * max and velocity is not negative. In those cases the fling is still reported to the parent
     * but not run here.
     */
    public final void dispatchFling(int velocityY) {
        boolean canFling = (getScrollY() > getMin() || velocityY > 0)
                && (getScrollY() < getMax() || velocityY < 0);
        // If a parent takes the pre-fling, it gets the whole fling, and this view neither reports
        // it nor flings.
        boolean handled = dispatchNestedPreFling(0, velocityY);
        if (!handled) {
            dispatchNestedFling(0, velocityY, canFling);
            if (canFling) {
                fling(velocityY);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Once a second finger is down, the event becomes ACTION_CANCEL before it reaches the
        // children and onTouchEvent. This ends the gesture, resets dragging and stops the nested
        // scroll.
        if (ev == null || ev.getPointerCount() > 1) {
            if (ev != null) {
                ev.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // The copy is offset by touchOffset for the velocity tracker, so the original event is
            // left unchanged. The copy must be recycled on every exit path.
            final MotionEvent vtev = MotionEvent.obtain(ev);
            final int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                touchOffset = 0;
            }
            vtev.offsetLocation(0, touchOffset);
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    final int childCount = getChildCount();
                    // With no children there is nothing to scroll, and returning false declines
                    // the rest of the gesture.
                    if (childCount == 0) {
                        vtev.recycle();
                        return false;
                    }
                    // A fling still running keeps the parent from stealing this gesture.
                    if (!scroller.isFinished()) {
                        final ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    // A touch during a fling stops it where it is.
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                    }
                    lastTouchY = (int) ev.getY();
                    startNestedScroll(SCROLL_AXIS_VERTICAL);
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    final int y = (int) ev.getY();
                    // A positive deltaY means the finger moved up, which increases scroll Y.
                    int deltaY = lastTouchY - y;

                    // The parent gets the first claim on the delta. The part it consumed is
                    // removed from deltaY, and the window shift is added to touchOffset.
                    if (dispatchNestedPreScroll(0, deltaY, nestedOffset, nestedConsumed)) {
                        deltaY -= nestedOffset[1];
                        vtev.offsetLocation(0, nestedConsumed[1]);
                        touchOffset += nestedConsumed[1];
                    }
                    // Dragging begins only past the slop, and the slop is then taken off the delta
                    // so the content does not jump. Example: with touchSlop 8, a deltaY of 20
                    // starts the drag and scrolls 12.
                    if (!dragging && Math.abs(deltaY) > touchSlop) {
                        final ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        dragging = true;
                        if (deltaY > 0) {
                            deltaY -= touchSlop;
                        } else {
                            deltaY += touchSlop;
                        }
                    }
                    if (dragging) {
                        // Subtracting the window offset keeps lastTouchY in the view's own
                        // coordinates after the parent has moved it.
                        lastTouchY = y - nestedConsumed[1];
                        final int oldY = getScrollY();
                        final int newScrollY = oldY + deltaY;

                        final int overscrollY;
                        // Example: with max 1000, scroll Y 990 and deltaY 30, newScrollY is 1020,
                        // so scroll Y is set to 1000, overscrollY is 20, scrolledDeltaY is 10 and
                        // unconsumedY is 20.
                        if (newScrollY > getMax()) {
                            overscrollY = newScrollY - getMax();
                            setScrollY(getMax());
                        } else if (newScrollY < getMin()) {
                            overscrollY = newScrollY - getMin();
                            setScrollY(getMin());
                        } else {
                            overscrollY = 0;
                            setScrollY(newScrollY);
                        }
                        // Hitting an edge with no nested parent discards the tracked motion, so
                        // the velocity on release reflects only movement made after the edge.
                        if (overscrollY != 0 && !hasNestedScrollingParent()) {
                            velocityTracker.clear();
                        }
                        final int scrolledDeltaY = getScrollY() - oldY;
                        final int unconsumedY = deltaY - scrolledDeltaY;
                        // Whatever could not be scrolled here is offered to the nested parent
                        // afterwards.
                        if (dispatchNestedScroll(0, scrolledDeltaY, 0, unconsumedY, nestedConsumed)) {
                            lastTouchY -= nestedConsumed[1];
                            vtev.offsetLocation(0, nestedConsumed[1]);
                            touchOffset += nestedConsumed[1];
                        }
                    }
                } break;
                case MotionEvent.ACTION_UP:
                    if (dragging) {
                        // Velocity is in pixels per second, capped at maxFlingVelocity. It is
                        // negated because an upward finger (negative velocity) scrolls toward
                        // larger Y. Speeds at or below minFlingVelocity are sent as 0, which can
                        // at most reach stopFling.
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        final int startVelocity = (int) velocityTracker.getYVelocity();
                        dispatchFling(Math.abs(startVelocity) > minFlingVelocity ? -startVelocity : 0);
                        dragging = false;
                        velocityTracker.clear();
                    }
                    stopNestedScroll();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (dragging && (getChildCount() > 0)) {
                        dragging = false;
                        velocityTracker.clear();
                    }
                    stopNestedScroll();
                    break;
            }
            velocityTracker.addMovement(vtev);
            vtev.recycle();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();

        // Once dragging has started, every move is taken without further checks.
        if ((action == MotionEvent.ACTION_MOVE) && (dragging)) {
            return true;
        }

        try {
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_MOVE: {
                    final int y = (int) ev.getY();
                    final int yDiff = Math.abs(y - lastTouchY);
                    // Takes over only past the slop, and only when no child is running a vertical
                    // nested scroll with this view as parent, so such a child keeps its own drags.
                    if (yDiff > touchSlop && (getNestedScrollAxes() & SCROLL_AXIS_VERTICAL) == 0) {
                        dragging = true;
                        lastTouchY = y;
                        velocityTracker.addMovement(ev);
                        // touchOffset restarts here because onTouchEvent will receive this gesture
                        // from a move event, with no ACTION_DOWN to reset it.
                        touchOffset = 0;
                        final ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    break;
                }

                case MotionEvent.ACTION_DOWN: {
                    final int y = (int) ev.getY();
                    lastTouchY = y;
                    velocityTracker.clear();
                    velocityTracker.addMovement(ev);
                    // A down that arrives while a fling is running is intercepted at once, so it
                    // reaches onTouchEvent, which aborts the fling.
                    dragging = !scroller.isFinished();
                    startNestedScroll(SCROLL_AXIS_VERTICAL);
                    break;
                }

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    dragging = false;
                    velocityTracker.clear();
                    stopNestedScroll();
                    break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Returning true takes the rest of the gesture from the children, and ViewGroup sends them
        // ACTION_CANCEL.
        return dragging;
    }

    public int getMin() {
        return minScroll;
    }

    public int getMax() {
        return maxScroll;
    }

    public Integer getMid() {
        return midScroll;
    }

    /**
     * These are the axes accepted from a nested child; onInterceptTouchEvent uses them to leave
     * vertical drags to that child.
     */
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }

    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // do nothing
    }

    /**
     * As a nested parent, this view scrolls by what the child left over. It measures its own share
     * from the actual change in scroll Y and passes the remainder to its own nested parent.
     */
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, final int dxUnconsumed, final int dyUnconsumed) {
        final int oldY = getScrollY();
        scrollBy(0, dyUnconsumed);
        final int myConsumed = getScrollY() - oldY;
        final int myUnconsumed = dyUnconsumed - myConsumed;
        dispatchNestedScroll(0, myConsumed, 0, myUnconsumed, null);
    }

    /**
     * When the child did not use the fling, this view runs it through dispatchFling and claims it.
     */
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        if (!consumed) {
            dispatchFling((int) velocityY);
            return true;
        }
        return false;
    }

    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Accepting a child's nested scroll also starts this view's own nested scroll as a child, so
     * deltas can keep moving up the chain.
     */
    public void onNestedScrollAccepted(View child, View target, int axes) {
        parentHelper.onNestedScrollAccepted(child, target, axes);
        startNestedScroll(SCROLL_AXIS_VERTICAL);
    }

    /**
     * Accepts any nested scroll whose axes include the vertical one.
     */
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    public void onStopNestedScroll(View target) {
        parentHelper.onStopNestedScroll(target);
        stopNestedScroll();
    }

    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes, ViewCompat.TYPE_TOUCH);
    }

    public void stopNestedScroll() {
        childHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH);
    }

    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }
}

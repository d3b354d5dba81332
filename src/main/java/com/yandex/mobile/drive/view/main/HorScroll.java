/*
 * Horizontally scrolling layout that drags its offset with one finger, flings it with an
 * OverScroller, and takes part in nested scrolling both as a child (through childHelper) and as a
 * parent (through scrollParentHelper). onInterceptTouchEvent decides when a drag starts.
 * onTouchEvent then moves the offset, offering each delta to nested parents before and after
 * consuming it, and on ACTION_UP hands the finger velocity to dispatchFling. A fling runs as the
 * shared flingRunnable, which reposts FlingStep frame by frame until the scroller stops, and then
 * calls onScrollSettled. The touch, fling and nested paths keep the offset between 0 and the
 * subclass's getScrollRange().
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


import com.yandex.metrica.YandexMetrica;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Горизонтальный скрол с поддержкой nested scrolling.
 */
public abstract class HorScroll extends CommonLayout {

    /**
     * Both arrays are reused for every nested pre-scroll and scroll call, so no array is allocated
     * per move; in onTouchEvent _scrollOffset is passed as the consumed array and _consumedScroll
     * as the offset-in-window array, whatever the names say.
     */
    public final int[] _consumedScroll = new int[2];
    public final int[] _scrollOffset = new int[2];
    public final androidx.core.view.NestedScrollingParentHelper scrollParentHelper;
    public final androidx.core.view.NestedScrollingChildHelper childHelper;
    public final VelocityTracker velocityTracker = VelocityTracker.obtain();
    /**
     * Field initializers run after the CommonLayout constructor, so getContext() is already
     * available here.
     */
    public final OverScroller scroller = new OverScroller(getContext());
    public final int touchSlop;
    public final int minFlingVelocity;
    public final int maxFlingVelocity;
    /**
     * Built once and reused: fling() posts this runnable to start, and FlingStep reposts the same
     * instance each frame.
     */
    public final BlockRunnable flingRunnable = new BlockRunnable(new FlingStep(this));


    /**
     * Last finger x, used to compute each move's delta; it is shifted whenever nested parents move
     * this view in the window.
     */
    public int lastMotionX;
    /**
     * Becomes true once movement beyond touchSlop, or a touch during a running fling, turns the
     * gesture into a scroll; intercept and touch handling share it.
     */
    public boolean dragging;
    /**
     * Total window shift reported by nested parents during the current gesture; it is added to
     * each event copy so the velocity tracker sees coordinates as if the view had not moved.
     */
    public int accumulatedOffset;

    public HorScroll(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        scrollParentHelper = new androidx.core.view.NestedScrollingParentHelper(this);
        childHelper = new androidx.core.view.NestedScrollingChildHelper(this);
        // ViewConfiguration gives the slop and the fling limits already scaled to the screen
        // density.
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public static final OverScroller scrollerOf(HorScroll scroll) {
        return scroll.scroller;
    }

    /**
     * Установить скрол.
     */
    public static final boolean applyOffset(HorScroll scroll, final int offset) {
        // Always returns true; the result carries no information.
        scroll.setOffset(offset);
        return true;
    }

    public final int getOffset() {
        return getScrollX();
    }

    public final void setOffset(int offset) {
        setScrollX(offset);
    }


    /**
     * Максимальное значение прокрутки.
     */
    public abstract int getScrollRange();

    /**
     * Текущий скролл закончен.
     */
    public void onScrollSettled() {
        // by default noop
    }

    /**
     * Начать скрол с начальной скоростью velocityX.
     */
    public void fling(final int velocityX) {
        // Если велосити нет - останавливаем скрол
        if (velocityX == 0) {
            onScrollSettled();
            return;
        }
        // Flings from the current offset with x limited to 0..getScrollRange() and both y bounds
        // 0, so the fling never leaves the range or moves vertically.
        scroller.fling(
                getOffset(), 0,
                velocityX, 0,
                0, getScrollRange(),
                0, 0
        );
        // Each run of FlingStep applies one scroller position and reposts until
        // computeScrollOffset returns false.
        post(flingRunnable);
    }


    /**
     * Отдаёт fling родителям и, если они его не забрали, скролит сам.
     */
    public final void dispatchFling(final int velocityX) {
        int currentPosition = this.getScrollX();
        // needFling is false only at an edge when the velocity does not point away from it: at
        // offset 0 with velocityX -800 or 0 the first clause fails, and at offset equal to the
        // range with velocityX 800 the second fails. Between the edges even velocity 0 gives true,
        // and fling(0) then just settles.
        boolean needFling = (currentPosition > 0 || velocityX > 0)
                && (currentPosition < getScrollRange() || velocityX < 0);
        float velocity = (float) velocityX;
        // Parents get the first chance; if one takes the pre-fling, this view neither reports nor
        // performs it. Otherwise parents are told whether this view will consume it.
        if (!this.dispatchNestedPreFling(velocity, 0.0F)) {
            this.dispatchNestedFling(velocity, 0.0F, needFling);
            if (needFling) {
                this.fling(velocityX);
            }
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Жест из нескольких пальцев отменяется
        if (ev != null && ev.getPointerCount() > 1) {
            // Rewriting a multi-finger event as ACTION_CANCEL makes the intercept and touch
            // handlers run their cancel branches, which end the drag and the nested scroll. The
            // event object is changed in place.
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(final MotionEvent ev) {
        try {
            // The velocity tracker gets a copy, so shifting it leaves the event that other
            // handlers see unchanged.
            MotionEvent vtev = MotionEvent.obtain(ev);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A new gesture starts with no accumulated window shift.
                    accumulatedOffset = 0;
                    break;
            }
            vtev.offsetLocation(accumulatedOffset, 0);

            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // With no children there is nothing to scroll, so the whole gesture is
                    // declined.
                    if (getChildCount() == 0) {
                        vtev.recycle();
                        return false;
                    }
                    // A touch during a fling stops it where it is.
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                    }
                    lastMotionX = (int) ev.getX();
                    startNestedScroll(View.SCROLL_AXIS_HORIZONTAL);
                    break;

                case MotionEvent.ACTION_MOVE: {
                    final int x = (int) ev.getX();
                    // A positive deltaX means the finger moved left, which raises the offset.
                    int deltaX = lastMotionX - x;

                    // A parent may consume part of the move first: deltaX shrinks by that part,
                    // and the copy and the accumulated shift follow the window movement the parent
                    // caused.
                    if (dispatchNestedPreScroll(deltaX, 0, _scrollOffset, _consumedScroll)) {
                        deltaX -= _scrollOffset[0];
                        vtev.offsetLocation(_consumedScroll[0], 0);
                        accumulatedOffset += _consumedScroll[0];
                    }

                    if (!dragging && Math.abs(deltaX) > touchSlop) {
                        final ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        dragging = true;
                        // The slop distance is removed so the content does not jump when the drag
                        // starts: a delta of 30 with a slop of 24 scrolls 6, and -30 scrolls -6.
                        deltaX += deltaX > 0 ? -touchSlop : touchSlop;
                    }
                    if (dragging) {
                        // Takes off the window shift from the pre-scroll, so the next delta is
                        // measured from the view's current position.
                        lastMotionX = x - _consumedScroll[0];


                        final int oldX = this.getScrollX();
                        int range = getScrollRange();

                        boolean clearVelocityTracker = true;

                        // Clamps to 0..range. With range 300, offset 290 and deltaX 20, the offset
                        // becomes 300 and the move counts as hitting the edge; landing exactly on
                        // 0 or on the range goes through the middle branch and keeps the velocity.
                        if (getOffset() + deltaX > range) {
                            setOffset(range);
                        } else if (getOffset() + deltaX >= 0) {
                            setOffset(getOffset() + deltaX);
                            clearVelocityTracker = false;
                        } else {
                            setOffset(0);
                        }
                        if (clearVelocityTracker) {
                            // Break fling velocity if we impacted an edge
                            if (!hasNestedScrollingParent()) {
                                velocityTracker.clear();
                            }
                        }
                        // Despite its name, unconsumedX is the distance this view actually
                        // scrolled; it is dispatched as consumed, and the rest of deltaX as
                        // unconsumed, so parents can continue the scroll.
                        final int unconsumedX = this.getScrollX() - oldX;
                        if (dispatchNestedScroll(unconsumedX, 0, deltaX - unconsumedX, 0, _consumedScroll)) {
                            // A parent that scrolled has moved this view in the window, so
                            // lastMotionX, the copy and the accumulated shift all follow.
                            lastMotionX -= _consumedScroll[0];
                            vtev.offsetLocation(_consumedScroll[0], 0);
                            accumulatedOffset += _consumedScroll[0];
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    if (dragging) {
                        // Velocity is in pixels per second, capped at maxFlingVelocity.
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        int initialVelocity = (int) velocityTracker.getXVelocity();
                        // The finger velocity is negated because the offset moves opposite to the
                        // finger; speeds at or below minFlingVelocity become 0, which settles
                        // without a fling.
                        dispatchFling(Math.abs(initialVelocity) > minFlingVelocity
                                ? -initialVelocity : 0);
                        dragging = false;
                        velocityTracker.clear();
                    }
                    // Every gesture end closes the nested scroll that was started on ACTION_DOWN.
                    stopNestedScroll();
                    break;
                }
                case MotionEvent.ACTION_CANCEL :
                    if (dragging && getChildCount() > 0) {
                        dragging = false;
                        velocityTracker.clear();
                    }
                    stopNestedScroll();
                    break;
            }
            velocityTracker.addMovement(vtev);
            vtev.recycle();

        } catch (Throwable throwable) {
            // A failure while handling the event is reported with its message, or with a
            // placeholder when it has none; errors from the report itself are dropped, and the
            // event still counts as handled.
            try {
                String message = throwable.getLocalizedMessage();
                if (message == null) {
                    message = "empty message";
                }
                YandexMetrica.reportError(
                        message,
                        throwable
                );
            } catch (Throwable ignored) {
            }
        }
        // Claims the gesture so that later events keep arriving here.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        int action = ev.getAction();
        // Once a drag is under way, every move is taken without further checks.
        if (action == MotionEvent.ACTION_MOVE && dragging) {
            return true;
        }
        try {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastMotionX = (int) ev.getX();
                    velocityTracker.clear();
                    velocityTracker.addMovement(ev);
                    // A touch that lands while the scroller is still running counts as a drag at
                    // once, so the gesture is intercepted and onTouchEvent's ACTION_DOWN branch
                    // stops the fling.
                    dragging = !scroller.isFinished();
                    startNestedScroll(View.SCROLL_AXIS_HORIZONTAL);
                    break;
                case MotionEvent.ACTION_MOVE:
                    final int x = (int) ev.getX();
                    // A drag does not start here while a horizontal nested scroll from a child is in
                    // progress.
                    if (Math.abs(x - lastMotionX) > touchSlop
                            && (getNestedScrollAxes() & View.SCROLL_AXIS_HORIZONTAL) == 0) {

                        dragging = true;
                        lastMotionX = x;
                        velocityTracker.addMovement(ev);
                        // onTouchEvent will not see an ACTION_DOWN for an intercepted gesture, so
                        // the shift is reset here instead.
                        accumulatedOffset = 0;
                        final ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    dragging = false;
                    velocityTracker.clear();
                    stopNestedScroll();
                    break;
            }
        } catch (Throwable throwable) {
            try {
                String message = throwable.getLocalizedMessage();
                if (message == null) {
                    message = "empty message";
                }
                YandexMetrica.reportError(
                        message,
                        throwable
                );
            } catch (Throwable ignored) {
            }
        }
        // Returning dragging hands the rest of the gesture to onTouchEvent once a drag has
        // started.
        return dragging;
    }


    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        this.childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return this.childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(final int axes) {
        // The horizontal axis is the only axis this view uses.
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
    public boolean dispatchNestedScroll(
            int dxConsumed,
            int dyConsumed,
            int dxUnconsumed,
            int dyUnconsumed,
            int[] offsetInWindow
    ) {
        return this.childHelper.dispatchNestedScroll(
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                offsetInWindow
        );
    }

    @Override
    public boolean dispatchNestedPreScroll(
            int dx,
            int dy,
            int[] consumed,
            int[] offsetInWindow
    ) {
        return this.childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public int getNestedScrollAxes() {
        return this.scrollParentHelper.getNestedScrollAxes();
    }


    @Override
    public void onNestedScrollAccepted(
            View child,
            View target,
            int axes
    ) {
        // Records the child's axes, then starts a horizontal nested scroll of its own so the chain
        // continues up to this view's parents.
        this.scrollParentHelper.onNestedScrollAccepted(child, target, axes);
        this.startNestedScroll(View.SCROLL_AXIS_HORIZONTAL);
    }


    @Override
    public void onStopNestedScroll(View target) {
        this.scrollParentHelper.onStopNestedScroll(target);
        this.stopNestedScroll();
    }


    @Override
    public void onNestedScroll(
            final View target,
            final int dxConsumed,
            final int dyConsumed,
            final int dxUnconsumed,
            final int dyUnconsumed
    ) {
        // Takes what the child could not scroll: with offset 90, range 100 and dxUnconsumed 25,
        // the offset moves to 100, 10 is consumed and 15 is passed upward. Negative remainders
        // clamp at 0 the same way.
        final int oldOffset = getScrollX();

        setOffset(Math.max(0, Math.min(getScrollRange(), oldOffset + dxUnconsumed)));
        final int myConsumed = getScrollX() - oldOffset;

        final int myUnconsumed = dxUnconsumed - myConsumed;

        dispatchNestedScroll(myConsumed, 0, myUnconsumed, 0, null);
    }


    @Override
    public boolean onStartNestedScroll(
            View child,
            View target,
            int nestedScrollAxes
    ) {
        // Bit 1 is View.SCROLL_AXIS_HORIZONTAL, so only nested scrolls with a horizontal part are
        // accepted.
        return (nestedScrollAxes & 1) != 0;
    }


    @Override
    public boolean onNestedPreFling(
            View target,
            final float velocityX,
            final float velocityY
    ) {
        // The child always gets to fling first.
        return false;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Reserved to do nothing
    }

    @Override
    public boolean onNestedFling(View target, float velX, float velY, boolean consumed) {
        // A fling the child consumed is left alone; otherwise this view treats it like its own
        // fling, including offering it to its parents, and reports it as taken.
        if (consumed) {
            return false;
        } else {
            dispatchFling((int) velX);
            return true;
        }
    }


    public static final class BlockRunnable implements Runnable {
        /**
         * The block receives the runnable itself, so it can repost the same instance.
         */
        public final kotlin.jvm.functions.Function1<BlockRunnable, kotlin.Unit> block;

        @SuppressWarnings("unchecked")
        public BlockRunnable(final kotlin.jvm.functions.Function1<? super BlockRunnable, kotlin.Unit> block) {
            // The cast only narrows the wildcard argument type so that invoke can be called with
            // this.
            this.block = (kotlin.jvm.functions.Function1<BlockRunnable, kotlin.Unit>) block;
        }

        @Override
        public void run() {
            this.block.invoke(this);
        }
    }



    /** One frame of a fling: moves to the scroller's next position and runs again, or settles when it stopped. */
    public static final class FlingStep extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<BlockRunnable, kotlin.Unit> {
        public final HorScroll scroll;

        public FlingStep(HorScroll scroll) {
            super(1);
            this.scroll = scroll;
        }

        @Override
        public kotlin.Unit invoke(BlockRunnable runnable) {
            OverScroller scroller = scrollerOf(this.scroll);
            // computeScrollOffset advances the scroller and returns false once the fling is over,
            // which ends the repost loop.
            if (scroller.computeScrollOffset()) {
                applyOffset(this.scroll, scroller.getCurrX());
                this.scroll.post(runnable);
            } else {
                this.scroll.onScrollSettled();
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}

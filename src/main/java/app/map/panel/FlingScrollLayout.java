/*
 * Moves a vertical panel by its own scrollY between getMin() and getMax(), driven both by direct
 * touch and by nested scrolling from child views. onInterceptTouchEvent claims a gesture once it
 * passes the touch slop. onTouchEvent then moves scrollY with clamping, shares leftover distance
 * with nested-scrolling ancestors, and at lift turns tracker velocity into an OverScroller fling
 * that flingRunnable plays frame by frame. A child's nested scrolls arrive through
 * onNestedPreScroll and onNestedScroll, where clampScroll halts motion toward smaller scrollY at
 * mid and stopFlingAtEdge ends the child's fling at an edge. The flags touchActive, nestedFlinging
 * and flinging, with the counter totalScrolled, decide when onStopNestedScroll calls onRelease,
 * which is empty here; the overridable getters read fields that hold null, 0 and 0 here.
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

import androidx.core.view.NestedScrollingParent2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.keys.BlockRunnable;
import androidx.core.view.ViewCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Vertical container that drags and flings itself between getMin() and getMax(), with getMid() as
 * an optional stop, and takes part in nested scrolling. onRelease runs once motion ends.
 */
public class FlingScrollLayout extends NestedScrollLayout implements NestedScrollingParent2 {
    /**
     * Scaled from ViewConfiguration in the constructor: the distance in pixels a pointer must
     * travel before a gesture counts as a drag, and it is also taken off the first drag step in
     * onTouchEvent.
     */
    public final int touchSlop;
    /**
     * Fling bounds in pixels per second: at lift, speeds at or below the minimum produce no fling,
     * and the computed velocity is capped at the maximum in either direction.
     */
    public final int minFlingVelocity;
    public final int maxFlingVelocity;
    /**
     * Each frame advances the scroller and reposts itself until the scroller finishes, then calls
     * onRelease once.
     */
    public final BlockRunnable flingRunnable = new BlockRunnable(new Function1() {
        @Override
        public Object invoke(Object arg) {
            BlockRunnable b = (BlockRunnable)arg;
            if (b == null) {
                Intrinsics.checkNotNullParameter(null, "b");
                throw null;
            } else {
                // computeScrollOffset moves the scroller to the current time and updates getCurrY;
                // scrollY is set straight from it, so the limits are those passed to fling in
                // onFling.
                if (FlingScrollLayout.scrollerOf(FlingScrollLayout.this).computeScrollOffset()) {
                    FlingScrollLayout.this.setScrollY(FlingScrollLayout.scrollerOf(FlingScrollLayout.this).getCurrY());
                    FlingScrollLayout.this.post(b);
                } else {
                    FlingScrollLayout.this.onRelease();
                }

                return Unit.INSTANCE;
            }
        }
    });
    /**
     * In the dispatchNestedPreScroll call scrollOffset fills the consumed slot and scrollConsumed
     * the window-offset slot. Despite the names, scrollOffset[1] is what ancestors took and
     * scrollConsumed[1] is how far this view moved in its window; both arrays are reused for every
     * event.
     */
    public final int[] scrollConsumed = new int[2];
    public final int[] scrollOffset = new int[2];
    /**
     * True between a TYPE_NON_TOUCH nested scroll start and its stop; while set it blocks both
     * onRelease and the counter reset in onStartNestedScroll.
     */
    public boolean nestedFlinging;
    /**
     * Set once a move passes the slop or when a down lands during a running fling; cleared on up
     * and cancel.
     */
    public boolean dragging;
    public VelocityTracker velocityTracker;
    public OverScroller scroller;
    /**
     * Last handled pointer y, corrected by this view's window shift while dragging so the next
     * event's y can be subtracted directly.
     */
    public int lastTouchY;
    /**
     * Sum of window shifts from nested scrolling in the current gesture, added to the velocity
     * copy of each event so the tracker sees steady coordinates; reset on ACTION_DOWN and when
     * interception claims a drag.
     */
    public int touchOffset;
    /**
     * True between a TYPE_TOUCH nested scroll start and its stop.
     */
    public boolean touchActive;
    /**
     * Set by onFling when this view starts its own fling; cleared by every touch event and by a
     * nested start that arrives with no nested scroll running.
     */
    public boolean flinging;
    /**
     * Net pixels the panel moved through nested scrolling since the last reset; while it is zero,
     * onStopNestedScroll does not call onRelease.
     */
    public int totalScrolled;
    /**
     * Latest fling velocity, from this view's own lift or from a child's nested fling;
     * stopFlingAtEdge treats a negative value as motion toward smaller scrollY.
     */
    public float lastVelocityY;
    private Integer mid = null;
    private int min = 0;
    private int max;

    public static final OverScroller scrollerOf(FlingScrollLayout layout) {
        return layout.scroller;
    }

    public final float getLastVelocityY() {
        return this.lastVelocityY;
    }

    public Integer getMid() {
        return this.mid;
    }

    public int getMin() {
        return this.min;
    }

    public int getMax() {
        return this.max;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev == null) {
            Intrinsics.checkNotNullParameter(null, "ev");
            throw null;
        } else {
            int action = ev.getAction();
            boolean intercept;
            // Once a drag is claimed, every move is intercepted without further checks.
            if (action == MotionEvent.ACTION_MOVE && this.dragging) {
                intercept = true;
            } else {
                switch(action) {
                    case MotionEvent.ACTION_DOWN:
                        this.lastTouchY = (int)ev.getY();
                        this.velocityTracker.clear();
                        this.velocityTracker.addMovement(ev);
                        // A down while the scroller still runs claims the gesture at once, so
                        // onTouchEvent receives it and stops the fling.
                        this.dragging = !this.scroller.isFinished();
                        this.startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        this.dragging = false;
                        this.velocityTracker.clear();
                        this.stopNestedScroll();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int newY = (int)ev.getY();
                        // Claims only past the slop and only when no vertical nested scroll is
                        // accepted here, so a child that is already scrolling keeps its gesture.
                        if (Math.abs(newY - this.lastTouchY) > this.touchSlop && (View.SCROLL_AXIS_VERTICAL & this.getNestedScrollAxes()) == 0) {
                            this.dragging = true;
                            this.lastTouchY = newY;
                            this.velocityTracker.addMovement(ev);
                            this.touchOffset = 0;
                            ViewParent parent = this.getParent();
                            if (parent != null) {
                                // Keeps ancestors from intercepting once this view owns the drag.
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                        }
                }

                // Returning true routes the rest of the gesture to onTouchEvent.
                intercept = this.dragging;
            }

            return intercept;
        }
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        if (target == null) {
            Intrinsics.checkNotNullParameter(null, "target");
            throw null;
        } else {
            // Stores the child's fling velocity for stopFlingAtEdge before the base class handles
            // the fling.
            this.lastVelocityY = velocityY;
            return super.onNestedFling(target, velocityX, velocityY, consumed);
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        if (target == null) {
            Intrinsics.checkNotNullParameter(null, "target");
            throw null;
        } else {
            this.lastVelocityY = velocityY;
            return super.onNestedPreFling(target, velocityX, velocityY);
        }
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev == null) {
            Intrinsics.checkNotNullParameter(null, "ev");
            throw null;
        } else {
            boolean clamped = false;
            // Cleared on every touch event; at ACTION_UP, onFling may set flinging again and
            // lastVelocityY is set again.
            this.flinging = false;
            this.lastVelocityY = 0.0F;
            this.totalScrolled = 0;
            // A copy used only for velocity tracking, so shifting its location leaves the
            // dispatched event untouched; it is recycled at the end.
            MotionEvent velocityEvent = MotionEvent.obtain(ev);
            int actionMasked = ev.getActionMasked();
            if (actionMasked == MotionEvent.ACTION_DOWN) {
                this.touchOffset = 0;
            }

            // Shifting by touchOffset puts the copy in the coordinates of the gesture's start, so
            // window moves caused by nested scrolling do not read as finger speed.
            velocityEvent.offsetLocation(0.0F, this.touchOffset);
            switch(actionMasked) {
                case MotionEvent.ACTION_DOWN:
                    // With no child the down is not consumed, so the rest of the gesture is not
                    // delivered here.
                    if (this.getChildCount() == 0) {
                        return false;
                    }

                    if (this.dragging != this.scroller.isFinished()) {
                        ViewParent parent = this.getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }

                    // The touch stops a running fling; its queued frame is dropped too, so it does
                    // not find the scroller finished and run onRelease under the finger.
                    if (!this.scroller.isFinished()) {
                        this.scroller.abortAnimation();
                        this.removeCallbacks(this.flingRunnable);
                    }

                    this.lastTouchY = (int)ev.getY();
                    this.startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                    break;
                case MotionEvent.ACTION_UP:
                    if (this.dragging) {
                        // Units of 1000 give pixels per second, capped at maxFlingVelocity in
                        // either direction.
                        this.velocityTracker.computeCurrentVelocity(1000, this.maxFlingVelocity);
                        VelocityTracker tracker = this.velocityTracker;
                        Intrinsics.checkNotNullParameter(tracker, "mVelocityTracker");
                        int yVelocity = (int)tracker.getYVelocity();
                        int initialVelocity;
                        if (Math.abs(yVelocity) > this.minFlingVelocity) {
                            // Sign flipped because scrollY grows as the finger moves up. Speeds at
                            // or below the minimum become 0, which makes onFling settle at
                            // once.
                            initialVelocity = -yVelocity;
                        } else {
                            initialVelocity = 0;
                        }

                        float velocityY = initialVelocity;
                        this.lastVelocityY = velocityY;
                        // canFling is false when pinned at an end and moving further out. With
                        // scrollY at getMax() above getMin() and velocity 800, the second clause
                        // fails; a zero velocity strictly inside the range stays true.
                        boolean canFling = (this.getScrollY() > this.getMin() || initialVelocity > 0) && (this.getScrollY() < this.getMax() || initialVelocity < 0);
                        // If an ancestor takes the pre-fling it owns the whole fling. Otherwise
                        // the ancestor is told whether this view will fling, and onFling runs
                        // here, settling at once for zero.
                        if (!this.dispatchNestedPreFling(0.0F, velocityY)) {
                            this.dispatchNestedFling(0.0F, velocityY, canFling);
                            this.onFling(initialVelocity);
                        }

                        this.dragging = false;
                        this.velocityTracker.clear();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    int dLocationY = (int)ev.getY();
                    // Positive when the finger moves up, matching the direction in which scrollY
                    // grows.
                    int dy = this.lastTouchY - dLocationY;
                    if (this.dispatchNestedPreScroll(0, dy, this.scrollOffset, this.scrollConsumed)) {
                        dy -= this.scrollOffset[1];
                        velocityEvent.offsetLocation(0.0F, this.scrollConsumed[1]);
                        this.touchOffset += this.scrollConsumed[1];
                    }

                    if (!this.dragging && Math.abs(dy) > this.touchSlop) {
                        ViewParent parent = this.getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }

                        this.dragging = true;
                        if (dy > 0) {
                            // Taking off the slop starts the drag from the threshold: with
                            // touchSlop 8 and dy 20, the first step moves 12 pixels.
                            dy -= this.touchSlop;
                        } else {
                            dy += this.touchSlop;
                        }
                    }

                    if (this.dragging) {
                        // Subtracting the window shift keeps lastTouchY in the coordinates the
                        // next event will arrive in.
                        this.lastTouchY = dLocationY - this.scrollConsumed[1];
                        int oldScrollY = this.getScrollY();
                        int newScrollY = this.getScrollY() + dy;
                        // Example with min 0 and max 500: scrollY 480 and dy 50 give 530, so
                        // scrollY becomes 500 and clamped is set.
                        if (newScrollY > this.getMax()) {
                            this.setScrollY(this.getMax());
                            clamped = true;
                        } else if (newScrollY >= this.getMin()) {
                            this.setScrollY(newScrollY);
                        } else {
                            this.setScrollY(this.getMin());
                            clamped = true;
                        }

                        // Without a nested-scrolling parent the tracker restarts at an edge, so
                        // speed gathered while pinned does not turn into a fling at lift.
                        if (clamped && !this.hasNestedScrollingParent()) {
                            this.velocityTracker.clear();
                        }

                        int clippedAmount = this.getScrollY() - oldScrollY;
                        // What moved counts as consumed and the rest goes to ancestors as
                        // unconsumed: in the example above, 20 moved and 30 is passed on.
                        if (this.dispatchNestedScroll(0, clippedAmount, 0, dy - clippedAmount, this.scrollConsumed)) {
                            this.lastTouchY -= this.scrollConsumed[1];
                            velocityEvent.offsetLocation(0.0F, this.scrollConsumed[1]);
                            this.touchOffset += this.scrollConsumed[1];
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (this.dragging && this.getChildCount() > 0) {
                        this.dragging = false;
                        this.velocityTracker.clear();
                    }
                    break;
            }

            // Added after the switch, so at ACTION_UP the velocity comes from the moves before the
            // lift.
            this.velocityTracker.addMovement(velocityEvent);
            velocityEvent.recycle();
            // Past the no-child case, every event is consumed.
            return true;
        }
    }

    public void onFling(int initialVelocity) {
        // Zero velocity skips the scroller and settles at once through onRelease.
        if (initialVelocity != 0) {
            this.flinging = true;
            this.startNestedScroll(View.SCROLL_AXIS_VERTICAL);
            int scrollY = this.getScrollY();
            Integer mid = this.getMid();
            int endY;
            // Flinging back from beyond mid stops at mid
            if (mid != null && scrollY > mid && initialVelocity < 0) {
                endY = mid;
            } else {
                endY = this.getMin();
            }

            // The fling's lower limit is endY and its upper limit getMax(). With mid 300, scrollY
            // 450 and velocity -2000 it stops no lower than 300, while from scrollY 200 the same
            // velocity may go down to getMin().
            this.scroller.fling(0, scrollY, 0, initialVelocity, 0, 0, endY, this.getMax());
            // Only the first frame is posted here; flingRunnable reposts until the scroller
            // finishes.
            this.post(this.flingRunnable);
        } else {
            this.onRelease();
        }

    }

    public void onRelease() {
    }

    /**
     * Brings the scroll position back within getMin()..getMax() after they changed (new content or size).
     */
    public void refresh() {
        int scrollY = this.getScrollY();
        if (scrollY > this.getMax()) {
            this.setScrollY(this.getMax());
        } else if (scrollY < this.getMin()) {
            this.setScrollY(this.getMin());
        }
    }

    // The bounds changed (a first layout included): refresh runs, so a panel set before the layer
    // had a size is placed at its start state (SlidingSheet.refresh) once it has one.
    @Override
    public void onLayoutContent() {
        refresh();
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        if (target == null) {
            Intrinsics.checkNotNullParameter(null, "target");
            throw null;
        } else {
            // Settles only once neither touch nor non-touch scrolling is active, no own
            // fling runs, and nested scrolling moved the panel.
            if (type == ViewCompat.TYPE_TOUCH) {
                // Only touch-type stops reach the one-argument base method.
                super.onStopNestedScroll(target);
            }

            switch(type) {
                case ViewCompat.TYPE_TOUCH:
                    this.touchActive = false;
                    break;
                case ViewCompat.TYPE_NON_TOUCH:
                    this.nestedFlinging = false;
            }

            if (!this.flinging && this.totalScrolled != 0 && !this.touchActive && !this.nestedFlinging) {
                this.onRelease();
            }

        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (target == null) {
            Intrinsics.checkNotNullParameter(null, "target");
            throw null;
        } else {
            int oldScrollY = this.getScrollY();
            // clampScroll keeps motion toward smaller scrollY from crossing mid, or min when there
            // is no mid.
            int amount = this.clampScroll(dyUnconsumed);
            // The child's leftover is applied only when it keeps scrollY at or below getMax():
            // with max 500, scrollY 480 and leftover 50, nothing moves and all 50 goes upward.
            if (oldScrollY + amount <= this.getMax()) {
                this.scrollBy(0, amount);
                this.stopFlingAtEdge(target, amount, oldScrollY, type);
            }

            int scrolled = this.getScrollY() - oldScrollY;
            // Counted so onStopNestedScroll can tell whether nested motion moved the panel.
            this.totalScrolled += scrolled;
            // Whatever this view did not take is offered to its own nested-scrolling ancestors,
            // with no window offset requested.
            this.dispatchNestedScroll(0, scrolled, 0, amount - scrolled, null);
        }
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        if (target == null) {
            Intrinsics.checkNotNullParameter(null, "target");
            throw null;
        } else if (consumed == null) {
            Intrinsics.checkNotNullParameter(null, "consumed");
            throw null;
        } else {
            boolean listAtTop = false;
            // Scrolling toward the top is taken only from a RecyclerView with a
            // LinearLayoutManager whose first completely visible item is 0.
            if (dy < 0) {
                RecyclerView rv = target instanceof RecyclerView ? (RecyclerView) target : null;
                RecyclerView.LayoutManager lm = rv != null ? rv.getLayoutManager() : null;
                LinearLayoutManager llm = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                if (llm != null && llm.findFirstCompletelyVisibleItemPosition() == 0) {
                    listAtTop = true;
                }
            }

            if (listAtTop || dy > 0 && this.getScrollY() != 0) {
                int oldScrollY = this.getScrollY();
                int consumedAmount = dy < 0?this.clampScroll(dy):Math.min(dy, -this.getScrollY());
                this.scrollBy(0, consumedAmount);
                consumed[1] = consumedAmount;
                // consumed[1] tells the child how much of dy this view took, and the same amount
                // is added to totalScrolled.
                this.totalScrolled += consumedAmount;
                this.stopFlingAtEdge(target, dy, oldScrollY, type);
            }

        }
    }

    // Stops the target's non-touch scroll once the panel reaches an edge
    public final void stopFlingAtEdge(View target, int dy, int oldScrollY, int type) {
        // Only non-touch nested scrolls are stopped; touch drags pass through unchanged.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            Integer mid = this.getMid();
            int edgeY = mid != null ? mid : this.getMin();
            // Motion toward smaller scrollY during a negative fling, with the panel below the edge
            // and having started at or below it, stops the child's fling without clearing the
            // velocity.
            if (dy < 0 && this.lastVelocityY < 0.0F && this.getScrollY() < edgeY && oldScrollY <= edgeY) {
                androidx.core.view.ViewCompat.stopNestedScroll(target, type);
            } else if ((dy < 0 && (this.getScrollY() <= this.getMin() || this.getScrollY() <= edgeY && oldScrollY > edgeY) || this.getScrollY() >= this.getMax() && dy > 0)) {
                // The other branch stops on reaching min, on crossing down onto mid, or on
                // reaching max while dy is positive, and clears the velocity first: mid 300,
                // oldScrollY 320, scrollY 300 and dy -20 land here.
                this.lastVelocityY = 0.0F;
                androidx.core.view.ViewCompat.stopNestedScroll(target, type);
            }
        }

    }

    /**
     * Returns dy unless it would carry scrollY from above the edge to below it, in which case it
     * stops exactly at the edge: mid 300, scrollY 350 and dy -80 give -50. Positive dy, or a start
     * at or below the edge, passes unchanged.
     */
    public final int clampScroll(int dy) {
        int scrollY = this.getScrollY();
        Integer mid = this.getMid();
        int edgeY = mid != null ? mid : this.getMin();
        int newDY = dy;
        if (scrollY > edgeY && dy + scrollY < edgeY) {
            newDY = edgeY - scrollY;
        }

        return newDY;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
        if (child == null) {
            Intrinsics.checkNotNullParameter(null, "child");
            throw null;
        } else if (target == null) {
            Intrinsics.checkNotNullParameter(null, "target");
            throw null;
        } else {
            // The type is dropped and the three-argument form handles the acceptance.
            this.onNestedScrollAccepted(child, target, axes);
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        if (child == null) {
            Intrinsics.checkNotNullParameter(null, "child");
            throw null;
        } else if (target == null) {
            Intrinsics.checkNotNullParameter(null, "target");
            throw null;
        } else {
            // Resets only when no nested scroll of either type is running, so a start that arrives
            // while another is running keeps its count and velocity.
            if (!this.touchActive && !this.nestedFlinging) {
                this.totalScrolled = 0;
                this.flinging = false;
                this.lastVelocityY = 0.0F;
            }

            boolean vertical = (axes & View.SCROLL_AXIS_VERTICAL) != 0;
            if (vertical) {
                switch(type) {
                    case ViewCompat.TYPE_TOUCH:
                        this.touchActive = true;
                        break;
                    case ViewCompat.TYPE_NON_TOUCH:
                        this.nestedFlinging = true;
                }
            }

            // Any vertical nested scroll is accepted, whatever its type.
            return vertical;
        }
    }

    public FlingScrollLayout(Context context, AttributeSet attrs) {
        super(checkContext(context), attrs);
        // Created once here and reused, through clear(), for each gesture.
        this.velocityTracker = VelocityTracker.obtain();
        this.scroller = new OverScroller(this.getContext());
        ViewConfiguration configuration = ViewConfiguration.get(this.getContext());
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // ViewConfiguration scales these for the display density.
        this.touchSlop = configuration.getScaledTouchSlop();
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        this.maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    // Null check that has to run before the super constructor
    private static Context checkContext(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        return context;
    }
}

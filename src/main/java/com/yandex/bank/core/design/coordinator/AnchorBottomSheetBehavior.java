/*
 * Drives a bottom sheet inside a CoordinatorLayout as a vertically movable child. The sheet rests
 * at an expanded top, at any anchor top from a sorted set, at a collapsed top derived from the
 * peek height, or at the parent's bottom when hideable. Touches flow through onInterceptTouchEvent
 * and onTouchEvent into a ViewDragHelper, whose callback clamps movement and hands released views
 * to settleToOffset; nested scrolls from the tracked scrolling child move the sheet in
 * onNestedPreScroll and settle in onStopNestedScroll. A settle picks the nearest allowed position,
 * then a runnable posted each animation frame moves the view through the drag helper or by copying
 * a spring's value, and finally dispatches the target state through setStateDispatch, which
 * cancels other settles and notifies BottomSheetCallback. onLayoutChild must run before animated
 * moves, since it measures the offsets, creates the drag helper and records the view;
 * setStateChecked requests made earlier only store the state.
 */
package com.yandex.bank.core.design.coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.customview.view.AbsSavedState;
import androidx.customview.widget.ViewDragHelper;
import androidx.dynamicanimation.animation.FloatValueHolder;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.yandex.bank.core.design.coordinator.BottomSheetAttrs;
import com.yandex.bank.core.design.coordinator.BottomSheetDimens;
import com.yandex.bank.core.utils.ViewRefs;

public class AnchorBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /**
     * Passed to onSlide as the programmatic flag; rewritten on every setStateDispatch call, so it
     * reflects the most recent state change.
     */
    public boolean programmaticSettle;
    /**
     * Optional listener that DragSettleRunnable tells about each settling frame and, two seconds
     * after a settle ends, about idleness.
     */
    public ViewStateListener stateListener;
    /**
     * The settle in flight; settle runnables stop rescheduling once this no longer points at them,
     * and setStateDispatch clears it when any non-settling state arrives.
     */
    public SettleRunnable settleRunnable;
    /**
     * Extra distance used by settleWithFling, which starts the fling this far above the target.
     */
    public int extraOffset;
    /**
     * Call stack captured whenever setStateDispatch cancels a posted settle.
     */
    public StackTraceElement[] lastSettleCancelTrace;
    /**
     * Requested peek height in pixels, never negative; ignored while peekHeightAuto is set.
     */
    public int peekHeight;
    public boolean peekHeightAuto;
    /**
     * Lower bound for the automatic peek height, loaded from resources on the first layout that
     * needs it and cached afterwards.
     */
    public int peekHeightMin;
    /**
     * Index into anchors of the anchor used for state 6.
     */
    public int anchorIndex;
    /**
     * Floor for expandedOffset when onLayoutChild recomputes it.
     */
    public int minExpandedOffset;
    /**
     * Top of the sheet when expanded; recomputed on each layout from the child's height unless
     * expandedOffsetLocked is set.
     */
    public int expandedOffset;
    /**
     * Top of the sheet when collapsed: parentHeight minus the peek, and after layout never above
     * expandedOffset.
     */
    public int collapsedOffset;
    public boolean hideable;
    /**
     * Lets settleToOffset offer the hidden position even when allowSkipCollapsed is off.
     */
    public boolean allowHalfExpanded;
    public ViewDragHelper viewDragHelper;
    /**
     * Set when a gesture starts outside both the sheet and the scrolling child, or while the sheet
     * is not shown; the rest of that gesture is then neither intercepted nor consumed.
     */
    public boolean ignoreEvents;
    /**
     * Whether the current nested scroll moved the sheet, so onStopNestedScroll knows to settle it.
     */
    public boolean nestedScrolled;
    /**
     * Parent height from the last layout; it is also the hidden top.
     */
    public int parentHeight;
    /**
     * Sheet view, refreshed on each layout; null until the first layout, which several methods use
     * to tell that no layout has happened yet.
     */
    public WeakReference<V> viewRef;
    /**
     * Scrolling descendant whose nested scrolls drive the sheet; nested events from other targets
     * are not acted on.
     */
    public WeakReference<View> nestedScrollingChildRef;
    public BottomSheetCallback bottomSheetCallback;
    /**
     * Pointer that went down inside the scrolling child, or -1.
     */
    public int activePointerId;
    /**
     * Y of the last ACTION_DOWN, the reference point for the touch-slop checks.
     */
    public int initialY;
    public boolean touchingScrollingChild;
    /**
     * Reported to onStateChanged; set by touch moves and nested scrolls, cleared by
     * setStateChecked.
     */
    public boolean userDragged;
    /**
     * Request waiting for layout to finish; getCurrentState reports its state ahead of anything
     * else.
     */
    public AnchorBottomSheetBehavior<V>.PendingStateRunnable pendingStateRunnable;
    /**
     * Holds the spring's current value, which SpringSettleRunnable copies into the view's top each
     * frame.
     */
    public final FloatValueHolder springValueHolder = new FloatValueHolder();
    public final SpringAnimation springAnimation = new SpringAnimation(springValueHolder);
    /**
     * Anchor tops in pixels from the parent's top, kept ascending by setAnchorIndex so the first
     * is the highest position and the last the lowest.
     */
    public int[] anchors = {0};
    // Состояния: 1 — перетаскивание, 2 — доводка, 3 — раскрыт, 4 — свёрнут, 5 — скрыт, 6 — якорь.
    public int state = 6;
    /**
     * Passed, negated, to settleToOffset by onStopNestedScroll; reset to zero at the start of each
     * nested scroll.
     */
    public float nestedScrollVelocity = 0.0F;
    /**
     * When false, the expanded position is dropped from settle candidates and touch or nested
     * drags above the first anchor are held there.
     */
    public boolean allowExpand = true;
    /**
     * When false, the collapsed position is dropped from settle candidates and the sheet is not
     * moved below the last anchor.
     */
    public boolean allowCollapse = true;
    /**
     * When false, downward drags stop at collapsedOffset and settleToOffset offers the hidden
     * position only if allowHalfExpanded is set.
     */
    public boolean allowSkipCollapsed = true;
    public boolean draggable = true;
    /**
     * Keeps expandedOffset fixed across layouts instead of deriving it from the child's height.
     */
    public boolean expandedOffsetLocked = false;
    /**
     * When true, non-touch nested scrolls from the scrolling child are passed on to super instead
     * of being dropped.
     */
    public boolean dispatchNestedFlingScroll = false;
    /**
     * Chooses the spring animation over ViewDragHelper scrolling for settles.
     */
    public boolean useSpring = false;
    /**
     * Together with a non-zero extraOffset, routes settles through FlingSettleRunnable instead of
     * the spring or drag runnables.
     */
    public boolean extraOffsetEnabled = false;
    /**
     * Feeds ViewDragHelper: the horizontal position stays fixed, the vertical position is clamped
     * to the allowed range, and a release hands the view to settleToOffset.
     */
    public final ViewDragHelper.Callback dragCallback =
            new ViewDragHelper.Callback() {
                @Override
                public int clampViewPositionHorizontal(View child, int left, int dx) {
                    return child.getLeft();
                }

                @Override
                public int clampViewPositionVertical(View child, int top, int dy) {
                    // With collapse disabled, a downward step near the lowest anchor lands exactly
                    // on it: with the last anchor at 900 and dy 20, any proposed top of 880 or
                    // more becomes 900.
                    if (!allowCollapse && dy > 0 && top >= getMaxOffset() - dy) {
                        return getMaxOffset();
                    }
                    // With skipping disabled, a downward step reaching collapsedOffset stops there
                    // even when the sheet is hideable.
                    if (!allowSkipCollapsed && dy > 0 && dy + top >= collapsedOffset) {
                        return collapsedOffset;
                    }
                    // Otherwise the top stays between expandedOffset and either the parent's
                    // bottom when hideable or the collapsed top when not.
                    return clamp(top, expandedOffset, hideable ? parentHeight : collapsedOffset);
                }

                // Limits value to [min, max], with min winning if the bounds cross: clamp(50, 100,
                // 800) is 100 and clamp(900, 100, 800) is 800.
                public final int clamp(int value, int min, int max) {
                    int minValue = Math.min(value, max);
                    return value >= min ? minValue : min;
                }

                @Override
                public int getViewVerticalDragRange(View child) {
                    // The drag range matches the clamped span: down to collapsedOffset, unless the
                    // sheet may be dragged past it to parentHeight.
                    if (!hideable || !allowSkipCollapsed) {
                        return collapsedOffset - expandedOffset;
                    }
                    return parentHeight - expandedOffset;
                }

                @Override
                public void onViewDragStateChanged(int state) {
                    // ViewDragHelper's dragging state 1 maps onto the sheet's dragging state 1.
                    if (state == 1) {
                        dispatchState(1);
                    }
                }

                @Override
                public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                    notifySlide(top);
                }

                @Override
                public void onViewReleased(View releasedChild, float xvel, float yvel) {
                    settleToOffset(releasedChild, yvel);
                }

                @Override
                public boolean tryCaptureView(View child, int pointerId) {
                    // No capture while already dragging or in state 7, nor while the gesture began
                    // in the scrolling child.
                    if (state != 1 && state != 7) {
                        if (touchingScrollingChild) {
                            return false;
                        }
                        // When expanded, the pointer tracked on the scrolling child does not grab
                        // the sheet while that child can still scroll up.
                        if (state == 3 && activePointerId == pointerId) {
                            View scroll = nestedScrollingChildRef != null ? nestedScrollingChildRef.get() : null;
                            if (scroll != null && scroll.canScrollVertically(-1)) {
                                return false;
                            }
                        }
                        // Only the sheet recorded at layout can be captured.
                        return viewRef != null && viewRef.get() == child;
                    }
                    return false;
                }
            };
    public int minFlingVelocity;

    public AnchorBottomSheetBehavior() {
        springAnimation.setSpring(new SpringForce());
    }

    public AnchorBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, BottomSheetAttrs.ANCHOR_BOTTOM_SHEET);
        TypedValue value = a.peekValue(BottomSheetAttrs.PEEK_HEIGHT);
        // A raw value of -1 selects automatic peek height; otherwise the dimension is used, and a
        // missing attribute also yields -1.
        if (value != null && value.data == -1) {
            setPeekHeight(value.data, false);
        } else {
            setPeekHeight(a.getDimensionPixelSize(BottomSheetAttrs.PEEK_HEIGHT, -1), false);
        }
        setHideable(a.getBoolean(BottomSheetAttrs.HIDEABLE, false));
        setAllowHalfExpanded(a.getBoolean(BottomSheetAttrs.ALLOW_HALF_EXPANDED, false));
        a.recycle();
        // Anchor offset and initial state come from a second read of the same attributes; the
        // state is stored as read, without going through isValidState.
        TypedArray a1 = context.obtainStyledAttributes(attrs, BottomSheetAttrs.ANCHOR_BOTTOM_SHEET);
        this.anchors[0] = (int) a1.getDimension(BottomSheetAttrs.ANCHOR_OFFSET, 0.0F);
        this.state = a1.getInt(BottomSheetAttrs.STATE, state);
        a1.recycle();
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        springAnimation.setSpring(new SpringForce());
    }

    public static <V extends View> AnchorBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Both checks throw IllegalArgumentException, so callers get either this behavior or an
        // exception, never null.
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof AnchorBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with AnchorBottomSheetBehavior");
        }
        return (AnchorBottomSheetBehavior<V>) behavior;
    }

    private void dispatchState(int state) {
        setStateDispatch(state, false);
    }

    private void notifySlide(int top) {
        if (viewRef == null) {
            return;
        }
        View bottomSheet = viewRef.get();
        if (bottomSheet == null) {
            return;
        }
        if (bottomSheetCallback != null) {
            float slideOffset = computeSlideOffset(top);
            bottomSheetCallback.onSlide(bottomSheet, slideOffset, programmaticSettle);
        }
    }

    private void resetActivePointer() {
        activePointerId = -1;
    }

    /**
     * Replaces all anchors with the single given offset, raised to at least expandedOffset, and
     * makes it the active one.
     */
    public final void setStateAndSettle(int offset, boolean smooth) {
        setAnchorOffsets(smooth, 0, offset);
    }

    @Override
    public void onRestoreInstanceState(CoordinatorLayout parent, V child, Parcelable parcelable) {
        SavedState ss = (SavedState) parcelable;
        Parcelable superState = ss.getSuperState();
        super.onRestoreInstanceState(parent, child, superState == null ? View.BaseSavedState.EMPTY_STATE : superState);
        // Dragging (1) and settling (2) cannot be resumed after a restore, so they come back as
        // collapsed (4).
        if (ss.state == 1 || ss.state == 2) {
            state = 4;
        } else {
            state = ss.state;
        }
    }

    /**
     * Replaces all anchors with the single given value; unlike setStateAndSettle, it does not
     * raise the value to expandedOffset.
     */
    public void setPeekHeightState(final int peekHeight, final boolean smooth) {
        setAnchorIndex(smooth, 0, peekHeight);
    }

    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
        Parcelable superState = super.onSaveInstanceState(parent, child);
        return new SavedState(superState == null ? View.BaseSavedState.EMPTY_STATE : superState, state);
    }

    public int setAnchorOffsets(final boolean smooth, final int index, final int... offsets) {
        for (int i = 0; i < offsets.length; i++) {
            // Each offset is raised to at least expandedOffset inside the passed array itself, so
            // a caller-supplied array is changed.
            offsets[i] = Math.max(expandedOffset, offsets[i]);
        }
        return setAnchorIndex(smooth, index, offsets);
    }

    /**
     * Устанавливает массив якорей для этого bottom sheet.
     *
     * @param index активный якорь.
     * @param anchors смещения якорей
     * @return активный якорь
     */
    public int setAnchorIndex(final boolean smooth, final int index, final int... anchors) {
        // The active value is read before sorting and found again afterwards: for anchors {500,
        // 200, 800} and index 0, the value 500 ends up at index 1 of {200, 500, 800}. An index
        // outside the array throws.
        int currentAnchor = anchors[index];
        Arrays.sort(anchors);
        int activeAnchor = Arrays.binarySearch(anchors, currentAnchor);
        // Nothing happens when both the anchor set and the active index are unchanged; otherwise
        // the sorted array itself is kept.
        if (!Arrays.equals(this.anchors, anchors) || anchorIndex != activeAnchor) {
            this.anchors = anchors;
            anchorIndex = activeAnchor;
            if (smooth) {
                Reference<V> viewRef = this.viewRef;
                // Entering settling (2) first makes state differ from 6, so setStateChecked below
                // cannot return early when the sheet already reports state 6, and it still
                // animates to the new anchor.
                settleWithSpring(viewRef == null ? null : viewRef.get(), 6, true);
                setStateChecked(6, true, true);
            }
        }
        return anchorIndex;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes, int type) {
        nestedScrollVelocity = 0.0F;
        nestedScrolled = false;
        // Per-gesture values are reset.
        return isDraggableNow() && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    public void setStateListener(ViewStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setBottomSheetCallback(BottomSheetCallback callback) {
        this.bottomSheetCallback = callback;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {
        // A nested scroll that ends with the sheet at expandedOffset reports expanded without
        // settling.
        if (child.getTop() == expandedOffset) {
            dispatchState(3);
            return;
        }
        Reference<View> scrollRef = this.nestedScrollingChildRef;
        // Only a nested scroll from the tracked child that actually moved the sheet triggers a
        // settle to the nearest position.
        if (scrollRef != null && target == scrollRef.get() && nestedScrolled) {
            settleToOffset(child, -nestedScrollVelocity);
            nestedScrolled = false;
        }
    }

    public void setAllowExpand(boolean allowExpand) {
        this.allowExpand = allowExpand;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (isDraggableNow() && child.isShown()) {
            int action = event.getActionMasked();
            // A new touch during a drag is consumed right away.
            if (state == 1 && action == MotionEvent.ACTION_DOWN) {
                return true;
            }
            // Раскрытие выше первого якоря запрещено: удерживаем лист на нём.
            if (action == MotionEvent.ACTION_MOVE && !allowExpand && event.getY() <= getInitialOffset()) {
                // Shifts the sheet by the difference so its top lands exactly on the first anchor.
                offsetChild(child, getInitialOffset() - child.getTop());
                return true;
            }
            // The helper only receives events that still contain its active pointer.
            if (viewDragHelper != null && !isActivePointerLost(event)) {
                viewDragHelper.processTouchEvent(event);
            }
            if (action == MotionEvent.ACTION_DOWN) {
                resetActivePointer();
            }
            // Any move marks the gesture as user driven; once it exceeds the touch slop measured
            // from initialY, the sheet is captured directly with the moving pointer.
            if (action == MotionEvent.ACTION_MOVE && !ignoreEvents && viewDragHelper != null) {
                userDragged = true;
                if (Math.abs(initialY - event.getY()) > viewDragHelper.getTouchSlop()) {
                    viewDragHelper.captureChildView(child, event.getPointerId(event.getActionIndex()));
                }
            }
            // Events of a gesture marked as ignored are left to other views.
            return !ignoreEvents;
        }
        return false;
    }

    public void setHideable(boolean hideable) {
        this.hideable = hideable;
    }

    /**
     * Null and a repeat of the stored view are skipped; otherwise the view returned by
     * ViewRefs.findScrollingChild for it becomes the nested-scroll target.
     */
    public void setNestedScrollingChild(View view) {
        if (view == null) {
            return;
        }
        Reference<View> scrollRef = this.nestedScrollingChildRef;
        if (scrollRef != null && scrollRef.get() == view) {
            return;
        }
        this.nestedScrollingChildRef = new WeakReference<>(ViewRefs.findScrollingChild(view));
    }

    public final void settleWithFling(View child, int finalState, boolean programmatic, final int finalOffset) {
        SettleRunnable settle = settleRunnable;
        if (settle != null && child != null) {
            child.removeCallbacks(settle);
        }
        // The fling starts extraOffset above the target but never above expandedOffset: with
        // expanded 200 and extraOffset 100, a target of 600 starts at 500 and a target of 250
        // starts at 200.
        int startOffset = Math.max(expandedOffset, finalOffset - extraOffset);
        settleRunnable = new FlingSettleRunnable(child, finalState, finalOffset, startOffset, new FlingSettleRunnable.Callback() {
            @Override
            public void onSlide(int offset) {
                notifySlide(offset);
            }

            @Override
            public void onStateChanged(int state) {
                dispatchState(state);
            }
        });
        // The runnable is created here but not posted; animateToOffset posts it.
        setStateDispatch(2, programmatic);
    }

    public final void setPeekHeight(int peekHeight, boolean animate) {
        // A value of -1 switches to automatic peek, which onLayoutChild computes; repeating it
        // changes nothing.
        if (peekHeight == -1) {
            if (peekHeightAuto) {
                return;
            }
            peekHeightAuto = true;
        } else if (peekHeightAuto || this.peekHeight != peekHeight) {
            peekHeightAuto = false;
            this.peekHeight = Math.max(0, peekHeight);
            // collapsedOffset is derived at once from the last parentHeight; the next
            // onLayoutChild recomputes it with clamping.
            collapsedOffset = parentHeight - peekHeight;
        } else {
            return;
        }
        // A sheet that is collapsed, or about to be, moves to the new collapsed top when animation
        // is requested.
        if (viewRef != null && getCurrentState() == 4) {
            View child = viewRef.get();
            if (child != null && animate) {
                settleWithSpring(child, 4, true);

                setStateChecked(4, true, true);
            }
        }
    }

    /**
     * Replaces any posted settle with a spring or drag runnable, chosen by useSpring, and enters
     * settling without posting the runnable.
     */
    public final void settleWithSpring(View child, int state, boolean programmatic) {
        SettleRunnable settle = settleRunnable;
        if (settle != null && child != null) {
            child.removeCallbacks(settle);
        }
        if (useSpring) {
            settleRunnable = new SpringSettleRunnable(child, state);
        } else {
            settleRunnable = new DragSettleRunnable(child, state);
        }
        setStateDispatch(2, programmatic);
    }

    public void setAllowHalfExpanded(boolean allowHalfExpanded) {
        this.allowHalfExpanded = allowHalfExpanded;
    }

    public void setSpringStiffness(float spring) {
        springAnimation.getSpring().setStiffness(spring);
    }

    public void setSpringDamping(float damping) {
        springAnimation.getSpring().setDampingRatio(damping);
    }

    public final void setStateSettle(int state) {
        setStateChecked(state, true, false);
    }

    /**
     * Requests a resting state; the view moves now, after the pending layout, or at the next
     * layout, depending on whether a view exists and a layout is pending.
     */
    public final void setStateChecked(final int targetState, final boolean animate, boolean programmatic) {
        // Only states 3, 4, 6, 7 and, when hideable, 5 pass; dragging and settling cannot be
        // requested.
        if (!isValidState(targetState)) {
            return;
        }

        userDragged = false;
        Reference<V> viewRef = this.viewRef;
        if (viewRef == null) {
            // Вью ещё нет: запомним состояние и применим его при следующей возможности.
            state = targetState;
            return;
        }
        V child = viewRef.get();
        if (child == null) {
            return;
        }
        // Отменяем отложенную смену состояния.
        if (pendingStateRunnable != null) {
            child.removeCallbacks(pendingStateRunnable);
            pendingStateRunnable = null;
        }
        if (targetState == state) {
            /* Если состояние уже установлено на целевое состояние, делать нечего. */
            return;
        }
        ViewParent parent = child.getParent();
        // A child already laid out but with a layout pending would be repositioned by that layout,
        // so the request is posted to run after it.
        if (parent != null && parent.isLayoutRequested() && ViewCompat.isLaidOut(child)) {
            // Ждём завершения layout, после чего применяем целевое состояние.
            child.post(pendingStateRunnable = new PendingStateRunnable(animate, child, targetState, programmatic));
        } else if (animate) {
            // Если в иерархии view нет запрошенного layout, можем применить состояние сразу.
            settleToState(child, targetState, programmatic);
        } else {
            // Without animation only the state and the callback change; the view is placed from
            // state by the next onLayoutChild.
            dispatchState(targetState);
        }
    }

    /**
     * Central state setter used by drags, settles and requests.
     */
    public final void setStateDispatch(int state, boolean programmatic) {
        programmaticSettle = programmatic;
        SettleRunnable settle = settleRunnable;
        // Any state other than settling ends the posted settle: it is removed from its view's
        // queue and cleared, which also stops its rescheduling.
        if (settle != null && state != 2) {
            View view = settle.view;
            if (view != null) {
                view.removeCallbacks(settle);
                lastSettleCancelTrace = Thread.currentThread().getStackTrace();
                settleRunnable = null;
            }
        }
        // Repeating the current state does not notify the callback, though a settle is still
        // cancelled above.
        if (this.state == state) {
            return;
        }
        this.state = state;
        V view = null;
        Reference<V> viewRef = this.viewRef;
        if (viewRef != null) {
            view = viewRef.get();
        }
        if (view != null) {
            // The callback only fires once a view exists; before layout the state changes
            // silently.
            BottomSheetCallback callback = this.bottomSheetCallback;
            if (callback != null) {
                callback.onStateChanged(view, state, userDragged);
            }
        }
    }

    public void setUseSpring(boolean useSpring) {
        this.useSpring = useSpring;
    }

    /**
     * Отправляет нижнюю панель к определенному состоянию.
     */
    public final void settleToState(View child, int state, boolean programmatic) {
        int top;
        // Maps each resting state to a top; 5 without hideable, as well as 1 and 2, throw.
        if (state == 4) {
            top = collapsedOffset;
        } else if (state == 3 || state == 7) {
            top = expandedOffset;
        } else if (state == 6) {
            top = getAnchorOffset();
        } else if (hideable && state == 5) {
            top = parentHeight;
        } else {
            throw new IllegalArgumentException("Illegal state argument: " + state);
        }
        // The spring restarts from rest toward the new top.
        if (useSpring) {
            springAnimation.cancel();
            springAnimation.setStartVelocity(0.0F);

            springAnimation.getSpring().setFinalPosition(top);
        }
        // smoothSlideViewTo returns false when the view already sits at the top, and the state is
        // then set directly; viewDragHelper is created in onLayoutChild, so this needs a prior
        // layout.
        if (useSpring || viewDragHelper.smoothSlideViewTo(child, child.getLeft(), top)) {
            animateToOffset(child, state, programmatic, top);
        } else {
            dispatchState(state);
        }
    }

    /**
     * Highest anchor position, since anchors are ascending.
     */
    public final int getInitialOffset() {
        return anchors[0];
    }

    public final void animateToOffset(View child, int state, boolean programmatic, int offset) {
        if (useSpring) {
            // Spring bounds span expandedOffset and parentHeight in whichever order they are, and
            // the start is the current top clamped to them: expanded 200, parent 1600 and top 1700
            // start the spring at 1600.
            final int upperLimit = Math.max(parentHeight, expandedOffset);
            final int lowerLimit = Math.min(expandedOffset, parentHeight);
            final int currentTop = Math.min(Math.max(child.getTop(), lowerLimit), upperLimit);
            springAnimation.setMaxValue(upperLimit);
            springAnimation.setMinValue(lowerLimit);
            springAnimation.setStartValue(currentTop);
            springAnimation.start();
        }
        // Either branch replaces settleRunnable and enters settling, so exactly one runnable is
        // posted below.
        if (extraOffsetEnabled && extraOffset != 0) {
            settleWithFling(child, state, programmatic, offset);
        } else {
            settleWithSpring(child, state, programmatic);
        }
        SettleRunnable settle = settleRunnable;
        if (settle == null) {
            return;
        }
        ViewCompat.postOnAnimation(child, settle);
    }

    /**
     * Lowest anchor position.
     */
    public final int getMaxOffset() {
        return anchors[anchors.length - 1];
    }

    /**
     * Dragging needs a live laid-out view, the draggable flag, and any state other than 7.
     */
    public boolean isDraggableNow() {
        Reference<V> viewRef = this.viewRef;
        return viewRef != null && draggable && viewRef.get() != null && state != 7;
    }

    /**
     * Picks the point nearest to top, expecting points ordered by offset; closest ends as the last
     * point at or above top, secondClosest as the first at or below it.
     */
    public final Anchor findNearestAnchor(int top, List<Anchor> points) {
        // These defaults cover tops beyond either end: above every point both become the first
        // point, below every point both stay the last. An empty list throws.
        Anchor closest = points.get(0);
        Anchor secondClosest = points.get(points.size() - 1);
        for (Anchor point : points) {
            if (top >= point.offset) {
                closest = point;
            }
            if (top <= point.offset) {
                secondClosest = point;
                break;
            }
        }
        if (closest == secondClosest) {
            return closest;
        }
        // Ties go to the upper point: between offsets 500 and 1200, a top of 850 picks 500 and a
        // top of 1000 picks 1200.
        return top - closest.offset > secondClosest.offset - top
                ? secondClosest
                : closest;
    }

    public final int getAnchorOffset() {
        return anchors[anchorIndex];
    }

    /**
     * Slide value of the active anchor: collapsed 1400, expanded 200 and anchor 800 give 600 /
     * 1200 = 0.5; a non-positive range gives 0.
     */
    public float getAnchorSlideOffset() {
        int collapsed = this.collapsedOffset;
        int range = collapsed - this.expandedOffset;
        if (range <= 0) {
            return 0.0F;
        }
        return (float) (collapsed - getAnchorOffset()) / range;
    }

    public final int getCurrentState() {
        AnchorBottomSheetBehavior<V>.PendingStateRunnable pending = this.pendingStateRunnable;
        if (pending != null) {
            // Состояние, которое будет применено после layout.
            return pending.state;
        }
        int current = this.state;
        if (current == 2) {
            // Во время доводки возвращаем целевое состояние.
            SettleRunnable settle = settleRunnable;
            if (settle != null) {
                current = settle.targetState;
            }
        }
        return current;
    }

    /**
     * Decides whether the parent takes a gesture for the sheet, and records whether it began on
     * the scrolling child or outside the sheet.
     */
    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        ViewDragHelper dragHelper = this.viewDragHelper;
        boolean intercept = false;
        if (dragHelper != null && isDraggableNow()) {
            // A sheet that is not shown ignores the rest of the gesture.
            if (!child.isShown()) {
                ignoreEvents = true;
                return false;
            }
            int action = event.getActionMasked();
            // Ignoring lasts until the gesture ends; UP or CANCEL resets it without intercepting.
            if (ignoreEvents && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                ignoreEvents = false;
                return false;
            }
            if (action == MotionEvent.ACTION_DOWN) {
                resetActivePointer();
            }
            Reference<View> scrollRef = this.nestedScrollingChildRef;
            View scroll;
            if (scrollRef != null) {
                scroll = scrollRef.get();
            } else {
                scroll = null;
            }
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                if (action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = initialY = (int) event.getY();
                    // A down inside the scrolling child records that pointer, which tryCaptureView
                    // and the move check below rely on.
                    if (scroll != null && parent.isPointInChildBounds(scroll, x, y)) {
                        activePointerId = event.getPointerId(event.getActionIndex());
                        touchingScrollingChild = true;
                    }
                    // A down outside both the scrolling child and the sheet marks the whole
                    // gesture as ignored.
                    ignoreEvents = activePointerId == -1 && !parent.isPointInChildBounds(child, x, initialY);
                }
            } else {
                // The end of a gesture clears the scrolling-child tracking.
                touchingScrollingChild = false;
                activePointerId = -1;
            }
            boolean beyondTouchSlop = Math.abs(initialY - event.getY()) > this.viewDragHelper.getTouchSlop();
            // Intercepts when the helper asks to, or when a move outside the scrolling child has
            // passed the touch slop and no drag is running; through short-circuiting, the helper
            // sees no events while ignoring.
            if (!ignoreEvents && this.viewDragHelper.shouldInterceptTouchEvent(event) || action == MotionEvent.ACTION_MOVE && scroll != null && !ignoreEvents && state != 1
                    && !parent.isPointInChildBounds(scroll, (int) event.getX(), (int) event.getY()) && beyondTouchSlop) {
                intercept = true;
            }
        }
        return intercept;
    }

    public float getSlideOffset() {
        Reference<V> viewRef = this.viewRef;
        if (viewRef == null) {
            return 0.0F;
        }
        View view = viewRef.get();
        if (view == null) {
            return 0.0F;
        }
        return computeSlideOffset(view.getTop());
    }

    /**
     * Measures the offsets from the parent and child sizes, then places the child according to
     * state.
     */
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // With no parent size yet, returns false so the parent lays the child out itself.
        if (parent.getHeight() != 0 && parent.getWidth() != 0) {
            if (ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
                child.setFitsSystemWindows(true);
            }
            // Top before layout, kept because the parent's layout moves the child and a drag or
            // settle must stay in place.
            int savedTop = child.getTop();
            parent.onLayoutChild(child, layoutDirection);
            this.parentHeight = parent.getHeight();
            int width = parent.getWidth();
            int peek;
            if (peekHeightAuto) {
                if (peekHeightMin == 0) {
                    peekHeightMin = parent.getResources().getDimensionPixelSize(BottomSheetDimens.PEEK_HEIGHT_MIN);
                }
                // Automatic peek is parentHeight - width * width / parentHeight, at least
                // peekHeightMin: a parent 2000 tall and 1000 wide gives 2000 - 500 = 1500.
                peek = Math.max(peekHeightMin, parentHeight - width * width / parentHeight);
            } else {
                peek = peekHeight;
            }
            if (!expandedOffsetLocked) {
                // The expanded top leaves the whole child visible but stays at or below
                // minExpandedOffset: a parent of 2000 with a child of 1500 gives 500.
                this.expandedOffset = Math.max(minExpandedOffset, this.parentHeight - child.getHeight());
            }
            // Collapsed never sits above expanded: parent 2000, peek 1500 and expanded 600 give
            // max(500, 600) = 600.
            collapsedOffset = Math.max(this.parentHeight - peek, this.expandedOffset);
            // The shifts below are relative to where the parent just placed the child.
            if (state == 3 || state == 7) {
                offsetChild(child, this.expandedOffset);
            } else if (hideable && state == 5) {
                offsetChild(child, this.parentHeight);
            } else if (state == 4) {
                offsetChild(child, collapsedOffset);
            } else if (state == 1 || state == 2) {
                // Dragging and settling keep their pre-layout top.
                offsetChild(child, savedTop - child.getTop());
            } else if (state == 6) {
                offsetChild(child, getAnchorOffset());
            }
            // The helper is created once and reused.
            if (viewDragHelper == null) {
                viewDragHelper = ViewDragHelper.create(parent, dragCallback);
            }
            // Recorded after the offsets are set, so it always holds the child of the latest
            // layout.
            viewRef = new WeakReference<>(child);
            return true;
        }
        return false;
    }

    /**
     * Maps a top to a slide value: 1 at expandedOffset, 0 at collapsedOffset, -1 at parentHeight.
     * With collapsed 1400, expanded 200 and parent 2000, top 800 gives 0.5 and top 1700 gives -300
     * / 600 = -0.5.
     */
    public final float computeSlideOffset(int top) {
        int range = (top > collapsedOffset) ? parentHeight - collapsedOffset : collapsedOffset - expandedOffset;
        // A zero range would divide by zero, so 1 or 0 is returned instead.
        if (range == 0) {
            return top == parentHeight || top == collapsedOffset ? 1f : 0f;
        }
        return (collapsedOffset - top) / (float) range;
    }

    public float getSpringStiffness() {
        return springAnimation.getSpring().getStiffness();
    }

    public float getSpringDamping() {
        return springAnimation.getSpring().getDampingRatio();
    }

    /**
     * Flings from the tracked child are consumed unless the sheet is expanded, where super
     * decides; flings from other targets are not consumed.
     */
    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        Reference<View> scrollRef = this.nestedScrollingChildRef;
        return scrollRef != null && target == scrollRef.get()
                && (state != 3 || super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY));
    }

    public final int getStateValue() {
        return state;
    }

    public boolean isUseSpring() {
        return useSpring;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int type) {
        // Set before the target check, so scrolls from untracked views mark the gesture as user
        // driven too.
        userDragged = true;
        Reference<View> scrollRef = this.nestedScrollingChildRef;
        if (target != (scrollRef != null ? scrollRef.get() : null)) {
            return;
        }
        // Non-touch scrolls (flings) do not move the sheet.
        if (type == 1) {
            return;
        }
        int currentTop = child.getTop();
        int newTop = currentTop - dy;
        // A positive dy moves the sheet up.
        if (dy > 0) {
            // Only the part down to expandedOffset is consumed: top 300, expanded 200 and dy 150
            // consume 100 and report expanded, leaving 50 for the scrolling child.
            if (newTop < expandedOffset) {
                consumed[1] = currentTop - expandedOffset;
                offsetChild(child, -consumed[1]);
                dispatchState(3);
            } else {
                consumed[1] = dy;
                // The full dy is consumed even when the sheet is held at the first anchor because
                // expanding is not allowed.
                if (allowExpand || newTop > getInitialOffset()) {
                    offsetChild(child, -dy);
                }
                dispatchState(1);
            }
        } else if (dy < 0 && !target.canScrollVertically(-1)) {
            // Stops at collapsedOffset unless the sheet may be hidden past it: top 1300, collapsed
            // 1400 and dy -150 consume -100, leave the sheet at 1400 and report collapsed.
            if (newTop > collapsedOffset && (!hideable || !allowSkipCollapsed)) {
                consumed[1] = currentTop - collapsedOffset;
                offsetChild(child, -consumed[1]);
                dispatchState(4);
            } else {
                consumed[1] = dy;
                // With collapse disabled, the sheet stays put once the new top would reach the
                // last anchor, while dy is still consumed.
                if (allowCollapse || newTop < getMaxOffset()) {
                    offsetChild(child, -dy);
                }
                dispatchState(1);
            }
        }
        // Also runs for downward scrolls that did not move the sheet.
        notifySlide(child.getTop());
        nestedScrolled = true;
    }

    /**
     * Отпускаем view со скоростью, учитывая ее положение.
     */
    public final void settleToOffset(View child, float velocity) {
        final int currentTop = child.getTop();
        // Candidates are added in the order expanded, anchors, collapsed, hidden, each only when
        // allowed; findNearestAnchor relies on this order.
        ArrayList<Anchor> points = new ArrayList<>(anchors.length + 3);
        if (allowExpand) {
            points.add(new Anchor(3, 0, expandedOffset));
        }
        for (int i = 0; i < anchors.length; i++) {
            points.add(new Anchor(6, i, anchors[i]));
        }
        if (allowCollapse) {
            points.add(new Anchor(4, 0, collapsedOffset));
        }
        // Hidden is a candidate only for hideable sheets that may skip the collapsed position or
        // allow half expansion.
        if (hideable && (allowSkipCollapsed || allowHalfExpanded)) {
            points.add(new Anchor(5, 0, parentHeight));
        }
        Anchor closest = findNearestAnchor(currentTop, points);
        int nextPoint = closest.offset;
        int nextState = closest.state;
        // Landing on an anchor makes it active before the animation, so getAnchorOffset and state
        // 6 refer to it.
        if (nextState == 6) {
            setAnchorIndexValue(closest.index);
        }
        // Only the spring uses the velocity; the drag-helper slide starts without it.
        if (useSpring) {
            springAnimation.cancel();
            springAnimation.setStartVelocity(velocity);

            springAnimation.getSpring().setFinalPosition(nextPoint);
        }
        // Same start rule as settleToState, with programmatic set to false.
        if (useSpring || viewDragHelper.smoothSlideViewTo(child, child.getLeft(), nextPoint)) {
            animateToOffset(child, nextState, false, nextPoint);
        } else {
            dispatchState(nextState);
        }
    }

    /**
     * True when the helper tracks a pointer that is absent from this event.
     */
    public final boolean isActivePointerLost(MotionEvent event) {
        int pointerId = viewDragHelper.getActivePointerId();
        if (pointerId == -1) {
            return false;
        }
        return event.findPointerIndex(pointerId) == -1;
    }

    /**
     * Accepted targets for setStateChecked.
     */
    public boolean isValidState(int state) {
        switch (state) {
            case 3:
            case 4:
            case 6:
            case 7:
                return true;
            case 5:
                return hideable;
            default:
                return false;
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        Reference<View> scrollRef = this.nestedScrollingChildRef;
        View scroll = scrollRef != null ? scrollRef.get() : null;
        // Non-touch scrolls from the tracked child are dropped unless dispatchNestedFlingScroll is
        // set; all others go to super.
        if (dispatchNestedFlingScroll || target != scroll || type != 1) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        }
    }

    /**
     * Moves the view by offset pixels relative to its current position.
     */
    public final void offsetChild(V view, int offset) {
        ViewCompat.offsetTopAndBottom(view, offset);
    }

    /**
     * Changes the active anchor without moving the view, returns its offset, and throws for an
     * out-of-range index.
     */
    public final int setAnchorIndexValue(int index) {
        anchorIndex = index;
        return anchors[index];
    }

    /**
     * Persists only the state after the parent's saved state; the read order must match
     * writeToParcel.
     */
    public static class SavedState extends AbsSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        public final int state;

        public SavedState(Parcel source) {
            this(source, null);
        }

        public SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            this.state = source.readInt();
        }

        public SavedState(Parcelable superState, int state) {
            super(superState);
            this.state = state;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.state);
        }
    }

    /**
     * onSlide receives computeSlideOffset values and whether the move was started
     * programmatically.
     */
    public interface BottomSheetCallback {
        void onStateChanged(View bottomSheet, int state, boolean userDragged);

        void onSlide(View bottomSheet, float slideOffset, boolean programmatic);
    }

    /**
     * Deferred request posted by setStateChecked, run after the pending layout.
     */
    public class PendingStateRunnable implements Runnable {
        public final boolean animate;
        public final V child;
        public final int state;
        public final boolean programmatic;

        public PendingStateRunnable(boolean animate, V child, int state, boolean programmatic) {
            this.animate = animate;
            this.child = child;
            this.state = state;
            this.programmatic = programmatic;
        }

        @Override
        public void run() {
            if (animate) {
                settleToState(child, state, programmatic);
            } else {
                dispatchState(state);
            }
            // Clears the field only if no newer request has replaced it.
            if (pendingStateRunnable == this) {
                pendingStateRunnable = null;
            }
        }
    }

    /**
     * Base of the settle runnables; view may be null, and targetState is what getCurrentState
     * reports while settling.
     */
    public abstract static class SettleRunnable implements Runnable {
        public final View view;
        public final int targetState;

        public SettleRunnable(View view, int targetState) {
            this.view = view;
            this.targetState = targetState;
        }
    }

    public class SpringSettleRunnable extends SettleRunnable {
        public SpringSettleRunnable(View view, int state) {
            super(view, state);
        }

        @Override
        public void run() {
            // A replaced or cancelled settle stops here.
            if (settleRunnable == this && view != null) {
                int top = (int) springValueHolder.getValue();
                ViewCompat.offsetTopAndBottom(view, top - view.getTop());
                notifySlide(top);
                // While the spring runs the runnable reposts itself; once the spring stops, the
                // target state is dispatched, which also clears settleRunnable.
                if (springAnimation.isRunning()) {
                    ViewCompat.postOnAnimation(view, this);
                } else {
                    dispatchState(targetState);
                }
            }
        }
    }

    public class DragSettleRunnable extends SettleRunnable {
        public DragSettleRunnable(View view, int state) {
            super(view, state);
        }

        public final void scheduleIdleSettle() {
            if (stateListener != null) {
                stateListener.onIdle();
            }
        }

        @Override
        public void run() {
            // The loop reposts each frame while the helper is still settling. stateListener is
            // optional and is skipped when unset.
            if (viewDragHelper != null && viewDragHelper.continueSettling(true) && view != null) {
                // A replaced settle stops without dispatching its state.
                if (settleRunnable == this) {
                    if (stateListener != null) {
                        stateListener.onSettling();
                    }
                    ViewCompat.postOnAnimation(view, this);
                }
            } else {
                // When sliding ends, or there is no helper or view, the target state is
                // dispatched.
                dispatchState(targetState);
                if (view != null) {
                    // The idle notice is a separate runnable, so cancelling this settle does not
                    // withdraw it; it fires 2000 ms later.
                    ViewCompat.postOnAnimationDelayed(view, () -> scheduleIdleSettle(), 2000L);
                }
            }
        }
    }

    /**
     * Settle candidate: a resting state, an anchor index (used only for state 6), and a top
     * offset.
     */
    public static class Anchor {
        public final int state;
        public final int index;
        public final int offset;

        public Anchor(int state, int index, int offset) {
            this.state = state;
            this.index = index;
            this.offset = offset;
        }
    }

    /**
     * onSettling is called on each frame of a drag settle, onIdle two seconds after one ends.
     */
    public interface ViewStateListener {
        void onIdle();

        void onSettling();
    }
}

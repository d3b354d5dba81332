/*
 * Implements a vertical bottom sheet that holds one replaceable content view under a rounded
 * header, a grip line, a background and a white scrim, and moves them all by scroll offset.
 * Offsets run from getMin (closed, or showing only a preview strip) up to getMax, with an open
 * stop and an optional middle stop in between. Flings, settles, open, close and content swaps end
 * in animators that drive scrollY. scrollTo turns each offset into a shift from 1 (closed) to 0
 * (open) and passes it to the decorations, the content and onSlide. The snap, open, close and
 * layout animations raise lockCount, and actions queued with runWhenIdle wait until it drops back
 * to zero.
 */
package com.yandex.mobile.drive.view.main;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import app.Dimens;
import app.ui.util.ViewUtilsKt;
import core.module.base.app.ext.anim.SimpleAnimatorListener;
import app.resources.DrawableIds;
import core.module.base.app.ui.scroll.AnimateUpdateListener;
import core.module.base.app.ui.scroll.AnimateEndListener;
import core.module.base.app.ui.scroll.CloseUpdateListener;
import core.module.base.app.ui.scroll.CloseEndListener;
import core.module.base.app.ui.scroll.LayoutUpdateListener;
import core.module.base.app.ui.scroll.LayoutEndListener;
import core.module.base.app.ui.scroll.LayoutAnimation;
import core.module.base.app.ui.scroll.LayoutCallback;
import core.module.base.app.ui.scroll.GroupAlphaUpdateListener;
import core.module.base.app.ui.scroll.GroupAlphaEndListener;
import core.module.base.app.ui.scroll.ScrimUpdateListener;
import core.module.base.app.ui.scroll.NoChange;
import core.module.base.app.ui.scroll.ChangedAction;
import core.module.base.app.ui.scroll.SlideDefault;
import core.module.base.app.ui.scroll.OpenUpdateListener;
import core.module.base.app.ui.scroll.OpenEndListener;
import core.module.base.app.ui.scroll.OverHeaderReplacedListener;
import core.module.base.app.ui.scroll.ViewReplacedListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.Defaults;

public final class ContentScroll extends VertScroll {
    public final ScrollBackground header;
    public final AppCompatImageView grip;
    public final ScrollBackground background;
    public Function2<? super Integer, ? super Float, Unit> onSlide;
    public Function0<Unit> onOpened;
    public Function0<Unit> onClosed;
    public int previewHeight;
    public final View scrim;
    /**
     * Blocks queued by runWhenIdle while an animation holds the lock; they are drained and cleared
     * by runPendingActions once lockCount is zero.
     */
    public final ArrayList<Function0<Unit>> pendingActions;
    /**
     * Open offset captured by setView before the content is swapped; layoutContent clamps scrollY
     * down to it so the new content does not start scrolled past the old open stop.
     */
    public int openOffset;
    public float currentShift;
    /**
     * Velocity of the last fling; snapBetween uses its sign to pick a target, and
     * adjustPosition(true) skips snapping while it is positive.
     */
    public int flingVelocity;
    /**
     * Non-null only during an animated layoutContent: scrollTo then reports this frozen shift
     * instead of computing one, and dispatchTouchEvent swallows all touches.
     */
    public Float pendingOffset;
    public InternalContent content;
    public WrapperView.StartState state;
    public WrapperView.StartState startState;
    /**
     * Number of running animations that must finish before pending actions may run; guarded by
     * synchronizing on this view.
     */
    public int lockCount;
    public OverHeader overHeader;

    public ContentScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollBackground headerView = new ScrollBackground(context, null);
        headerView.setOutlineProvider(null);
        headerView.setElevation(1.0F);
        headerView.setClickable(true);
        this.header = headerView;
        AppCompatImageView gripView = new AppCompatImageView(context, null, 0);
        gripView.setImageResource(DrawableIds.vec_line);
        gripView.setScaleType(ImageView.ScaleType.CENTER);
        gripView.setOutlineProvider(null);
        gripView.setElevation(1.0F);
        this.grip = gripView;
        // Set before openOffset is computed because getMin, and so getOpenStateOffset, can depend
        // on the preview height.
        this.previewHeight = Dimens.DEFAULT_PREVIEW_HEIGHT;
        this.openOffset = this.getOpenStateOffset();
        this.background = new ScrollBackground(context, null);
        // Both states start Closed, which is why currentShift starts at 1, the closed value of
        // computeShift.
        this.startState = this.state = WrapperView.StartState.Closed;
        this.currentShift = 1.0F;
        View scrimView = new View(context);
        // The scrim gets a very high elevation so it draws over the header, grip and content while
        // it fades in.
        scrimView.setElevation(Dimens.dpToPx(100));
        scrimView.setBackgroundColor(-1);
        scrimView.setAlpha(0.0F);
        this.scrim = scrimView;
        this.onSlide = SlideDefault.INSTANCE;
        this.onOpened = Defaults.EMPTY_OPENED;
        this.onClosed = Defaults.EMPTY_CLOSED;
        this.addView(this.header);
        this.addView(this.grip);
        this.addView(this.background);
        // Children are added in this order; the content and over-header are added later by
        // layoutContent and layoutOverHeader when first attached.
        this.addView(this.scrim);
        this.pendingActions = new ArrayList<>();
    }

    /**
     * Static forwarder that lets another class holding this instance call the private member
     * below.
     */
    public static final void access$decrementLock(ContentScroll $this) {
        $this.decrementLock();
    }

    public static final void access$layoutChildren(ContentScroll $this, int headerHeight, int lineHeight, float radius) {
        $this.layoutChildren(headerHeight, lineHeight, radius);
    }

    public static final void access$setPendingOffset(ContentScroll $this, Float offset) {
        $this.pendingOffset = offset;
    }

    public static final void access$layoutContent(ContentScroll $this, boolean animated) {
        $this.layoutContent(animated);
    }

    public static final WrapperView.StartState access$getState(ContentScroll $this) {
        return $this.state;
    }

    public static final void access$layoutOverHeader(ContentScroll $this, boolean animated) {
        $this.layoutOverHeader(animated);
    }

    public static final View access$getScrim(ContentScroll $this) {
        return $this.scrim;
    }

    public static final int access$getHeaderHeight(ContentScroll $this) {
        return $this.getHeaderHeight();
    }

    public static final int access$getLineHeight(ContentScroll $this) {
        return $this.getLineHeight();
    }

    private final int getCloseStateOffset() {
        return getMin();
    }

    private final int getHeaderHeight() {
        InternalContent content = this.content;
        if (content != null) {
            Integer headerHeight = content.getHeaderHeight();
            if (headerHeight != null) {
                return headerHeight;
            }
        }
        return (int) Dimens.dpToPx(22);
    }

    private final int getLineHeight() {
        InternalContent content = this.content;
        if (content != null) {
            Integer lineHeight = content.getLineHeight();
            if (lineHeight != null) {
                return lineHeight;
            }
        }
        return (int) Dimens.dpToPx(22);
    }

    private final int getOpenStateOffset() {
        // Clamps 0 into the range [getMin, getMax], capped first by getMax and then raised to
        // getMin. For example, with min -600 and max -378 the open offset is max(min(0, -378),
        // -600) = -378. With min 0 and max 500 it is 0.
        return Math.max(Math.min(0, getMax()), getMin());
    }

    @Override
    public void measureContent(int width, int height) {
        // Clips drawing to the view's own bounds so the translated header and background never
        // paint outside it.
        setClipBounds(new Rect(0, 0, width, height));
        this.background.measure(ViewUtilsKt.exactly(width), ViewUtilsKt.exactly(height));
        ViewUtilsKt.layoutAt(this.background, 0, 0);
        this.scrim.measure(ViewUtilsKt.exactly(width), ViewUtilsKt.exactly(height));
        // Runs a no-op change right away so the offsets and layout are recomputed for the new
        // size.
        runChange(NoChange.INSTANCE, false, null, null);
    }

    /**
     * Measures and places the header, grip and over-header at the top and the scrim just under the
     * header. It takes the sizes as arguments so layoutContent can lay them out with old or new
     * values during its animation.
     */
    public final void layoutChildren(int headerHeight, int lineHeight, float radius) {
        this.background.setRadius(radius);
        this.header.setRadius(radius);
        OverHeader overHeader = this.overHeader;
        if (overHeader != null) {
            overHeader.setRadius(radius);
        }
        this.header.measure(ViewUtilsKt.exactly(getMeasuredWidth()), ViewUtilsKt.exactly(headerHeight));
        ViewUtilsKt.layoutAt(this.header, 0, 0);
        ViewUtilsKt.layoutAt(this.scrim, 0, this.header.getBottom());
        this.grip.measure(ViewUtilsKt.exactly(getMeasuredWidth()), ViewUtilsKt.exactly(lineHeight));
        ViewUtilsKt.layoutAt(this.grip, 0, 0);
        ViewGroup group = this.overHeader;
        if (group != null) {
            group.measure(ViewUtilsKt.exactly(getMeasuredWidth()), ViewUtilsKt.UNSPECIFIED);
        }
        OverHeader overHeader1 = this.overHeader;
        if (overHeader1 != null) {
            ViewUtilsKt.layoutAt(overHeader1, 0, 0);
        }
    }

    // Animates to one of two offsets, chosen by the fling direction or else by the nearer half.
    public final void snapBetween(int first, int second, WrapperView.StartState firstState, WrapperView.StartState secondState) {
        // Kept so the animation listeners can compare the old and new state.
        WrapperView.StartState previousState = this.state;
        int velocity = this.flingVelocity;
        if (velocity < 0) {
            this.state = firstState;
        } else if (velocity > 0) {
            this.state = secondState;
            first = second;
        } else if (getScrollY() <= (second + first) / 2) {
            this.state = firstState;
        } else {
            this.state = secondState;
            first = second;
        }
        // Released when the animation ends, so runWhenIdle blocks are held back while the snap
        // runs.
        incrementLock();
        ValueAnimator animator = ValueAnimator.ofInt(getScrollY(), first);
        animator.setDuration(animationDuration());
        animator.addUpdateListener(new AnimateUpdateListener(this, previousState));
        animator.addListener(new SimpleAnimatorListener(null, null, null, new AnimateEndListener(this, previousState), 7));
        animator.start();
    }

    /**
     * Wraps the change in a ChangedAction with optional start and end values. When afterLayout is
     * true, it runs on the next layout pass instead of at once.
     */
    public final void runChange(Function0<Unit> changed, boolean afterLayout, Integer startValue, Integer endValue) {
        ChangedAction action = new ChangedAction(this, changed, startValue, endValue);
        if (afterLayout) {
            ViewUtilsKt.doOnLayout(this, action, null, 2);
        } else {
            action.invoke(this);
        }
    }

    @Override
    public void onFling(int velocity) {
        this.flingVelocity = velocity;
        // A snap started by adjustPosition replaces the fling; the fling only runs when no snap
        // happened.
        if (!adjustPosition(true)) {
            if (velocity != 0) {
                int scrollY = getScrollY();
                Integer mid = getMid();
                int minY;
                if (mid != null) {
                    // The middle stop only limits an upward fling that starts below it.
                    if (scrollY <= mid.intValue() || velocity >= 0) {
                        mid = null;
                    }
                    if (mid != null) {
                        minY = mid;
                    } else {
                        minY = getMin();
                    }
                } else {
                    minY = getMin();
                }
                // Starts the scroller between minY and getMax; the posted flingRunnable then moves
                // the scroll step by step.
                this.scroller.fling(0, scrollY, 0, velocity, 0, 0, minY, getMax());
                post(this.flingRunnable);
            } else {
                settle();
            }
        }
    }

    public final void close(Function0<Unit> onDone) {
        // Does nothing if the sheet is already closed and resting at the closed offset, so onDone
        // is not called in that case.
        if (WrapperView.StartState.Closed == this.state && getScrollY() == getMin()) {
            return;
        }
        WrapperView.StartState previousState = this.state;
        this.state = WrapperView.StartState.Closed;
        incrementLock();
        ValueAnimator animator = ValueAnimator.ofFloat(getScrollY(), getMin());
        animator.setDuration(animationDuration());
        animator.addUpdateListener(new CloseUpdateListener(this, previousState, onDone));
        animator.addListener(new SimpleAnimatorListener(null, null, null, new CloseEndListener(this, previousState, onDone), 7));
        animator.start();
    }

    /**
     * Unlike close, this always animates, even when scrollY already equals offset.
     */
    public final void open(int offset) {
        WrapperView.StartState previousState = this.state;
        this.state = WrapperView.StartState.Opened;
        incrementLock();
        ValueAnimator animator = ValueAnimator.ofFloat(getScrollY(), offset);
        animator.setDuration(animationDuration());
        animator.addUpdateListener(new OpenUpdateListener(this, previousState));
        animator.addListener(new SimpleAnimatorListener(null, null, null, new OpenEndListener(this, previousState), 7));
        animator.start();
    }

    /**
     * Queues the block and runs the whole queue immediately if no animation holds the lock;
     * otherwise it waits for decrementLock to bring the count to zero.
     */
    public final void runWhenIdle(Function0<Unit> block) {
        synchronized (this) {
            this.pendingActions.add(block);
            runPendingActions();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (this.pendingOffset != null) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Maps an offset to 1 at or below getMin, 0 at or above the open offset, and a linear value in
     * between. For example, with min -600, open -378 and shift offset 0, offset -489 gives (-489 +
     * 378) / (-600 + 378) = 0.5. A positive shift offset widens the divisor, so the shift stays
     * below 1 just above min. When open equals min, the result is always 0.
     */
    public final float computeShift(int offset) {
        InternalContent content = this.content;
        int shiftOffset = Math.max(content != null ? content.getShiftOffset() : 0, 0);
        int openStateOffset = getOpenStateOffset();
        int min = getMin();
        float shift = 0.0F;
        if (openStateOffset != min) {
            if (offset <= getMin()) {
                shift = 1.0F;
            } else if (offset < getOpenStateOffset()) {
                shift = (float) (offset - getOpenStateOffset()) / (getMin() - getOpenStateOffset() + shiftOffset);
            }
        }
        return shift;
    }

    public final boolean adjustPosition(boolean checkVelocity) {
        boolean adjusted = false;
        // With checkVelocity, a downward (positive) fling is left alone and reports false.
        if (!checkVelocity || this.flingVelocity <= 0) {
            InternalContent content = this.content;
            // No content counts as anchoring enabled, and because it fails the next check it falls
            // through to the min/open snap.
            if (content == null || content.getAnchorEnabled()) {
                InternalContent content1 = this.content;
                if (content1 != null && content1.getAdjustToVisibleOffset()) {
                    int scrollY = getScrollY();
                    int min = getMin();
                    int visibleOffset = getVisibleOffset();
                    // With a middle stop, offsets in [min, visible) snap between closed and the
                    // middle stop. Offsets in [visible, open] snap between the middle and open
                    // stops, and both of those stops count as Opened.
                    if (min > scrollY || visibleOffset <= scrollY) {
                        int visibleOffset1 = getVisibleOffset();
                        int openStateOffset = getOpenStateOffset();
                        if (visibleOffset1 > scrollY || openStateOffset < scrollY) {
                            return adjusted;
                        }
                        int visibleOffset2 = getVisibleOffset();
                        int openStateOffset1 = getOpenStateOffset();
                        WrapperView.StartState opened = WrapperView.StartState.Opened;
                        snapBetween(visibleOffset2, openStateOffset1, opened, opened);
                    } else {
                        snapBetween(getMin(), getVisibleOffset(), WrapperView.StartState.Closed, WrapperView.StartState.Opened);
                    }
                } else {
                    int min = getMin();
                    int visibleOffset = getVisibleOffset();
                    int scrollY = getScrollY();
                    // Only offsets between min and the visible offset are snapped, here straight
                    // to closed or open; anything outside leaves the position as is and reports
                    // false.
                    if (min > scrollY || visibleOffset < scrollY) {
                        return adjusted;
                    }
                    snapBetween(getMin(), getOpenStateOffset(), WrapperView.StartState.Closed, WrapperView.StartState.Opened);
                }
                adjusted = true;
            }
        }
        return adjusted;
    }

    /**
     * Lays out with the new content sizes first so the content can be measured and the target
     * offset found. It then restores the old header, grip and radius geometry so LayoutAnimation
     * can interpolate from old to new sizes, shift and scroll.
     */
    public final void layoutContent(boolean animated) {
        ViewGroup group = this.content;
        if (group != null && group.getParent() == null) {
            // Newly attached content starts transparent; the layout animation or callback is left
            // to reveal it.
            group.setAlpha(0.0F);
            addView(group);
        }
        int oldHeaderHeight = this.header.getMeasuredHeight();
        int oldLineHeight = this.grip.getMeasuredHeight();
        float oldRadius = this.background.getRadius();
        float oldShift = this.currentShift;
        layoutChildren(getHeaderHeight(), getLineHeight(), getBackgroundRadius());
        CommonLayout layout = this.content;
        if (layout != null) {
            // The content gets the full height minus the header, and is placed directly below the
            // header.
            layout.measureContent(getMeasuredWidth(), getMeasuredHeight() - this.header.getMeasuredHeight());
        }
        InternalContent content = this.content;
        if (content != null) {
            ViewUtilsKt.layoutAt(content, 0, this.header.getMeasuredHeight());
        }
        int scrollY = getScrollY();
        int openOffset = this.openOffset;
        if (scrollY > openOffset) {
            setScrollY(openOffset);
        }
        int startScrollY = getScrollY();
        WrapperView.StartState startState = this.startState;
        WrapperView.StartState opened = WrapperView.StartState.Opened;
        int targetOffset;
        // The start state, not the current state, picks the target: open goes to the open offset,
        // anything else to getMin.
        if (startState == opened) {
            this.state = opened;
            targetOffset = getOpenStateOffset();
        } else {
            this.state = WrapperView.StartState.Closed;
            targetOffset = getMin();
        }
        float targetShift = computeShift(targetOffset);
        float backgroundRadius = getBackgroundRadius();
        int lineHeight = getLineHeight();
        int headerHeight = getHeaderHeight();
        layoutChildren(oldHeaderHeight, oldLineHeight, oldRadius);
        LayoutAnimation animation = new LayoutAnimation(this, oldHeaderHeight, headerHeight, oldLineHeight, lineHeight, oldRadius,
                backgroundRadius, oldShift, targetShift, startScrollY, targetOffset);
        LayoutCallback callback = new LayoutCallback(this);
        if (animated) {
            // Freezing the shift at its old value keeps scrollTo from recomputing it while
            // LayoutAnimation drives the scroll, and blocks touches until pendingOffset is
            // cleared.
            this.pendingOffset = oldShift;
            incrementLock();
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
            animator.setDuration(animationDuration());
            animator.addUpdateListener(new LayoutUpdateListener(this, animation, callback));
            animator.addListener(new SimpleAnimatorListener(null, null, null, new LayoutEndListener(this, animation, callback), 7));
            animator.start();
        } else {
            // Without animation, the final frame is applied directly and the callback runs at
            // once.
            animation.apply(1.0F);
            callback.invoke();
        }
    }

    public final void layoutOverHeader(boolean animated) {
        ViewGroup group = this.overHeader;
        // Attaches a new over-header transparent, then measures it at full width and natural
        // height at the top. It then fades it to alpha 1, either animated under the lock or at
        // once.
        if (group != null && group.getParent() == null) {
            group.setAlpha(0.0F);
            addView(group);
        }
        ViewGroup group1 = this.overHeader;
        if (group1 != null) {
            group1.measure(ViewUtilsKt.exactly(getMeasuredWidth()), ViewUtilsKt.UNSPECIFIED);
        }
        OverHeader overHeader = this.overHeader;
        if (overHeader != null) {
            ViewUtilsKt.layoutAt(overHeader, 0, 0);
        }
        if (animated) {
            incrementLock();
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
            animator.setDuration(animationDuration());
            animator.addUpdateListener(new GroupAlphaUpdateListener(this));
            animator.addListener(new SimpleAnimatorListener(null, null, null, new GroupAlphaEndListener(this), 7));
            animator.start();
        } else {
            ViewGroup group2 = this.overHeader;
            if (group2 != null) {
                group2.setAlpha(1.0F);
            }
        }
    }

    public final float getBackgroundRadius() {
        InternalContent content = this.content;
        if (content != null) {
            Float backgroundRadius = content.getBackgroundRadius();
            if (backgroundRadius != null) {
                return backgroundRadius;
            }
        }
        return Dimens.dpToPx(22);
    }

    public final float getCurrentShift() {
        return this.currentShift;
    }

    public final ScrollBackground getHeader() {
        return this.header;
    }

    @Override
    public int getMax() {
        ViewGroup group = this.content;
        // Content height plus header height minus the view's height; it is negative when the
        // content is shorter than the visible area.
        return (group != null ? group.getMeasuredHeight() : 0) + getHeaderHeight() - getMeasuredHeight();
    }

    @Override
    public Integer getMid() {
        InternalContent content = this.content;
        return content != null && content.getAdjustToVisibleOffset() ? Integer.valueOf(getVisibleOffset()) : null;
    }

    @Override
    public int getMin() {
        InternalContent content = this.content;
        // With a preview, the closed offset leaves only the preview strip showing. For example,
        // preview 200 in an 800-high view gives -600. Without a preview it is 0.
        return content != null && content.getWithPreview() ? getPreviewHeight() - getMeasuredHeight() : 0;
    }

    public final Function0<Unit> getOnClosed() {
        return this.onClosed;
    }

    public final Function0<Unit> getOnOpened() {
        return this.onOpened;
    }

    public final Function2<Integer, Float, Unit> getOnSlide() {
        return (Function2<Integer, Float, Unit>) this.onSlide;
    }

    public final OverHeader getOverHeader() {
        return this.overHeader;
    }

    public final int getPreviewHeight() {
        int previewHeight = this.previewHeight;
        ViewGroup group = this.content;
        // Caps the preview height at the content's measured height, so it is 0 when there is no
        // content.
        return Math.min(previewHeight, group != null ? group.getMeasuredHeight() : 0);
    }

    public final float getShadowRadius() {
        InternalContent content = this.content;
        if (content != null) {
            Float shadowRadius = content.getShadowRadius();
            if (shadowRadius != null) {
                return shadowRadius;
            }
        }
        return 0.0F;
    }

    public final WrapperView.StartState getStartState() {
        return this.startState;
    }

    public final InternalContent getView() {
        return this.content;
    }

    public final int getVisibleOffset() {
        InternalContent content = this.content;
        int shiftOffset;
        if (content != null) {
            shiftOffset = content.getShiftOffset();
        } else {
            shiftOffset = 0;
        }
        // A positive shift offset places the middle stop that far above the closed offset;
        // otherwise it falls back to the open offset.
        return shiftOffset > 0 ? getMin() + shiftOffset : getOpenStateOffset();
    }

    public final void animateScrim(boolean visible) {
        // Fades the scrim from its current alpha to 0.75 or 0, so a reversal mid-fade continues
        // smoothly. This fade does not take the lock.
        ValueAnimator animator = ValueAnimator.ofFloat(this.scrim.getAlpha(), visible ? 0.75F : 0.0F);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(200L);
        animator.addUpdateListener(new ScrimUpdateListener(this));
        animator.start();
    }

    @Override
    public void updateLayout() {
        layoutContent(false);
        layoutOverHeader(false);
    }

    @Override
    public void settle() {
        // Settling without checking velocity, so it snaps after any fling as long as the offset is
        // in a snap range.
        adjustPosition(false);
    }

    public final void incrementLock() {
        synchronized (this) {
            this.lockCount++;
        }
    }

    public final void decrementLock() {
        synchronized (this) {
            this.lockCount--;
            // Releasing the last lock runs everything queued by runWhenIdle.
            runPendingActions();
        }
    }

    /**
     * Callers hold the lock on this view. Actions run in queue order and the queue is cleared only
     * after all of them have run.
     */
    public final void runPendingActions() {
        if (this.lockCount == 0) {
            Iterator<Function0<Unit>> iterator = this.pendingActions.iterator();
            while (iterator.hasNext()) {
                iterator.next().invoke();
            }
            this.pendingActions.clear();
        }
    }

    public final boolean isPreviewOpened() {
        InternalContent content = this.content;
        return content != null && content.getWithPreview() && this.state == WrapperView.StartState.Opened;
    }

    public final long animationDuration() {
        InternalContent content = this.content;
        // Defaults to 250 ms when there is no content.
        return content != null ? content.getScrollAnimationDurationMillis() : 250L;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        Float offset = this.pendingOffset;
        this.currentShift = offset != null ? offset.floatValue() : computeShift(y);
        // At positive offsets the decorations move down with the scroll so they stay at the
        // visible top. At zero or negative offsets they stay where they were laid out.
        this.header.setTranslationY(Math.max(y, 0));
        this.grip.setTranslationY(this.header.getTranslationY());
        this.scrim.setTranslationY(this.header.getTranslationY());
        this.background.setTranslationY(this.header.getTranslationY());
        ViewGroup group = this.overHeader;
        if (group != null) {
            group.setTranslationY(this.header.getTranslationY());
        }
        // Listeners receive the distance above the closed offset. For example, min -600 and y -378
        // report 222, together with the current shift.
        this.onSlide.invoke(y - getMin(), this.currentShift);
        InternalContent content = this.content;
        if (content != null) {
            content.onSlide(y - getMin(), this.currentShift);
        }
        this.background.setShift(this.currentShift);
        this.header.setShift(this.currentShift);
        OverHeader overHeader = this.overHeader;
        if (overHeader != null) {
            overHeader.setShift(this.currentShift);
        }
        postInvalidateOnAnimation();
    }

    public final void setOnClosed(Function0<Unit> onClosed) {
        this.onClosed = onClosed;
    }

    public final void setOnOpened(Function0<Unit> onOpened) {
        this.onOpened = onOpened;
    }

    public final void setOnSlide(Function2<? super Integer, ? super Float, Unit> onSlide) {
        this.onSlide = onSlide;
    }

    public final void setOverHeader(OverHeader header) {
        // A new over-header takes the header's radius and current shift so it matches the sheet
        // before it is laid out.
        if (header != null) {
            header.setElevation(2.0F);
        }
        if (header != null) {
            header.setOutlineProvider(null);
        }
        if (header != null) {
            header.setRadius(this.header.getRadius());
        }
        if (header != null) {
            header.setShift(this.header.getShift());
        }
        OverHeader previous = this.overHeader;
        this.overHeader = header;
        // The previous over-header fades out first, and its listener handles the swap. Without
        // one, the new header is laid out at once.
        if (previous != null) {
            ViewUtilsKt.fadeOut(previous, new OverHeaderReplacedListener(this, previous));
        } else {
            layoutOverHeader(false);
        }
    }

    public final void setPreviewHeight(int previewHeight) {
        this.previewHeight = previewHeight;
    }

    public final void setStartState(WrapperView.StartState startState) {
        this.startState = startState;
    }

    public final void setView(InternalContent content) {
        // Read before content is replaced, so it reflects the outgoing content's geometry.
        this.openOffset = getOpenStateOffset();
        InternalContent previous = this.content;
        this.content = content;
        if (previous != null) {
            // An existing content view fades out first, and ViewReplacedListener continues from
            // there. The first content is laid out directly without animation.
            ViewUtilsKt.fadeOut(previous, new ViewReplacedListener(this, previous));
        } else {
            layoutContent(false);
        }
    }
}

/*
 * Base ViewGroup that sizes itself straight from the measure specs and does all child sizing and
 * placement while measuring, in measureAndLayout and the named steps it calls in turn. onMeasure
 * reruns that work only when the requested size differs from the current one, and onLayout merely
 * reports bound changes through onLayoutContent. It also acts as a nested-scrolling child and
 * parent by forwarding calls to androidx helpers: the child helper for dispatching, the parent
 * helper for tracking accepted axes.
 */
package app.map.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class NestedScrollLayout extends ViewGroup implements androidx.core.view.NestedScrollingChild, androidx.core.view.NestedScrollingParent {
    /**
     * Child-side helper behind every dispatch, start and stop call; it returns false and
     * dispatches nothing until nested scrolling is enabled.
     */
    public final androidx.core.view.NestedScrollingChildHelper nestedScrollHelper;
    /**
     * Parent-side helper; it records the axes on onNestedScrollAccepted and clears them on
     * onStopNestedScroll.
     */
    public final androidx.core.view.NestedScrollingParentHelper scrollState;

    public NestedScrollLayout(Context context) {
        // Mask 2 makes the attribute set null.
        this(context, null, 2, null);
    }

    // Bit 2 of the mask selects the default (null) attribute set.
    public NestedScrollLayout(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker marker) {
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    // True while measureAndLayout runs the named steps, so the ones a subclass leaves alone do nothing.
    private boolean measuring;

    // Called from onMeasure with the new size; subclasses measure and place their children here.
    // Subclasses name this step differently (measureContent, layoutChildren, layoutContent ...):
    // each of those is called from here, and a subclass overrides the one it names. Called from
    // outside, any of those names runs measureAndLayout, so the step the view overrides runs.
    public void measureAndLayout(int width, int height) {
        measuring = true;
        measureContent(width, height);
        layoutChildren(width, height);
        layoutContent(width, height);
        onMeasureLayout(width, height);
        measureAndPlace(width, height);
        layoutViews(width, height);
        onMeasureContent(width, height);
        measureLayout(width, height);
        onSizeMeasured(width, height);
        layoutPanels(width, height);
        // Cleared only after the last step, so a step that calls another named step on this view
        // does not start a second pass.
        measuring = false;
    }

    /**
     * Example: an outside call to layoutChildren(500, 300) on a view that overrides only
     * measureContent finds measuring false, runs the whole chain once, and so runs the overridden
     * measureContent; if the called step is itself overridden, the override runs instead.
     */
    private void measureFromOutside(int width, int height) {
        if (!measuring) {
            measureAndLayout(width, height);
        }
    }

    public void measureContent(int width, int height) {
        measureFromOutside(width, height);
    }

    public void layoutChildren(int width, int height) {
        measureFromOutside(width, height);
    }

    public void layoutContent(int width, int height) {
        measureFromOutside(width, height);
    }

    public void onMeasureLayout(int width, int height) {
        measureFromOutside(width, height);
    }

    public void measureAndPlace(int width, int height) {
        measureFromOutside(width, height);
    }

    public void layoutViews(int width, int height) {
        measureFromOutside(width, height);
    }

    public void onMeasureContent(int width, int height) {
        measureFromOutside(width, height);
    }

    public void measureLayout(int width, int height) {
        measureFromOutside(width, height);
    }

    public void onSizeMeasured(int width, int height) {
        measureFromOutside(width, height);
    }

    public void layoutPanels(int width, int height) {
        measureFromOutside(width, height);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        // The consumed and offset arrays are filled in by the helper.
        return this.nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return this.nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public int getNestedScrollAxes() {
        // Zero when no nested scroll has been accepted or after it stops.
        return this.scrollState.getNestedScrollAxes();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return this.nestedScrollHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return this.nestedScrollHelper.isNestedScrollingEnabled();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children were already placed while measuring, so layout only fires the hook, and only
        // when the bounds changed.
        if (changed) {
            onLayoutContent();
        }
    }

    /**
     * Empty hook for subclasses, called on a bounds change.
     */
    public void onLayoutContent() {
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // Spec mode is ignored and only the sizes count. Example: measured 0x0 and a 1080x243 spec
        // leads to a layout at 1080x243; the same spec after layout matches both measured and
        // actual sizes and skips the work, while before layout applies it, an equal spec still
        // reruns it. A zero size is refused unless getCanBeEmpty is true.
        if ((widthSize != getMeasuredWidth() || widthSize != getWidth() || heightSize != getMeasuredHeight() || heightSize != getHeight()) && (getCanBeEmpty() || (widthSize > 0 && heightSize > 0))) {
            setMeasuredDimension(widthSize, heightSize);
            measureAndLayout(getMeasuredWidth(), getMeasuredHeight());
            return;
        }
        // The previous measured size is kept, so a rejected zero-size spec leaves the view at its
        // old size.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        // A null child or target throws before the helper records the axes.
        if (child == null) {
            Intrinsics.checkNotNullParameter(null, "child");
            throw null;
        } else if (target != null) {
            this.scrollState.onNestedScrollAccepted(child, target, axes);
        } else {
            Intrinsics.checkNotNullParameter(null, "target");
            throw null;
        }
    }

    @Override
    public void onStopNestedScroll(View target) {
        if (target != null) {
            this.scrollState.onStopNestedScroll(target);
        } else {
            Intrinsics.checkNotNullParameter(null, "target");
            throw null;
        }
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        this.nestedScrollHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        // Starts only touch-type nested scrolling; stopNestedScroll ends the same type.
        return this.nestedScrollHelper.startNestedScroll(axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void stopNestedScroll() {
        this.nestedScrollHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH);
    }

    public NestedScrollLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // A null context throws, but only after the ViewGroup constructor has already run.
        if (context != null) {
            this.nestedScrollHelper = new androidx.core.view.NestedScrollingChildHelper(this);
            this.scrollState = new androidx.core.view.NestedScrollingParentHelper(this);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    /**
     * Subclasses return true to accept a zero width or height in onMeasure.
     */
    public boolean getCanBeEmpty() {
        return false;
    }

    @Override
    public android.view.ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children default to filling this layout.
        return new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}

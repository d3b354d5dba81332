package app.map.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * ViewGroup sized exactly to its measure specs that forwards nested-scroll calls to a helper.
 * Subclasses place children in measureAndLayout and onLayoutContent.
 */
public class NestedScrollLayout extends ViewGroup implements androidx.core.view.NestedScrollingChild, androidx.core.view.NestedScrollingParent {
    public final androidx.core.view.NestedScrollingChildHelper nestedScrollHelper;
    public final androidx.core.view.NestedScrollingParentHelper scrollState;

    public NestedScrollLayout(Context context) {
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
    public void measureAndLayout(int i, int i2) {
        measuring = true;
        measureContent(i, i2);
        layoutChildren(i, i2);
        layoutContent(i, i2);
        onMeasureLayout(i, i2);
        measureAndPlace(i, i2);
        layoutViews(i, i2);
        onMeasureContent(i, i2);
        measureLayout(i, i2);
        onSizeMeasured(i, i2);
        layoutPanels(i, i2);
        measuring = false;
    }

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
    public boolean dispatchNestedFling(float f, float f2, boolean z) {
        return this.nestedScrollHelper.dispatchNestedFling(f, f2, z);
    }

    @Override
    public boolean dispatchNestedPreFling(float f, float f2) {
        return this.nestedScrollHelper.dispatchNestedPreFling(f, f2);
    }

    @Override
    public boolean dispatchNestedPreScroll(int i, int i2, int[] iArr, int[] iArr2) {
        return this.nestedScrollHelper.dispatchNestedPreScroll(i, i2, iArr, iArr2);
    }

    @Override
    public boolean dispatchNestedScroll(int i, int i2, int i3, int i4, int[] iArr) {
        return this.nestedScrollHelper.dispatchNestedScroll(i, i2, i3, i4, iArr);
    }

    @Override
    public int getNestedScrollAxes() {
        // Axes are stored when a nested scroll is accepted and reset to 0 when it stops.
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
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        // Content is laid out again only when the bounds changed.
        if (z) {
            onLayoutContent();
        }
    }

    public void onLayoutContent() {
    }

    @Override
    public void onMeasure(int i, int i2) {
        int size = View.MeasureSpec.getSize(i);
        int size2 = View.MeasureSpec.getSize(i2);
        // Re-measures only when the spec size differs from either the measured or the current
        // size. Zero sizes are ignored unless getCanBeEmpty, so children are never laid out at
        // 0×0. Otherwise the previous measured size is kept.
        if ((size != getMeasuredWidth() || size != getWidth() || size2 != getMeasuredHeight() || size2 != getHeight()) && (getCanBeEmpty() || (size > 0 && size2 > 0))) {
            setMeasuredDimension(size, size2);
            measureAndLayout(getMeasuredWidth(), getMeasuredHeight());
            return;
        }
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void onNestedScrollAccepted(View view, View view2, int i) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "child");
            throw null;
        } else if (view2 != null) {
            this.scrollState.onNestedScrollAccepted(view, view2, i);
        } else {
            Intrinsics.checkNotNullParameter(null, "target");
            throw null;
        }
    }

    @Override
    public void onStopNestedScroll(View view) {
        if (view != null) {
            this.scrollState.onStopNestedScroll(view);
        } else {
            Intrinsics.checkNotNullParameter(null, "target");
            throw null;
        }
    }

    @Override
    public void setNestedScrollingEnabled(boolean z) {
        this.nestedScrollHelper.setNestedScrollingEnabled(z);
    }

    @Override
    public boolean startNestedScroll(int i) {
        return this.nestedScrollHelper.startNestedScroll(i, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void stopNestedScroll() {
        this.nestedScrollHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH);
    }

    public NestedScrollLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (context != null) {
            this.nestedScrollHelper = new androidx.core.view.NestedScrollingChildHelper(this);
            this.scrollState = new androidx.core.view.NestedScrollingParentHelper(this);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    /**
     * Override to return true when a zero width or height must still be applied.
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

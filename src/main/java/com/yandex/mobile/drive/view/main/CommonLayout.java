package com.yandex.mobile.drive.view.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the hand-laid-out views: it takes the size its measure specs give, and a subclass measures and
 * places its children in onContentMeasured (it may set its own measured size there) and, once its bounds
 * change, in layoutContent. A size of zero is taken only when getCanBeEmpty() allows it; otherwise the
 * previous size stays and the children are not laid out at 0x0.
 */
public abstract class CommonLayout extends ViewGroup {

    public CommonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonLayout(Context context) {
        this(context, null);
    }

    /** Called while measuring with the new size; subclasses measure and place their children here. */
    public void onContentMeasured(int width, int height) {
    }

    /** Called when the bounds changed, with the new width and height. */
    public void layoutContent(int width, int height) {
    }

    /** Whether this view may measure to a zero width or height. */
    public boolean getCanBeEmpty() {
        return false;
    }

    /** Measures this view to exactly width x height. */
    public final void measureContent(int width, int height) {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (getCanBeEmpty() || (width > 0 && height > 0)) {
            setMeasuredDimension(width, height);
            onContentMeasured(width, height);
            return;
        }
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            layoutContent(right - left, bottom - top);
        }
    }
}

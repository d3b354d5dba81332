/*
 * Sizes a frame so that width divided by height equals a ratio taken from XML attributes. The
 * constructor reads the ratio and which side is preserved. computeRect derives the other side into
 * a shared Rect, and onMeasure turns that Rect into measure specs for FrameLayout. When the view
 * already has a size, it is measured once from that size. Otherwise it is measured once with the
 * incoming specs, and again only if the derived specs differ.
 */
package com.yandex.mobile.drive.view.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.drive.common.StyleableIds;
import app.ui.util.ViewUtilsKt;

import kotlin.NoWhenBranchMatchedException;

/**
 * Container whose size follows an aspect ratio: the dimension named by {@link Preserved}
 * is taken from the measured size, the other one is computed from the ratio.
 */
public final class AspectRatioLayout extends FrameLayout {

    /**
     * Which dimension is kept when applying the aspect ratio.
     */
    public enum Preserved {
        /** Width is kept; height is computed from it. */
        WIDTH,
        /** Height is kept; width is computed from it. */
        HEIGHT
    }

    public final float aspectRatio;
    public final Preserved preserved;
    /**
     * Reused by every computeRect call, so a returned Rect is overwritten by the next call.
     */
    public final Rect tempRect = new Rect();

    public AspectRatioLayout(Context context) {
        this(context, null, 0);
    }

    public AspectRatioLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.AspectRatioLayout, defStyleAttr, 0);
        // The ratio defaults to 1.0 (square) when the attribute is absent.
        aspectRatio = array.getFloat(StyleableIds.AspectRatioLayout_ratio, 1.0F);
        // Written as a negated comparison so that NaN is rejected as well as zero and negative
        // values.
        if (!(aspectRatio > 0)) {
            throw new IllegalStateException("aspect ratio should be positive");
        }
        int preservedIndex = array.getInt(StyleableIds.AspectRatioLayout_preserved, Preserved.WIDTH.ordinal());
        // The int attribute is used as an enum ordinal; only 0 (WIDTH) and 1 (HEIGHT) index a
        // value.
        preserved = Preserved.values()[preservedIndex];
        // The TypedArray is released after both values are read; it is not used after this point.
        array.recycle();
    }

    /**
     * With ratio 1.5, WIDTH and a width of 300 give height 300 / 1.5 = 200, while HEIGHT and a
     * height of 200 give width 200 * 1.5 = 300. Fractions are truncated by the int cast.
     */
    public final Rect computeRect(int selfWidth, int selfHeight) {
        int dimension1;
        int dimension2;
        switch (this.preserved) {
            case WIDTH:
                dimension1 = selfWidth;
                dimension2 = (int) ((float) selfWidth / this.aspectRatio);
                break;
            case HEIGHT:
                dimension2 = selfHeight;
                dimension1 = (int) ((float) selfHeight * this.aspectRatio);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        this.tempRect.right = dimension1;
        this.tempRect.bottom = dimension2;
        this.tempRect.left = 0;
        this.tempRect.top = 0;
        return this.tempRect;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = this.getWidth();
        int height = this.getHeight();
        int widthSpec;
        int heightSpec;
        // After the first layout the current size is used, so the derived side follows the last
        // laid-out size and not the new spec.
        if (width > 0 && height > 0) {
            Rect rect = this.computeRect(width, height);
            int rectWidth = rect.width();
            if (this.preserved == AspectRatioLayout.Preserved.WIDTH) {
                // The incoming spec is passed as the mode argument, so its mode bits are combined
                // with the computed size for the preserved side.
                widthSpec = MeasureSpec.makeMeasureSpec(rectWidth, widthMeasureSpec);
            } else {
                // The derived side is passed through exactSpec.
                widthSpec = ViewUtilsKt.exactSpec(rectWidth);
            }

            int rectHeight = rect.height();
            if (this.preserved == AspectRatioLayout.Preserved.HEIGHT) {
                heightSpec = MeasureSpec.makeMeasureSpec(rectHeight, heightMeasureSpec);
            } else {
                heightSpec = ViewUtilsKt.exactSpec(rectHeight);
            }

            super.onMeasure(widthSpec, heightSpec);
        } else {
            // Before any layout there is no size yet, so the frame measures normally first and the
            // ratio is applied to that result.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            Rect rect = computeRect(this.getMeasuredWidth(), this.getMeasuredHeight());
            int rectWidth = rect.width();
            if (this.preserved == AspectRatioLayout.Preserved.WIDTH) {
                widthSpec = MeasureSpec.makeMeasureSpec(rectWidth, widthMeasureSpec);
            } else {
                widthSpec = ViewUtilsKt.exactSpec(rectWidth);
            }

            int rectHeight = rect.height();
            if (this.preserved == AspectRatioLayout.Preserved.HEIGHT) {
                heightSpec = MeasureSpec.makeMeasureSpec(rectHeight, heightMeasureSpec);
            } else {
                heightSpec = ViewUtilsKt.exactSpec(rectHeight);
            }

            // Skips a second measuring pass when applying the ratio changes neither spec.
            if (!(widthMeasureSpec == widthSpec && heightMeasureSpec == heightSpec)) {
                super.onMeasure(widthSpec, heightSpec);
            }
        }
    }
}

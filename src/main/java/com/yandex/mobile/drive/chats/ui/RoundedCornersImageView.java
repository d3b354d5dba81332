/*
 * Provides an image view whose content is clipped to a rectangle with its own radius at each
 * corner. The radii live in an eight-float array of x/y pairs in the order Path.addRoundRect
 * expects: top-left, top-right, bottom-right, bottom-left. Each corner setter writes both halves
 * of its pair, so corners are circular. Radii can come from XML dimensions, and onDraw rebuilds
 * the clip path from the current size before the image is drawn.
 */
package com.yandex.mobile.drive.chats.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.drive.common.StyleableIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RoundedCornersImageView extends AppCompatImageView {
    public final Path path = new Path();
    /**
     * Indices 0–1 hold top-left, 2–3 top-right, 4–5 bottom-right and 6–7 bottom-left. For example,
     * setCorners(8, 8, 0, 0) gives {8,8,8,8,0,0,0,0}.
     */
    public float[] radii;

    public RoundedCornersImageView(Context context) {
        this(context, null, 2, null);
    }

    public RoundedCornersImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        float[] values = new float[8];
        for (int i = 0; i < 8; i++) {
            values[i] = 0.0f;
        }
        this.radii = values;
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, StyleableIds.RoundedCornersImageView);
        // A missing attribute gives radius 0, which leaves that corner square.
        setCorners(attributes.getDimension(StyleableIds.RoundedCornersImageView_topLeft, 0.0f), attributes.getDimension(StyleableIds.RoundedCornersImageView_topRight, 0.0f), attributes.getDimension(StyleableIds.RoundedCornersImageView_bottomRight, 0.0f), attributes.getDimension(StyleableIds.RoundedCornersImageView_bottomLeft, 0.0f));
        attributes.recycle();
    }

    /**
     * Mask 2 drops the attribute set, so every corner starts at 0.
     */
    public RoundedCornersImageView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    /**
     * Only this method invalidates. Calling a single corner setter alone changes the radius
     * without forcing a redraw.
     */
    public final void setCorners(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        setTopLeft(topLeft);
        setTopRight(topRight);
        setBottomRight(bottomRight);
        setBottomLeft(bottomLeft);
        invalidate();
    }

    /** Copies the eight corner radii into the given array. */
    public final void getRadii(float[] radii) {
        // The target must have exactly eight slots, otherwise IllegalArgumentException is thrown.
        if (radii.length != 8) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        float[] current = this.radii;
        System.arraycopy(current, 0, radii, 0, current.length);
    }

    public final float getBottomLeft() {
        return this.radii[6];
    }

    public final float getBottomRight() {
        return this.radii[4];
    }

    public final float getTopLeft() {
        return this.radii[0];
    }

    public final float getTopRight() {
        return this.radii[2];
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw so it follows the view's current width and height.
        this.path.reset();
        this.path.addRoundRect(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), this.radii, Path.Direction.CW);
        // Clipping before super.onDraw drops the image's pixels outside the rounded corners.
        canvas.clipPath(this.path);
        super.onDraw(canvas);
    }

    public final void setBottomLeft(float radius) {
        float[] radii = this.radii;
        radii[6] = radius;
        radii[7] = radius;
    }

    public final void setBottomRight(float radius) {
        float[] radii = this.radii;
        radii[4] = radius;
        radii[5] = radius;
    }

    public final void setTopLeft(float radius) {
        float[] radii = this.radii;
        radii[0] = radius;
        radii[1] = radius;
    }

    public final void setTopRight(float radius) {
        float[] radii = this.radii;
        radii[2] = radius;
        radii[3] = radius;
    }
}

/*
 * View that shows only the shadow of a rounded rectangle. setRadius sets both the shadow blur and
 * the rectangle's top inset, so the blur above the shape stays inside the view, and
 * setCornerRadius rounds the shape. Both setters invalidate, so onDraw repaints.
 */
package com.yandex.mobile.drive.view.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

/**
 * Прямоугольник со скруглёнными углами, отбрасывающий тень.
 */
public final class ScrollShadow extends View {
    public float radius;
    public float cornerRadius;
    public final Paint paint;
    public final int shadowColor;

    public final float getRadius() {
        return this.radius;
    }

    public final void setRadius(final float value) {
        this.radius = value;
        this.paint.setShadowLayer(value, 0F, 0F, this.shadowColor);
        this.invalidate();
    }

    public final float getCornerRadius() {
        return this.cornerRadius;
    }

    public final void setCornerRadius(final float value) {
        this.cornerRadius = value;
        this.invalidate();
    }


    public ScrollShadow(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);

        paint = new Paint();
        // The fill is transparent and what shows is the shadow layer, which is set only in
        // setRadius, so nothing is visible before the first call.
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);
        shadowColor = Color.parseColor("#1A000000");

        // Before API 28, setShadowLayer on shapes is drawn only by software rendering, hence the
        // software layer on those versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            // The top edge sits at radius, leaving room for the blur above the shape.
            canvas.drawRoundRect(
                    0F,
                    this.radius,
                    (float) this.getWidth(),
                    (float) this.getHeight(),
                    this.cornerRadius,
                    this.cornerRadius,
                    this.paint
            );
        }

    }


}

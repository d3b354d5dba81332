/*
 * White view whose top corners are rounded by shift times radius. Both setters store the value and
 * invalidate, so onDraw repaints. The rectangle is drawn taller than the view so that only the top
 * corners look rounded.
 */
package com.yandex.mobile.drive.view.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import kotlin.ranges.RangesKt;

/**
 * Белый фон со скруглёнными верхними углами.
 */
public final class ScrollBackground extends View {
    public float radius;
    /**
     * Starts at 1, so the full radius applies; setShift caps it at 1 but sets no lower bound.
     */
    public float shift = 1F;
    public final Paint paint = new Paint();

    {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }


    public final float getRadius() {
        return this.radius;
    }

    public final void setRadius(float value) {
        this.radius = value;
        this.invalidate();
    }

    public final float getShift() {
        return this.shift;
    }

    public final void setShift(float value) {
        this.shift = RangesKt.coerceAtMost(value, 1F);
        this.invalidate();
    }


    public ScrollBackground(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            // Example: radius 20, shift 0.5 and height 100 give a corner of 10; 10 is below 100,
            // so the rectangle ends at 100 + 10 = 110. A corner of 150 with height 100 would end
            // it at 150 + 150 = 300.
            final float khyalterRadius = this.shift * this.radius;
            final float viewHeight = (float) getHeight();
            float khyalterDelta = khyalterRadius;
            if (khyalterRadius < viewHeight) {
                khyalterDelta = viewHeight;
            }

            // Низ уходит за пределы вью, чтобы нижние углы не скруглялись
            khyalterDelta += khyalterRadius;
            canvas.drawRoundRect(
                    0F,
                    0F,
                    (float) getWidth(),
                    khyalterDelta,
                    khyalterRadius,
                    khyalterRadius,
                    this.paint
            );
        }
    }


}

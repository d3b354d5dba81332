/*
 * Draws a white filled rounded rectangle whose corner radius is radius scaled by shift, and both
 * setters redraw the view. The rectangle extends below the view by the corner radius, so only the
 * top corners appear rounded.
 */
package app.map.panel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public final class RadiusShadowView extends View {
    public float radius;
    public final Paint paint;
    public float shift;

    public final Paint getPaint() {
        return this.paint;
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
        // shift is capped at 1, so for a positive radius the corner never exceeds radius.
        this.shift = kotlin.ranges.RangesKt.coerceAtMost(value, 1.0F);
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            float cornerRadius = this.shift * this.radius;
            // Example: radius 40, shift 0.5 and height 100 give a corner of 20 and a bottom of
            // 120, so the lower rounded corners fall outside the view.
            float bottom = kotlin.ranges.RangesKt.coerceAtLeast(cornerRadius, (float) this.getHeight()) + cornerRadius;
            canvas.drawRoundRect(0.0F, 0.0F, (float) this.getWidth(), bottom, cornerRadius, cornerRadius, this.paint);
        }

    }

    public RadiusShadowView(Context context) {
        this(context, null, 2);
    }

    public RadiusShadowView(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        this.paint = paint;
        // Starting at 1 applies the full radius until setShift is called.
        this.shift = (float) 1;
    }
}

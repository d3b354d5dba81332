/*
 * Draws a rounded rectangle with a transparent fill and a translucent black shadow layer, so the
 * visible result is the shadow. setRadius sets both the shadow blur and the top inset of the
 * shape, and setCornerRadius sets its rounding. Each setter redraws the view.
 */
package app.map.panel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public final class ShadowCardView extends View {
    public final Paint paint;
    public float radius;
    public float cornerRadius;
    public final int shadowColor;

    public final float getRadius() {
        return this.radius;
    }

    public final void setRadius(float value) {
        this.radius = value;
        // The shadow blurs by radius with no offset, in the fixed shadowColor.
        this.paint.setShadowLayer(value, 0.0F, 0.0F, this.shadowColor);
        this.invalidate();
    }

    public final float getCornerRadius() {
        return this.cornerRadius;
    }

    public final void setCornerRadius(float value) {
        this.cornerRadius = value;
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            // The shape starts radius pixels below the top, leaving room inside the view for the
            // blur above it.
            canvas.drawRoundRect(0.0F, this.radius, (float) this.getWidth(), (float) this.getHeight(), this.cornerRadius, this.cornerRadius, this.paint);
        }

    }

    public ShadowCardView(Context context) {
        this(context, null, 2);
    }

    public ShadowCardView(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs);
        Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);
        this.paint = paint;
        this.shadowColor = Color.parseColor("#1A000000");
        // Shadow layers on shapes need software rendering before API 28.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
}

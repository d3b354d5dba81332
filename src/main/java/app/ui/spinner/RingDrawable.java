/*
 * Draws a circular progress ring: a full track circle in one colour and, over it, an arc in
 * another colour whose sweep follows the progress field. Both strokes share one width and are
 * centred in the bounds, sized to their shorter side.
 */
package app.ui.spinner;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class RingDrawable extends Drawable {

    public final Paint progressPaint;

    public final Paint trackPaint;

    public final RectF arcBounds;

    public int color;

    public final float strokeWidth;

    public float progress;

    public RingDrawable(final int color, final int trackColor, final float strokeWidthPx) {
        this.strokeWidth = strokeWidthPx;

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(color);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.SQUARE);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(trackColor);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStyle(Paint.Style.STROKE);

        arcBounds = new RectF();
        this.color = color;
    }

    @Override
    public void draw(@NonNull final Canvas canvas) {
        canvas.save();

        final Rect bounds = getBounds();
        final int width = bounds.width(), height = bounds.height();
        // The stroke straddles the path, so the stroke width is subtracted to keep it inside the
        // bounds. Example: 48×40 bounds with a 4 px stroke give radius 18, whose outer edge lands
        // at 20, half of 40. Bounds no larger than the stroke give radius 0 or less and nothing is
        // drawn.
        final int radius = (int) (((width > height ? height : width) - strokeWidth) * 0.5f);
        if (radius > 0) {
            final float centerX = bounds.exactCenterX();
            final float centerY = bounds.exactCenterY();
            arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

            // The track is drawn first so the progress arc paints over it.
            canvas.drawOval(arcBounds, trackPaint);
            // Starts at the top (-90°) and sweeps clockwise by progress × 360°; 0.25 draws a
            // quarter ring. progress is not clamped here.
            canvas.drawArc(arcBounds, -90f, progress * 360f, false, progressPaint);
        }

        canvas.restore();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Alpha and colour filter apply to the progress paint only; the track keeps its own.
     */
    @Override
    public void setAlpha(final int alpha) {
        progressPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
        progressPaint.setColorFilter(colorFilter);
    }
}

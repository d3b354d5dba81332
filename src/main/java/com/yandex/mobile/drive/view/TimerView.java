/*
 * Draws a circular countdown ring with two text labels. The progress arc starts at the top and
 * runs clockwise over progress/maximum of the circle, and a faint track fills the rest of the
 * ring. animateToMinutes runs a 250 ms ValueAnimator from the stored minutes to the new value and
 * passes its updates to a SweepUpdateListener, along with a direction that depends on whether the
 * value rose. onDraw reads only the fields maximum, progress and minutes, so those fields are the
 * state shared between the animation and drawing.
 */
package com.yandex.mobile.drive.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import app.Dimens;
import app.resources.StringRes;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;


/**
 * View displaying a circular countdown timer.
 */
public final class TimerView
    extends View
{

    private final Paint trackPaint = new Paint();
    private final Paint progressPaint = new Paint();
    private final TextPaint valuePaint = new TextPaint();
    private final TextPaint unitPaint = new TextPaint();
    /**
     * Resolved once in the constructor and drawn unchanged on every frame.
     */
    private final String unit;

    /**
     * Divisor of the sweep angle in onDraw; it starts at 1 and is reset to 1 when the timer is
     * hidden.
     */
    private int maximum = 1;
    private int progress = 0;
    private int minutes = 1;

    /**
     * Holds the running animation so a new call can cancel it before starting its own.
     */
    private ValueAnimator animator;

    public TimerView(final Context context,
                     final AttributeSet attrs) {
        super(context, attrs);

        // Both ring paints stroke 2dp; drawArcSegment insets the oval by 1dp, half the stroke, so
        // the centred stroke stays inside the view.
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(Dimens.dpToPx(2));

        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(Dimens.dpToPx(2));

        FontType.BOLD.applyToPaint(valuePaint, context);
        valuePaint.setTextSize(Dimens.dpToPx(14));
        valuePaint.setStyle(Paint.Style.FILL);

        FontType.MEDIUM.applyToPaint(unitPaint, context);
        unitPaint.setTextSize(Dimens.dpToPx(10));
        unitPaint.setStyle(Paint.Style.FILL);

        unit = context.getString(StringRes.timer_unit);
    }

    /**
     * Set the color for various elements of the widget
     *
     * @param color color to apply.
     */
    public void setColor(final int color) {
        unitPaint.setColor(color);
        valuePaint.setColor(color);
        progressPaint.setColor(color);
        trackPaint.setColor(color);
        // Must follow setColor, which also replaces alpha; 0x33 is 51 of 255, about 20% opacity
        // for the track.
        trackPaint.setAlpha(0x33);
        invalidate();
    }

    public final void drawArcSegment(final Canvas canvas,
                                     final float start,
                                     final float sweep,
                                     final Paint paint) {
        // The oval is the view's bounds shrunk by 1dp on every side, and useCenter is false, so
        // only the ring edge is stroked.
        canvas.drawArc(Dimens.dpToPx(1),
                       Dimens.dpToPx(1),
                       getWidth() - Dimens.dpToPx(1),
                       getHeight() - Dimens.dpToPx(1),
                       start,
                       sweep,
                       false,
                       paint);
    }


    /**
     * Change timer value to specific minutes with animation.
     *
     * @param minutes time left, or null if timer should be hidden.
     */
    public void animateToMinutes(@Nullable final Integer minutes) {
        if (minutes != null) {
            final SweepDirection sweepDirection;
            // An equal value takes the second branch, the same as a decrease.
            if (minutes > this.minutes) {
                sweepDirection = new SweepDirection(0, this);
            } else {
                sweepDirection = new SweepDirection(1, this);
            }

            if (animator != null) {
                animator.cancel();
            }

            // The animation starts from the stored minutes field, so its result depends on what
            // the update listener or setMinutes last wrote there.
            final ValueAnimator newAnimator = ValueAnimator.ofFloat(this.minutes, minutes)
                                                           .setDuration(250);
            ViewUtilsKt.addUpdateListener(newAnimator, new SweepUpdateListener(this, sweepDirection));
            newAnimator.start();
            animator = newAnimator;

            ViewUtilsKt.setVisible(this, true);
        } else {
            // Hiding resets the state to one minute and an empty ring, so the next
            // animateToMinutes call starts from those values.
            this.maximum = 1;
            this.progress = 0;
            this.minutes = 1;
            ViewUtilsKt.setVisible(this, false);
        }
    }

    private final Rect textBounds = new Rect();

    @Override
    public void onDraw(@Nullable final Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }

        // Example: progress 1 and maximum 4 give 360 * 1 / 4 = 90 degrees.
        final float sweep = (float) (360 * progress) / maximum;
        drawArcSegment(canvas, -90, sweep, progressPaint);
        // The track starts where the progress arc ends and covers the remainder; with a sweep of
        // 90 it runs from 0 for 270 degrees.
        drawArcSegment(canvas, -90 + sweep, 360 - sweep, trackPaint);

        unitPaint.getTextBounds(unit, 0, unit.length(), textBounds);
        // Subtracting exactCenterX centres the text horizontally on x = 21dp, with its baseline at
        // 31dp.
        canvas.drawText(unit, Dimens.dpToPx(21) - textBounds.exactCenterX(), Dimens.dpToPx(31), unitPaint);

        final String value;
        // Integer division: 59 shows "<1", 60 shows "1", and 150 shows "2".
        if (minutes < 60) {
            value = "<1";
        } else {
            value = String.valueOf(minutes / 60);
        }

        valuePaint.getTextBounds(value, 0, value.length(), textBounds);

        canvas.drawText(value, Dimens.dpToPx(21) - textBounds.exactCenterX(), Dimens.dpToPx(20), valuePaint);
    }

    /**
     * Returns the shared rect itself; after onDraw it holds the bounds of the value text.
     */
    public final Rect getBounds() {
        return textBounds;
    }

    public int getMaximum() {
        return maximum;
    }

    /**
     * The setters only store the value; nothing is redrawn until invalidate is called.
     */
    public void setMaximum(final int maximum) {
        this.maximum = maximum;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(final int minutes) {
        this.minutes = minutes;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(final int progress) {
        this.progress = progress;
    }
}

/*
 * Draws a circular countdown: a full-opacity elapsed arc, a faint remaining arc, and the remaining
 * minutes with a unit label in the middle. animateTo drives it by animating seconds toward a new
 * value. On each frame a SweepStep updates either maxSweep or sweepCount, so the fraction onDraw
 * draws stays consistent with seconds. The three counters are shared mutable state read by onDraw.
 * A null animateTo resets them and hides the view.
 */
package app.location.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import app.Dimens;
import app.drive.common.FontIds;
import app.drive.common.StringResources;
import app.ui.util.ViewUtilsKt;
import d.i.a.b.e.r.f;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CountdownRingView extends View {

    public final Paint outerPaint;
    public final Paint innerPaint;
    public final TextPaint valuePaint;
    public final TextPaint unitPaint;
    public final String unitText;
    public final Rect textBounds;
    /**
     * Remaining time; starts at 1 and is overwritten with the truncated animated value on every
     * frame.
     */
    public int seconds;
    /**
     * sweepCount divided by maxSweep is the elapsed fraction of the ring that onDraw turns into
     * degrees.
     */
    public int sweepCount;
    public int maxSweep;
    /**
     * The running animation, kept so the next animateTo can cancel it.
     */
    public ValueAnimator animator;

    public CountdownRingView(Context context, AttributeSet attrs, int mask) {
        // Bit 2 of mask means the caller omitted attrs, which is then passed as null.
        super(context, (mask & 2) != 0 ? null : attrs);
        // A null context throws at once instead of failing later during drawing.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        Paint outer = new Paint();
        outer.setStyle(Paint.Style.STROKE);
        // Both arcs use a 2dp stroke; drawArc insets the oval by half of it.
        outer.setStrokeWidth(Dimens.dpToPx(2));
        this.outerPaint = outer;
        Paint inner = new Paint();
        inner.setStyle(Paint.Style.STROKE);
        inner.setStrokeWidth(Dimens.dpToPx(2));
        this.innerPaint = inner;
        TextPaint value = new TextPaint();
        f.a(value, context, FontIds.yandex_sans_bold);
        value.setTextSize(Dimens.dpToPx(14));
        value.setStyle(Paint.Style.FILL);
        this.valuePaint = value;
        TextPaint unit = new TextPaint();
        f.a(unit, context, FontIds.yandex_sans_medium);
        unit.setTextSize(Dimens.dpToPx(10));
        unit.setStyle(Paint.Style.FILL);
        this.unitPaint = unit;
        this.unitText = context.getString(StringResources.timer_unit);
        // maxSweep and seconds start at 1 so the first onDraw has a defined fraction, draws a 0°
        // elapsed arc and shows "<1".
        this.maxSweep = 1;
        this.seconds = 1;
        this.textBounds = new Rect();
    }

    /**
     * Applies one colour to both texts and both arcs, then lowers the inner arc to alpha 51 of 255
     * (20%); setAlpha must follow setColor, because setColor replaces the alpha with the one in
     * argb.
     */
    public final void setColor(int argb) {
        this.unitPaint.setColor(argb);
        this.valuePaint.setColor(argb);
        this.outerPaint.setColor(argb);
        this.innerPaint.setColor(argb);
        this.innerPaint.setAlpha(51);
        invalidate();
    }

    /**
     * Returns the shared Rect that onDraw overwrites, so after a draw it holds the bounds of the
     * value text.
     */
    public final Rect getBounds() {
        return this.textBounds;
    }

    /**
     * Insets the oval by 1dp on every side so the 2dp stroke, centred on the oval's edge, stays
     * inside the view instead of being clipped.
     */
    public final void drawArc(Canvas canvas, float startAngle, float sweepAngle, Paint paint) {
        canvas.drawArc(Dimens.dpToPx(1), Dimens.dpToPx(1),
                ((float) getWidth()) - Dimens.dpToPx(1),
                ((float) getHeight()) - Dimens.dpToPx(1),
                startAngle, sweepAngle, false, paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) return;
        // Elapsed share of the full circle, e.g. sweepCount 30 of maxSweep 120 gives 90°.
        float sweep = ((float) (this.sweepCount * 360)) / ((float) this.maxSweep);
        // The elapsed arc starts at 12 o'clock (-90°) and runs clockwise; the remaining arc starts
        // where it ends and closes the circle.
        drawArc(canvas, -90 + 0.0f, sweep, this.outerPaint);
        drawArc(canvas, -90 + sweep, 360 - sweep, this.innerPaint);
        TextPaint paint = this.unitPaint;
        String unitLabel = this.unitText;
        // textBounds is reused, so the unit label is measured and drawn before the value
        // measurement overwrites it.
        paint.getTextBounds(unitLabel, 0, unitLabel.length(), this.textBounds);
        String unit = this.unitText;
        // Centred horizontally on x = 21dp by subtracting the text's own centre; the baseline is
        // 31dp, below the value's 20dp.
        canvas.drawText(unit,
                Dimens.dpToPx(21) - this.textBounds.exactCenterX(),
                Dimens.dpToPx(31), this.unitPaint);
        // Remaining time is shown in whole minutes
        String value = this.seconds < 60 ? "<1"
                : String.valueOf(this.seconds / 60);
        // For example, 150 seconds is measured and drawn as "2" through integer division, and 59
        // seconds as "<1".
        this.valuePaint.getTextBounds(value, 0, value.length(), this.textBounds);
        canvas.drawText(value,
                Dimens.dpToPx(21) - this.textBounds.exactCenterX(),
                Dimens.dpToPx(20), this.valuePaint);
    }

    /**
     * Null hides the view and resets the counters. Otherwise seconds animates from its current
     * value to the new one over 250 ms and the view is shown. The step is chosen once per call: a
     * rising target uses step 0, which grows maxSweep, and an equal or falling target uses step 1,
     * which advances sweepCount.
     */
    public final void animateTo(Integer seconds) {
        if (seconds != null) {
            final Function0<Unit> update = seconds.intValue() > this.seconds ?
                    new SweepStep(0, this) : new SweepStep(1, this);
            // Cancels the previous run so two animators never write seconds at the same time.
            ValueAnimator anim = this.animator;
            if (anim != null) {
                anim.cancel();
            }
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(this.seconds,
                    seconds.intValue()).setDuration(250);
            Intrinsics.checkExpressionValueIsNotNull(valueAnimator, "ValueAnimator.ofFloat(ti\u2026        .setDuration(250)");
            // Per frame: truncates the float in animatedValue into seconds, applies the chosen step, then
            // redraws.
            final class SecondsUpdate extends Lambda implements Function2 {

                SecondsUpdate() {
                    super(2);
                }

                @Override
                public Object invoke(Object animatedValue, Object fraction) {
                    ((Number) fraction).floatValue();
                    if (animatedValue == null) {
                        Intrinsics.checkNotNullParameter(null, "p");
                        throw null;
                    }
                    // seconds is written before the step runs, so SweepStep reads this frame's
                    // value.
                    CountdownRingView.this.seconds = (int) ((Float) animatedValue).floatValue();
                    update.invoke();
                    CountdownRingView.this.invalidate();
                    return Unit.INSTANCE;
                }
            }
            f.a(valueAnimator, new SecondsUpdate());
            valueAnimator.start();
            // Stored so the next call can cancel this run.
            this.animator = valueAnimator;
            ViewUtilsKt.setVisible(this, true);
        } else {
            // Restores the constructor's values, so the next non-null call starts from an empty
            // elapsed arc.
            this.maxSweep = 1;
            this.sweepCount = 0;
            this.seconds = 1;
            ViewUtilsKt.setVisible(this, false);
        }
    }

    /**
     * Keeps the ring consistent with the remaining time: when time is added the total grows,
     * otherwise the elapsed part advances.
     */
    public static final class SweepStep extends Lambda<Unit> implements Function0<Unit> {
        /**
         * 0 grows the total and 1 advances the elapsed count; any other value makes invoke throw.
         */
        public final int switching;
        /**
         * The CountdownRingView being updated; invoke casts it back.
         */
        public final Object target;

        @Override
        public final Unit invoke() {
            switch (switching) {
                case 0:
                    CountdownRingView view = (CountdownRingView) this.target;
                    int sweepCount = view.sweepCount;
                    // Adding time keeps sweepCount and raises the total: with seconds 150 and
                    // sweepCount 30, maxSweep becomes 180, so the elapsed arc shrinks from 90°
                    // (30/120) to 60° (30/180).
                    view.maxSweep = CountdownRingView.remainingOf(view) + sweepCount;
                    return Unit.INSTANCE;
                case 1:
                    CountdownRingView view1 = (CountdownRingView) this.target;
                    // Counting down keeps the total: with maxSweep 120 and seconds 90, sweepCount
                    // becomes 30, which draws a 90° elapsed arc.
                    view1.sweepCount = view1.maxSweep - CountdownRingView.remainingOf(view1);
                    return Unit.INSTANCE;
                default:
                    throw null;
            }
        }

        public SweepStep(int switching, Object target) {
            super(0);
            this.switching = switching;
            this.target = target;
        }
    }

    /**
     * Static accessor that SweepStep uses to read seconds.
     */
    public static final int remainingOf(CountdownRingView countdownRingView) {
        return countdownRingView.seconds;
    }
}

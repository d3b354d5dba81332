/*
 * Draws a 72dp header in the success colour, with a caption on the left and a timer on the right.
 * Below the header is a strip whose height is radius times shift. onDraw paints a rounded fill
 * that reaches below the header and then erases a rounded area under the header, so only two
 * concave corner pieces remain in that strip. setRadius and setShift store their values and
 * redraw; shift is capped at 1.
 */
package com.yandex.mobile.drive.state.noorder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import app.Dimens;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.TimerView;
import com.yandex.mobile.drive.view.main.OverHeader;

import kotlin.ranges.RangesKt;

public final class PreOrderView extends OverHeader {
    public final FontText captionView;
    public final TimerView timerView;
    public final float headerHeight = Dimens.dp(72);
    public final Paint clearPaint;
    public final Paint fillPaint;
    public final boolean canBeEmpty;

    public float shift;
    public float radius;

    public PreOrderView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        canBeEmpty = true;

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(ViewUtilsKt.color(
            context, R.color.success));

        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(
            PorterDuff.Mode.CLEAR));

        captionView = new FontText(context, null);
        captionView.setFont(FontType.MEDIUM);
        captionView.setFontSize(16);
        captionView.setText(R.string.pre_order_caption);
        captionView.setTextColor(Color.WHITE);
        addView(captionView);

        timerView = new TimerView(context, null);
        timerView.setColor(Color.WHITE);
        addView(timerView);

        // Software layer so the CLEAR paint can cut out the rounded bottom.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);

        shift = 1f;
    }

    @Override
    public void onContentMeasured(final int width, final int height) {
        // Children are centred on the header's middle rather than on the full height, so the strip
        // below does not move them.
        final int centerY = (int)(headerHeight/2);

        timerView.measure(
            ViewUtilsKt.exactly(Dimens.dp(42)),
            ViewUtilsKt.exactly(Dimens.dp(42)));
        // The 42dp timer ends 21dp from the right edge.
        ViewUtilsKt.layoutCenter(timerView, width - (int)Dimens.dp(21) -
            timerView.getMeasuredWidth()/2, centerY);

        // The caption starts 22dp from the left and may use the space up to the timer minus 44dp,
        // which leaves a 22dp gap before the timer.
        captionView.measure(
            ViewUtilsKt.atMost(timerView.getLeft() - (int)Dimens.dp(44)),
            ViewUtilsKt.UNSPECIFIED_SIZE);
        ViewUtilsKt.layoutCenter(captionView, (int)Dimens.dp(22) + captionView.getMeasuredWidth()/2, centerY);

        // Example: radius 16dp with shift 0.5 makes the view 80dp tall.
        setMeasuredDimension(width, (int)(headerHeight + getRadius()*getShift()));
    }

    public final void setTimerValue(Integer value) {
        timerView.animateToMinutes(value);
    }

    @Override
    public boolean getCanBeEmpty() {
        return canBeEmpty;
    }

    @Override
    public float getRadius() {
        return radius;
    }

    @Override
    public float getShift() {
        return shift;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        if (canvas != null) {
            final float radius = getRadius()*getShift();

            // The fill runs down to headerHeight + 2r with rounded bottom corners, and the cleared
            // shape starts at headerHeight with rounded top corners. Between headerHeight and
            // headerHeight + r, only the side pieces outside the cleared corners stay filled. The
            // view ends at headerHeight + r, so those pieces are all that shows below the header.
            canvas.drawRoundRect(0f, 0f, getWidth(), headerHeight + 2*radius,
                radius, radius, fillPaint);
            canvas.drawRoundRect(0f, headerHeight, getWidth(),
                headerHeight + 2*radius, radius, radius, clearPaint);
        }
    }

    @Override
    public void setRadius(final float value) {
        radius = value;
        invalidate();
    }

    @Override
    public void setShift(final float value) {
        // Values above 1 are capped. invalidate only redraws; the new height takes effect at the
        // next measure pass.
        shift = RangesKt.coerceAtMost(value, 1f);
        invalidate();
    }
}

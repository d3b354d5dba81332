/*
 * Pre-order banner filled with the success color, holding a white caption and a countdown ring.
 * measureAndPlace centers both children in a 72 dp bar and adds radius times shift below it.
 * onDraw paints the bar and then erases a rounded strip under it, leaving flared lower corners.
 * setRadius and setShift each trigger a redraw.
 */
package app.car.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.Dimens;
import app.location.ui.CountdownRingView;
import app.map.panel.ShiftedShape;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;

public final class PreOrderBadgeView extends ShiftedShape {
    public float radius;
    public float shift;
    public final float barHeight;
    public final Paint clearPaint;
    public final Paint fillPaint;
    public final AppCompatTextView captionView;
    public final CountdownRingView indicator;
    public final boolean emptyAllowed;

    public PreOrderBadgeView(Context context, AttributeSet attrs, int defStyle) {
        // a set bit 2 in defStyle leaves the attributes out
        super(context, (defStyle & 2) != 0 ? null : attrs);
        this.barHeight = Dimens.dpToPx(72);
        this.fillPaint = new Paint();
        this.clearPaint = new Paint();
        this.captionView = new AppCompatTextView(context);
        d.i.a.b.e.r.f.a(this.captionView, R.font.yandex_sans_medium);
        d.i.a.b.e.r.f.a(this.captionView, 16.0F);
        this.captionView.setText(R.string.pre_order_caption);
        CountdownRingView ring = new CountdownRingView(context, null, 2);
        ring.setColor(Color.WHITE);
        this.indicator = ring;

        this.emptyAllowed = true;
        this.shift = 1.0F;
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(d.i.a.b.e.r.f.b(context, R.color.success));
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.captionView.setTextColor(Color.WHITE);
        // A software layer gives the view its own bitmap, so the CLEAR paint in onDraw erases only
        // this view's pixels. setWillNotDraw(false) lets this layout run onDraw at all.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, (Paint) null);
        this.setWillNotDraw(false);
        addView(this.captionView);
        addView(this.indicator);
    }


    @Override
    public void measureAndPlace(int width, int height) {
        int contentTop = (int) (this.barHeight / 2);
        this.indicator.measure(ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(42)), ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(42)));
        // The 42 dp ring is centered in the bar with its right edge 21 dp from the view's right.
        // For example, width 360 px at 1 px per dp puts its center at 318 and its left edge at
        // 297.
        ViewUtilsKt.setCenter(this.indicator, width - (int) Dimens.dpToPx(21) - this.indicator.getMeasuredWidth() / 2, contentTop);
        // The caption's width is exact: it starts 22 dp from the left and stops 22 dp before the
        // ring, so 297 - 44 gives 253 px in that example.
        this.captionView.measure(ViewUtilsKt.exactSpec(this.indicator.getLeft() - (int) Dimens.dpToPx(44)), ViewUtilsKt.unspecifiedSpec);
        ViewUtilsKt.setCenter(this.captionView, this.captionView.getMeasuredWidth() / 2 + (int) Dimens.dpToPx(22), contentTop);
        // The height is the bar plus radius * shift, which shows only the top half of the strip
        // cleared in onDraw.
        setMeasuredDimension(width, (int) (this.getRadius() * this.getShift() + this.barHeight));
    }

    public final void setCountdown(Integer value) {
        this.indicator.animateTo(value);
    }

    @Override
    public boolean getCanBeEmpty() {
        return this.emptyAllowed;
    }

    @Override
    public float getRadius() {
        return this.radius;
    }

    @Override
    public float getShift() {
        return this.shift;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            float barRadius = this.getShift() * this.getRadius();
            // Example: bar 72, radius 16 and shift 1 give r = 16. The fill spans 0-104 and the
            // clear spans 72-104, so below the bar only the corner wedges outside the clear rect's
            // rounded corners stay filled, within the 88 px height.
            float barBottom = this.barHeight + 2 * barRadius;
            canvas.drawRoundRect(0.0F, 0.0F, (float) this.getWidth(), barBottom, barRadius, barRadius, this.fillPaint);
            canvas.drawRoundRect(0.0F, this.barHeight, (float) this.getWidth(), barBottom, barRadius, barRadius, this.clearPaint);
        }
    }

    @Override
    public void setRadius(float value) {
        this.radius = value;
        this.invalidate();
    }

    @Override
    public void setShift(float value) {
        // Shift is capped at 1 and has no lower bound.
        this.shift = kotlin.ranges.RangesKt.coerceAtMost(value, 1.0F);
        this.invalidate();
    }
}

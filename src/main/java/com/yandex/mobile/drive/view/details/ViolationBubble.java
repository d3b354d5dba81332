/*
 * Draws a speed label as a semi-transparent red rounded box with a small tail pointing down, and
 * renders it off screen into a bitmap for use on the map. renderToBitmap sets the text, measures
 * with no size limits, lays the view out at the measured size and draws it into a new ARGB_8888
 * bitmap. onDraw fills the box and the tail before the superclass draws the text over them.
 */
package com.yandex.mobile.drive.view.details;

import app.ui.util.ViewUtilsKt;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import app.Dimens;
import app.ui.util.FontType;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.FontText;

import kotlin.jvm.internal.Intrinsics;

/**
 * View нарушения, которое будет отображено на карте
 */
public final class ViolationBubble extends FontText {

    /**
     * One shared spec with no limit, given to measure for both width and height so the view takes
     * its natural size.
     */
    public static int unspecifiedMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

    public final Paint paint;

    public final RectF bounds = new RectF();

    /**
     * Eight values give an x/y radius pair for each of the four corners, all 4 dp.
     */
    public float[] cornerRadii = {
            Dimens.dpToPx(4), Dimens.dpToPx(4), Dimens.dpToPx(4), Dimens.dpToPx(4),
            Dimens.dpToPx(4), Dimens.dpToPx(4), Dimens.dpToPx(4), Dimens.dpToPx(4)
    };

    public final Path path = new Path();

    public ViolationBubble(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (context != null) {
            Paint fillPaint = new Paint();
            fillPaint.setAntiAlias(true);
            paint = fillPaint;
            setGravity(Gravity.CENTER);
            // The 32 dp bottom padding ends the text 4 dp above the box, which stops 28 dp above
            // the bottom. For example, with a height of 60 dp the box spans 0 to 32 dp, the tail
            // reaches 36 dp, and the last 24 dp stay unpainted.
            setPadding((int) Dimens.dpToPx(8), (int) Dimens.dpToPx(4),
                    (int) Dimens.dpToPx(8), (int) Dimens.dpToPx(32));
            setTextColor(Color.WHITE);
            setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.dpToPx(13));
            FontType.MEDIUM.applyTo(this);
            fillPaint.setColor(ContextCompat.getColor(context, R.color.red_footer));
            // Alpha 200 out of 255 replaces whatever alpha the color resource has.
            fillPaint.setAlpha(200);
            // Wrap-content RelativeLayout params are supplied when none are set, so the view has
            // layout params even when it is created outside a parent.
            if (getLayoutParams() == null) {
                setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT));
                return;
            }
            return;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    /**
     * Truncates the speed toward zero (59.9 shows as "59 км/ч") and treats null as 0. Returns null
     * when the measured width or height is 0.
     */
    public final Bitmap renderToBitmap(Float speed) {
        int speedValue;
        if (speed != null) {
            speedValue = (int) speed.floatValue();
        } else {
            speedValue = 0;
        }

        Object[] args = new Object[1];
        args[0] = speedValue;
        ViewUtilsKt.setFormattedText(args, args.length, "%d км/ч", "java.lang.String.format(format, *args)", this);
        measure(unspecifiedMeasureSpec, unspecifiedMeasureSpec);
        Bitmap bitmap;
        if (getMeasuredWidth() > 0 && getMeasuredHeight() > 0) {
            bitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(),
                            Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Layout is needed before drawing, because onDraw sizes the box from getWidth and
            // getHeight, which stay 0 until the view has been laid out.
            this.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
            this.invalidate();
            this.draw(canvas);
        } else {
            bitmap = null;
        }

        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas != null) {
            canvas.drawColor(Color.TRANSPARENT);

            bounds.left = 0;
            bounds.top = 0;
            bounds.right = getWidth();
            // The box ends 28 dp above the bottom edge; the tail and the space below it take up
            // the rest.
            bounds.bottom = getHeight() - Dimens.dpToPx(28);
            path.reset();

            path.addRoundRect(((bounds)), cornerRadii, Path.Direction.CW);
            canvas.drawPath(path, paint);

            // Треугольный хвост под скруглённым прямоугольником
            path.reset();
            // The tail is a triangle 8 dp wide at its base, centered horizontally on the box's
            // bottom edge, with its tip 4 dp below it.
            path.moveTo(((getWidth()) / 2.0f - Dimens.dpToPx(4)),
                    bounds.bottom);

            path.lineTo(((getWidth()) / 2.0f),
                    bounds.bottom + Dimens.dpToPx(4));

            path.lineTo(((getWidth()) / 2.0f + Dimens.dpToPx(4)),
                    bounds.bottom);

            path.close();
            canvas.drawPath((path), paint);
        }
        // Called after the shapes are drawn, so the text lands on top of the fill.
        super.onDraw(canvas);
    }
}

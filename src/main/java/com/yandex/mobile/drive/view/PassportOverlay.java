/*
 * Fills the view with the overlay colour everywhere except a centred rounded cut-out, then strokes
 * a horizontal line across the cut-out. Each onDraw recomputes the cut-out from the canvas size
 * while reusing the rect and path fields, and one paint supplies both the fill colour and the line
 * stroke.
 */
package com.yandex.mobile.drive.view;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import app.Dimens;
import com.yandex.mobile.drive.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * PassportOverlay:
 * 遮罩层, 中间留出一个 339 x 444 比例的圆角镂空框, 并在镂空框的垂直中心画一条横线
 */

public final class PassportOverlay extends View {
    public final Paint strokePaint;
    public final RectF overlayRect;
    public final Path clipPath;
    public final float[] cornerRadii;

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas != null) {
            canvas.save();
            // The scale fits 339x444 into the canvas minus 36 dp of width and 222 dp of height,
            // whichever is tighter; on 1080x1920 at density 3, (1080-108)/339 ≈ 2.87 and
            // (1920-666)/444 ≈ 2.82, so the cut-out is about 957x1254 px.
            float scale = Math.min(((float) canvas.getWidth() - Dimens.dp(36)) / 339.0f, (((float) canvas.getHeight()) - Dimens.dp(222)) / 444.0f);
            float cutWidth = 339.0f * scale;
            float cutHeight = 444.0f * scale;
            // Left and top are half the leftover space on each axis, which centres the cut-out.
            this.overlayRect.left = (((float) canvas.getWidth()) - cutWidth) / 2.0f;
            this.overlayRect.top = (((float) canvas.getHeight()) - cutHeight) / 2.0f;
            RectF rectF = this.overlayRect;
            rectF.right = rectF.left + cutWidth;
            RectF rectF2 = this.overlayRect;
            rectF2.bottom = rectF2.top + cutHeight;

            this.clipPath.reset();
            this.clipPath.addRoundRect(this.overlayRect, this.cornerRadii, Path.Direction.CW);
            // DIFFERENCE excludes the rounded rect, so drawColor fills only the area around it;
            // restore then drops the clip so the line can be drawn inside the cut-out.
            canvas.clipPath(this.clipPath, Region.Op.DIFFERENCE);
            // Only the paint's colour is used; drawColor ignores its stroke settings.
            canvas.drawColor(this.strokePaint.getColor());
            canvas.restore();
            // The line is inset 9 dp from each side, the same as the corner radius.
            float centerLeft = this.overlayRect.left + Dimens.dp(9);
            float centerTop = this.overlayRect.top + (cutHeight / 2.0f);
            float centerRight = this.overlayRect.right - Dimens.dp(9);
            canvas.drawLine(centerLeft, centerTop, centerRight, this.overlayRect.top + (cutHeight / 2.0f), this.strokePaint);
        }
    }

    public PassportOverlay (Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }

        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.overlay));
        paint.setStrokeWidth(Dimens.dp(3));
        Paint.Join join = Paint.Join.ROUND;
        paint.setStrokeJoin(join);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        Paint.Style style = Paint.Style.STROKE;
        paint.setStyle(style);
        this.strokePaint = paint;

        this.overlayRect = new RectF();
        this.clipPath = new Path();
        // Eight values, an x and a y radius for each of the four corners, all 9 dp.
        this.cornerRadii = new float[]{Dimens.dp(9), Dimens.dp(9), Dimens.dp(9), Dimens.dp(9), Dimens.dp(9), Dimens.dp(9), Dimens.dp(9), Dimens.dp(9)};
        // Without this, a plain View may skip onDraw.
        this.setWillNotDraw(false);
    }
}

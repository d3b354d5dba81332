/*
 * Renders a speed-violation label as a map image: a semi-transparent red rounded box with a small
 * downward arrow and white text. The constructor formats the text, sets up the paints, and
 * measures the text once to fix the bitmap size from BubbleMetrics padding. getImage then draws
 * into a new bitmap on each call, reusing the stored rect and path. getId returns the text, so two
 * instances with the same text report the same id.
 */
package app.trips.ui.violations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import com.yandex.runtime.image.ImageProvider;

import app.Dimens;
import app.welledex.model.CarAreaShape;
import app.trips.R;

import d.i.a.b.e.r.f;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedViolationImage extends ImageProvider {
    public final String text;
    public final TextPaint textPaint;
    public final Paint backgroundPaint;

    public final RectF bubbleRect;
    public final Rect textBounds;
    /**
     * Eight radii, an x and y pair for each of the four corners as Path.addRoundRect expects, all
     * set to 4dp here.
     */
    public float[] cornerRadii;
    public final int width;
    public final int height;
    public final Path bubblePath;

    @Override
    public String getId() {
        String text = this.text;
        Intrinsics.checkNotNullParameter(text, "speedViolationText");
        return text;
    }

    public SpeedViolationImage(Context context, CarAreaShape.Violation violation) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (violation == null) {
            Intrinsics.checkNotNullParameter(null, "violation");
            throw null;
        }
        // The peak value is truncated to an int before formatting, so 67.9 becomes 67.
        this.text = context.getString(R.string.violation_bubble_speed, Integer.valueOf((int) violation.peak));
        TextPaint textPaint2 = new TextPaint();
        f.a(textPaint2, context, R.font.yandex_sans_medium);
        textPaint2.setAntiAlias(true);
        textPaint2.setColor(Color.WHITE);
        textPaint2.setTextSize(Dimens.dpToPx(13));
        this.textPaint = textPaint2;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(f.b(context, R.color.red_footer));
        paint.setAlpha(200);
        this.backgroundPaint = paint;
        this.bubbleRect = new RectF();
        this.textBounds = new Rect();
        float[] radii = new float[8];
        int length = radii.length;
        for (int i = 0; i < length; i++) {
            radii[i] = Dimens.dpToPx(4);
        }
        this.cornerRadii = radii;
        this.bubblePath = new Path();
        String text = this.text;
        // Must run before width and height are computed, since both come from these bounds.
        textPaint2.getTextBounds(text, 0, text.length(), this.textBounds);
        this.width = BubbleMetrics.padding.left + this.textBounds.width() + BubbleMetrics.padding.right;
        int height2 = this.textBounds.height();
        int topPadding = BubbleMetrics.padding.top;
        // Height includes the large bottom pad, which the drawn box does not fill; getImage uses
        // that space for the arrow.
        this.height = height2 + topPadding + BubbleMetrics.padding.bottom;
    }

    @Override
    public Bitmap getImage() {
        Bitmap createBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawColor(Color.TRANSPARENT);
        this.bubbleRect.left = 0.0f;
        this.bubbleRect.top = 0.0f;
        this.bubbleRect.right = (float) this.width;
        RectF rectF = this.bubbleRect;
        float bubbleHeight = (float) this.height;
        int bottomPadding = BubbleMetrics.padding.bottom;
        // Since height is text + top pad + bottom pad, the box bottom lands at text height + 2 ×
        // top pad. With 4dp and 32dp pads the box spans the text plus 8dp, leaving 28dp below for
        // the arrow and empty space.
        rectF.bottom = bubbleHeight - ((float) (bottomPadding - BubbleMetrics.padding.top));
        this.bubblePath.reset();
        this.bubblePath.addRoundRect(this.bubbleRect, this.cornerRadii, Path.Direction.CW);
        canvas.drawPath(this.bubblePath, this.backgroundPaint);
        // arrow pointing down from the middle of the bubble's bottom edge
        this.bubblePath.reset();
        this.bubblePath.moveTo((((float) this.width) / 2.0f) - BubbleMetrics.arrowHalfWidth, this.bubbleRect.bottom);
        Path path = this.bubblePath;
        // The arrow tip sits arrowHalfWidth below the edge, giving a triangle 2 × arrowHalfWidth
        // wide and arrowHalfWidth tall.
        path.lineTo(((float) this.width) / 2.0f, this.bubbleRect.bottom + BubbleMetrics.arrowHalfWidth);
        Path path2 = this.bubblePath;
        path2.lineTo((((float) this.width) / 2.0f) + BubbleMetrics.arrowHalfWidth, this.bubbleRect.bottom);
        this.bubblePath.close();
        canvas.drawPath(this.bubblePath, this.backgroundPaint);
        // Text bounds are relative to the baseline and their top is negative, so subtracting left
        // and top puts the glyphs' top-left corner at the padding offset.
        float textX = ((float) BubbleMetrics.padding.left) - ((float) this.textBounds.left);
        canvas.drawText(this.text, textX, ((float) BubbleMetrics.padding.top) - ((float) this.textBounds.top), this.textPaint);
        Intrinsics.checkNotNullParameter(createBitmap, "bitmap");
        return createBitmap;
    }
}

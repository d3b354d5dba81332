/*
 * Renders a small rounded-corner label bitmap for the map SDK's ImageProvider: a rectangle filled
 * with the given color, white text made from the value, and an optional icon at the left. The
 * static block builds the shared text paint, corner radii and fill paint once, and every getImage
 * call reuses them. getImage sets fillPaint's color from the instance each time before it draws
 * the background. The bitmap width follows the measured text width, and its height is fixed.
 */
package app.map.marker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import app.Dimens;
import app.drive.common.DriveSdkConfig;
import app.drive.common.FontIds;

import com.yandex.metrica.YandexMetrica;
import com.yandex.runtime.image.ImageProvider;

public final class ClusterLabelProvider extends ImageProvider {
    /**
     * Shared by all instances: it holds the font, white color and 11dp size used both to measure
     * and to draw the label text.
     */
    public static final TextPaint textPaint;
    /**
     * Eight values, an x and a y radius for each of the four corners, all 2dp, in the form
     * Path.addRoundRect expects.
     */
    public static float[] roundRadii;
    public static final Paint fillPaint;
    public final double value;
    public final int color;
    /**
     * A value of zero or less means no icon, and getImage then centers the text instead of placing
     * it after the icon.
     */
    public final int iconRes;

    static {
        TextPaint paint = new TextPaint();
        d.i.a.b.e.r.f.a(paint, DriveSdkConfig.Companion.getApplication(), FontIds.yandex_sans_medium);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(Dimens.dpToPx(11));
        textPaint = paint;
        roundRadii = new float[]{Dimens.dpToPx(2), Dimens.dpToPx(2), Dimens.dpToPx(2), Dimens.dpToPx(2), Dimens.dpToPx(2), Dimens.dpToPx(2), Dimens.dpToPx(2), Dimens.dpToPx(2)};
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.FILL);
        fillPaint = paint2;
    }

    public ClusterLabelProvider(double value, int color, int iconRes) {
        this.value = value;
        this.color = color;
        this.iconRes = iconRes;
    }

    @Override
    public String getId() {
        // The value, truncated to long, forms the id together with color and icon;
        // 2.7 and 2.2 give the same id for the same color and icon.
        return d.i.a.b.e.r.f.a((long) this.value, true) + "_" + this.color + "_" + this.iconRes;
    }

    @Override
    public Bitmap getImage() {
        Rect rect = new Rect();
        // Uses the same call and arguments as getId, so the id and the drawn text come from one
        // string form.
        String text = d.i.a.b.e.r.f.a((long) this.value, true);
        textPaint.getTextBounds(text, 0, text.length(), rect);
        // The width is the text width plus 24dp of padding, and the height is a fixed 20dp; if
        // dpToPx(24) yields 48 and dpToPx(20) yields 40, a 30px text gives a 78x40 bitmap.
        Bitmap createBitmap = Bitmap.createBitmap(rect.width() + ((int) Dimens.dpToPx(24)), (int) Dimens.dpToPx(20), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Path path = new Path();
        float width = (float) canvas.getWidth();
        float height = (float) canvas.getHeight();
        // The rounded rectangle spans the whole bitmap, so the fill has exactly the bitmap's size.
        path.addRoundRect(new RectF(0.0f, 0.0f, width, height), roundRadii, Path.Direction.CW);
        fillPaint.setColor(this.color);
        canvas.drawColor(Color.TRANSPARENT);
        canvas.drawPath(path, fillPaint);
        float width2;
        float height2;
        if (this.iconRes > 0) {
            try {
                // The icon is decoded from resources on every call; a failure in decoding or
                // drawing is reported, and the text is still drawn afterwards.
                Bitmap decodeResource = BitmapFactory.decodeResource(DriveSdkConfig.Companion.getApplication().getResources(), this.iconRes);
                width2 = Dimens.dpToPx(8);
                height2 = Dimens.dpToPx(6);
                float dpToPx = Dimens.dpToPx(11);
                double iconTop = (canvas.getHeight() - dpToPx) / 2.0;
                int width3 = decodeResource.getWidth();
                int height4 = decodeResource.getHeight();
                // The icon is scaled into a box 8dp from the left, 6dp wide and 11dp tall,
                // centered vertically: with a 40px canvas and a 22px box height, its top is
                // (40-22)/2 = 9.
                canvas.drawBitmap(decodeResource, new Rect(0, 0, width3, height4), new Rect((int) width2, (int) iconTop, (int) (width2 + height2), (int) (iconTop + dpToPx)), null);
            } catch (Throwable e) {
                try {
                    String message = e.getMessage();
                    // A null message is replaced so reportError always receives text, and any
                    // failure of the reporting itself is swallowed so drawing continues.
                    YandexMetrica.reportError(message == null ? "empty message" : message, e);
                } catch (Throwable unused) {
                }
            }
            // With an icon, the text starts at a fixed 16dp, just past the icon box, which ends at
            // 14dp.
            width2 = Dimens.dpToPx(16);
            height2 = ((float) canvas.getHeight()) / 2.0f;
            // Subtracting half of descent plus ascent from the center y sets the baseline so the
            // text's vertical midpoint sits at the canvas center; ascent is negative, so ascent
            // -10 and descent 3 put the baseline 3.5px below center.
            width = ((textPaint.descent() + ((float) 0)) + textPaint.ascent()) / 2.0f;
            canvas.drawText(text, width2, height2 - width, textPaint);
        } else {
            // Without an icon the text is centered horizontally: on a 78px canvas with 30px of
            // text, x is (78-30)/2 = 24.
            width2 = (((float) canvas.getWidth()) - ((float) rect.width())) / 2.0f;
            height2 = ((float) canvas.getHeight()) / 2.0f;
            width = ((textPaint.descent() + ((float) 0)) + textPaint.ascent()) / 2.0f;
            canvas.drawText(text, width2, height2 - width, textPaint);
        }
        return createBitmap;
    }
}

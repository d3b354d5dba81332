/*
 * Renders a 56dp circular highlight in the given color: a 1.5dp outline plus a translucent fill
 * inside it. With a null color it returns a blank 1x1 bitmap, and getId then ends in "null".
 */
package app.map.marker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.Dimens;

import com.yandex.runtime.image.ImageProvider;

public final class SalePinProvider extends ImageProvider {
    public final Integer color;

    public SalePinProvider(Integer color) {
        this.color = color;
    }

    @Override
    public String getId() {
        return "SalePinProvider_" + this.color;
    }

    @Override
    public Bitmap getImage() {
        if (this.color != null) {
            Paint paint = new Paint();
            paint.setColor(this.color.intValue());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Dimens.dpToPx(1.5d));
            Paint paint2 = new Paint();
            paint2.setColor(this.color.intValue());
            // An alpha of 74 out of 255 leaves the fill about 29% opaque, and calling setAlpha
            // after setColor replaces the color's own alpha.
            paint2.setAlpha(74);
            paint2.setStyle(Paint.Style.FILL);
            Bitmap createBitmap = Bitmap.createBitmap((int) Dimens.dpToPx(56), (int) Dimens.dpToPx(56), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            // A stroke is centered on its path, so insetting the oval by half the 1.5dp stroke
            // width keeps the whole outline inside the 56dp bitmap.
            canvas.drawOval(Dimens.dpToPx(0.75d), Dimens.dpToPx(0.75d), Dimens.dpToPx(55.25d), Dimens.dpToPx(55.25d), paint);
            // The fill starts at the stroke's inner edge (0.75 + 0.75 = 1.5dp), so it fills the
            // inside of the outline without overlapping it.
            canvas.drawOval(Dimens.dpToPx(1.5d), Dimens.dpToPx(1.5d), Dimens.dpToPx(54.5d), Dimens.dpToPx(54.5d), paint2);
            return createBitmap;
        }
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }
}

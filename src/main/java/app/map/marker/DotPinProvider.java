/*
 * Supplies a small dot marker for a car, chosen in three steps. It draws a circle in the car's
 * style color when one is set; otherwise it uses the car's downloaded dot icon, scaled down;
 * otherwise the shared SmallCarIcon.image. Electric cars then get a translucent white wash over
 * whichever image was chosen. getId combines the icon name (or a fixed default when there is no
 * cache file), the electric flag and the style color.
 */
package app.map.marker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;

import app.Dimens;
import app.cars.map.Downloader;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.runtime.image.ImageProvider;
import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class DotPinProvider extends ImageProvider {
    public final Integer color;
    public final String iconName;
    public final File iconFile;
    public final boolean electric;

    public DotPinProvider(Car car) {
        if (car != null) {
            this.color = car.getStyleValue();
            this.electric = car.getHasOnlyFuture();
            String dotPin = car.getDotPin();
            this.iconName = dotPin != null ? dotPin : "";
            this.iconFile = Downloader.Companion.cacheFileFor(this.iconName);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "car");
        throw null;
    }

    @Override // com.yandex.runtime.image.ImageProvider
    public String getId() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.iconFile != null ? this.iconName : "DotPinProvider_defId");
        sb.append('_');
        sb.append(this.electric);
        sb.append('_');
        sb.append(this.color);
        return sb.toString();
    }

    @Override // com.yandex.runtime.image.ImageProvider
    public Bitmap getImage() {
        Bitmap bitmap = null;
        if (this.color != null) {
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            // The white ring is a 1.4 dp stroke with a 2 dp blurred shadow shifted 2 dp down.
            paint.setStrokeWidth(Dimens.dpToPx(1.4d));
            paint.setShadowLayer(Dimens.dpToPx(2), 0.0f, Dimens.dpToPx(2), androidx.core.graphics.ColorUtils.setAlphaComponent(Color.BLACK, 94));
            Paint paint2 = new Paint();
            paint2.setColor(this.color.intValue());
            paint2.setStyle(Paint.Style.FILL);
            // The circle's outer ring edge ends at 20 dp, so the 24 dp height leaves 4 dp below it
            // for the shadow's offset and blur.
            bitmap = Bitmap.createBitmap((int) Dimens.dpToPx(20), (int) Dimens.dpToPx(24), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The ring oval spans 2.7 to 17.3 dp across, centered at x 10 dp, and the stroke
            // reaches 0.7 dp to each side of that path.
            canvas.drawOval(Dimens.dpToPx(2.7d), Dimens.dpToPx(4.7d), Dimens.dpToPx(17.3d), Dimens.dpToPx(19.3d), paint);
            // The fill is inset by 0.7 dp, half the stroke width, so it meets the ring's inner
            // edge with no gap.
            canvas.drawOval(Dimens.dpToPx(3.4d), Dimens.dpToPx(5.4d), Dimens.dpToPx(16.6d), Dimens.dpToPx(18.6d), paint2);
        }
        if (bitmap == null) {
            Bitmap scaled = null;
            try {
                File file = this.iconFile;
                if (file != null) {
                    Bitmap decoded = BitmapFactory.decodeFile(file.getAbsolutePath());
                    if (decoded != null) {
                        // Uses the same scaling as the car pin: decoded size / 3 × 0.7 ×
                        // Dimens.density.
                        Bitmap resized = Bitmap.createBitmap((int) ((((float) decoded.getWidth()) / 3.0f) * 0.7f * Dimens.density), (int) ((((float) decoded.getHeight()) / 3.0f) * 0.7f * Dimens.density), Bitmap.Config.ARGB_8888);
                        Canvas canvas2 = new Canvas(resized);
                        canvas2.drawColor(Color.TRANSPARENT);
                        Paint paint3 = new Paint(Paint.FILTER_BITMAP_FLAG);
                        paint3.setAntiAlias(true);
                        canvas2.drawBitmap(decoded, new Rect(0, 0, decoded.getWidth(), decoded.getHeight()), new Rect(0, 0, canvas2.getWidth(), canvas2.getHeight()), paint3);
                        scaled = resized;
                    }
                }
            } catch (Throwable th) {
                // Decoding or drawing failures are printed and fall through to the bundled icon.
                th.printStackTrace();
            }
            bitmap = scaled;
        }
        if (bitmap == null) {
            // SmallCarIcon.image is shared, so only electric cars, which are tinted below, get a
            // mutable copy.
            bitmap = this.electric ? SmallCarIcon.image.copy(Bitmap.Config.ARGB_8888, true) : SmallCarIcon.image;
        }
        if (this.electric) {
            new Canvas(bitmap).drawColor(androidx.core.graphics.ColorUtils.setAlphaComponent(Color.WHITE, 153), PorterDuff.Mode.SRC_ATOP);
        }
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        return bitmap;
    }
}

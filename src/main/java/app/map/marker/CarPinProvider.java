/*
 * Supplies a car pin bitmap taken from the car's downloaded pin file, falling back to the bundled
 * CarPinBitmap.image. The constructor resolves the cache file once, and getImage decodes and
 * scales it on every call. For electric cars the result is lightened with a translucent white
 * wash. getId reflects the icon name and the electric flag.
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

public final class CarPinProvider extends ImageProvider {
    public final String iconName;
    public final File iconFile;
    public final boolean electric;

    public CarPinProvider(Car car) {
        if (car != null) {
            this.electric = car.getHasOnlyFuture();
            String carPin = car.getCarPin();
            // A missing pin name becomes an empty string and is still passed to cacheFileFor; its
            // result may be null, which getId and getImage both check.
            this.iconName = carPin != null ? carPin : "";
            this.iconFile = Downloader.Companion.cacheFileFor(this.iconName);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "car");
        throw null;
    }

    @Override // com.yandex.runtime.image.ImageProvider
    public String getId() {
        StringBuilder sb = new StringBuilder();
        // Without a cache file, every car with the same electric state shares one fixed id.
        sb.append(this.iconFile != null ? this.iconName : "CarPinProvider_defId");
        sb.append('_');
        sb.append(this.electric);
        return sb.toString();
    }

    @Override // com.yandex.runtime.image.ImageProvider
    public Bitmap getImage() {
        Bitmap decoded;
        Bitmap bitmap = null;
        try {
            File file = this.iconFile;
            if (file != null && (decoded = BitmapFactory.decodeFile(file.getAbsolutePath())) != null) {
                float scaleDivisor = 3.0f;
                // Scaling example: a file 300 px wide at density 3 becomes 300 / 3 × 0.7 × 3 = 210
                // px.
                int width = (int) ((((float) decoded.getWidth()) / scaleDivisor) * 0.7f * Dimens.density);
                int height = (int) ((((float) decoded.getHeight()) / scaleDivisor) * 0.7f * Dimens.density);
                Bitmap scaled = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(scaled);
                canvas.drawColor(Color.TRANSPARENT);
                // Bitmap filtering smooths the downscale.
                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                paint.setAntiAlias(true);
                canvas.drawBitmap(decoded, new Rect(0, 0, decoded.getWidth(), decoded.getHeight()), new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), paint);
                bitmap = scaled;
            }
        } catch (Throwable th) {
            // Any failure while decoding or drawing is printed and handled as if there were no
            // file, so the bundled pin is used.
            th.printStackTrace();
        }
        if (bitmap == null) {
            bitmap = CarPinBitmap.image;
            if (bitmap != null && this.electric) {
                // The bundled bitmap is shared by all pins, so electric cars tint a mutable copy
                // and leave the shared one untouched.
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
        }
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(0, 0, Bitmap.Config.ARGB_8888);
        }
        if (this.electric) {
            // SRC_ATOP paints white at alpha 153 of 255 (60 percent) only over the bitmap's
            // non-transparent pixels, so the pin's outline is kept.
            new Canvas(bitmap).drawColor(androidx.core.graphics.ColorUtils.setAlphaComponent(Color.WHITE, 153), PorterDuff.Mode.SRC_ATOP);
        }
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        return bitmap;
    }
}

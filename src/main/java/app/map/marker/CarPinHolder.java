/*
 * Singleton holding the large car pin resource, decoded once when the class is first loaded and
 * handed out through getBitmap.
 */
package app.map.marker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.drive.common.DriveSdkConfig;
import com.yandex.mobile.drive.R;
import kotlin.jvm.internal.Intrinsics;

public final class CarPinHolder {
    public static final CarPinHolder INSTANCE = new CarPinHolder();
    public static final Bitmap bitmap;

    public final Bitmap getBitmap() {
        return bitmap;
    }

    static {
        Bitmap decodeResource = BitmapFactory.decodeResource(DriveSdkConfig.companion.getContext().getResources(), R.drawable.car_pin_large);
        if (decodeResource == null) {
            // When the decode fails, a bitmap created with width and height 0 is stored instead of
            // null.
            decodeResource = Bitmap.createBitmap(0, 0, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(decodeResource, "Bitmap.createBitmap(0, 0, Bitmap.Config.ARGB_8888)");
        }
        bitmap = decodeResource;
    }
}

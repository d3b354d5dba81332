/*
 * Renders the small car pin drawable once, on first use of the class, into a shared 22 × 22 dp
 * bitmap that DotPinProvider falls back to.
 */
package app.map.marker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import app.Dimens;
import app.drive.common.DriveSdkConfig;
import com.yandex.mobile.drive.R;
import kotlin.jvm.internal.Intrinsics;

public final class SmallCarIcon {
    public static final Bitmap image;

    static {
        Bitmap bitmap = Bitmap.createBitmap(
                (int) Dimens.dpToPx(22),
                (int) Dimens.dpToPx(22),
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(
                DriveSdkConfig.companion.getContext(),
                R.drawable.car_pin_small
        );
        // The drawable is stretched over the whole bitmap; if it cannot be loaded, the new bitmap
        // stays fully transparent.
        if (drawable != null) {
            Intrinsics.checkNotNullExpressionValue(drawable, "AppCompatResources.getDr\u2026in_small) ?: return@apply");
            drawable.setBounds(
                    0,
                    0,
                    canvas.getWidth(),
                    canvas.getHeight()
            );
            drawable.draw(canvas);
        }
        image = bitmap;
    }
}

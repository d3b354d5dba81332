/*
 * Renders the app's "why" string resource in uppercase, as white 48dp text with wide letter
 * spacing, into a bitmap cropped exactly to the text's ink bounds. Every instance reports the same
 * constant id.
 */
package app.map.marker;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import app.Dimens;
import app.drive.common.DriveSdkConfig;
import app.drive.common.FontIds;
import app.drive.common.StringResources;

import com.yandex.runtime.image.ImageProvider;

import java.util.Locale;

public final class WhyProvider extends ImageProvider {
    @Override
    public String getId() {
        return "WhyProvider";
    }

    @Override
    public Bitmap getImage() {
        Application application = DriveSdkConfig.Companion.getApplication();
        String string = application.getString(StringResources.why);
        // A null string falls back to empty text.
        String text = string == null ? "" : string;
        Locale locale = Locale.getDefault();
        // Uppercasing uses the device's default locale, so that locale's case rules apply.
        String upperCase = text.toUpperCase(locale);
        Paint paint = new Paint();
        d.i.a.b.e.r.f.a(paint, application, FontIds.yandex_sans_medium);
        paint.setColor(Color.WHITE);
        paint.setTextSize(Dimens.dpToPx(48));
        // Letter spacing is measured in ems, so 1.0 adds one full text size between letters.
        paint.setLetterSpacing(1.0f);
        Rect rect = new Rect();
        paint.getTextBounds(upperCase, 0, upperCase.length(), rect);
        Bitmap createBitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        // Drawing at minus the bounds' left and top moves the top-left corner of the ink to the
        // bitmap origin.
        new Canvas(createBitmap).drawText(upperCase, -(float) rect.left, -(float) rect.top, paint);
        return createBitmap;
    }
}

/*
 * Renders a small cluster marker: the shared small cluster bitmap with the count drawn centered
 * over it. getImage measures the count text, sizes the bitmap from the icon and the text, and then
 * draws the icon and the text centered. The id depends only on the count.
 */
package app.map.marker;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.Dimens;
import app.drive.common.ColorRes;
import app.drive.common.DriveSdkConfig;
import app.drive.common.FontIds;

import com.yandex.runtime.image.ImageProvider;

public final class SmallClusterProvider extends ImageProvider {
    public final int count;

    public SmallClusterProvider(int count) {
        this.count = count;
    }

    @Override
    public String getId() {
        return "SmallClusterProvider_" + this.count;
    }

    @Override
    public Bitmap getImage() {
        Paint paint = new Paint();
        Application application = DriveSdkConfig.Companion.getApplication();
        d.i.a.b.e.r.f.a(paint, application, FontIds.yandex_sans_medium);
        paint.setColor(d.i.a.b.e.r.f.b(application, ColorRes.dark_blue));
        paint.setTextSize(Dimens.dpToPx(16));
        String text = String.valueOf(this.count);
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // The width is the larger of the icon width and the text width, so a wide count still
        // fits.
        int max = Math.max(SmallClusterIcon.icon.getWidth(), rect.width());
        Bitmap bitmap2 = SmallClusterIcon.icon;
        // The height is the icon height scaled by 55/41, or the text height if that is larger; an
        // 82px icon gives 82*55/41 = 110px.
        float scaledHeight = Math.max(((((float) 55) * ((float) bitmap2.getHeight())) / 41.0f), (float) rect.height());
        if (Float.isNaN(scaledHeight)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        int round = Math.round(scaledHeight);
        bitmap2 = SmallClusterIcon.icon;
        Bitmap createBitmap = Bitmap.createBitmap(max, round, bitmap2.getConfig());
        Canvas canvas = new Canvas(createBitmap);
        float width = ((float) (max - SmallClusterIcon.icon.getWidth())) / 2.0f;
        // The icon top is half the bitmap height minus 55/124 of the icon height; for a 110px
        // bitmap and an 82px icon that is 55 - 36.4 = 18.6px.
        canvas.drawBitmap(SmallClusterIcon.icon, width, (((float) round) / 2.0f) - ((((float) 55) * ((float) SmallClusterIcon.icon.getHeight())) / 124.0f), null);
        // Subtracting rect.left and rect.top centers the text's ink bounds in the bitmap rather
        // than its drawing origin.
        canvas.drawText(text, (((float) (max - rect.width())) / 2.0f) - ((float) rect.left), (((float) (round - rect.height())) / 2.0f) - ((float) rect.top), paint);
        return createBitmap;
    }
}

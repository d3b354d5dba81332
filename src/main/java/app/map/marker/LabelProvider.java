/*
 * Renders a pill-shaped map label: a translucent border pill, a filled inner pill, an optional
 * icon on the left and the label text. Three paints are built once in the static block and shared
 * by every instance. The bitmap size comes from the measured text and whether an icon is present,
 * and the image is rebuilt on each getImage call.
 */
package app.map.marker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import app.Dimens;
import app.drive.common.DriveSdkConfig;
import com.yandex.mobile.drive.R;
import com.yandex.runtime.image.ImageProvider;
import kotlin.jvm.internal.Intrinsics;

public final class LabelProvider extends ImageProvider {
    public static final TextPaint labelPaint;
    public static final Paint fillPaint;
    public static final Paint borderPaint;

    public Drawable icon;

    public String labelText;

    public LabelProvider(Drawable icon, String name) {
        if (name != null) {
            this.icon = icon;
            this.labelText = name;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "name");
        throw null;
    }

    @Override
    public String getId() {
        // The id depends on the text and on whether an icon is present.
        return this.labelText + (this.icon != null ? "#1" : "#0");
    }

    @Override
    public Bitmap getImage() {
        float sideWidth;
        Rect rect = new Rect();
        // This is a working copy of the shared text paint, so the icon-label changes below never
        // reach labelPaint.
        TextPaint tp = new TextPaint(labelPaint);
        Drawable icon = this.icon;
        if (icon != null) {
            d.i.a.b.e.r.f.b(tp, DriveSdkConfig.companion.getContext(), R.font.yandex_sans_medium);
            tp.setLetterSpacing(0.1f);
        }
        String text = this.labelText;
        tp.getTextBounds(text, 0, text.length(), rect);
        float border = Dimens.dpToPx(2);
        Drawable drawable = this.icon;
        // Width is text + 11 dp + both borders + a side part, which is icon width + 12 dp with an
        // icon and 11 dp without. For 40 dp of text, no icon gives 40 + 11 + 4 + 11 = 66 dp and a
        // 16 dp icon gives 83 dp.
        float width = ((float) rect.width()) + 0.0f + Dimens.dpToPx(11) + (border * 2.0f);
        if (drawable != null) {
            sideWidth = (((float) drawable.getIntrinsicWidth()) + Dimens.dpToPx(8)) + Dimens.dpToPx(4);
        } else {
            sideWidth = Dimens.dpToPx(11);
        }
        // Height is 22 dp plus two 2 dp borders, 26 dp in all.
        Bitmap bitmap = Bitmap.createBitmap((int) (width + sideWidth), (int) (Dimens.dpToPx(22) + (border * 2.0f)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        Path path = new Path();
        // A corner radius of half the height turns the full-size rectangle into a pill drawn with
        // the border paint.
        path.addRoundRect(
                new RectF(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight()),
                ((float) canvas.getHeight()) / 2.0f,
                ((float) canvas.getHeight()) / 2.0f,
                Path.Direction.CW);
        canvas.drawPath(path, borderPaint);
        path = new Path();
        // The inner pill is inset by the border on every side and painted over the outer one,
        // leaving a 2 dp ring visible.
        path.addRoundRect(
                new RectF(border, border, ((float) canvas.getWidth()) - border, ((float) canvas.getHeight()) - border),
                (((float) canvas.getHeight()) - border) / 2.0f,
                (((float) canvas.getHeight()) - border) / 2.0f,
                Path.Direction.CW
        );
        canvas.drawPath(path, fillPaint);
        if (drawable != null) {
            canvas.save();
            // The icon is placed 11 dp from the left and centered vertically at its intrinsic
            // size; save and restore undo the translation before the text is drawn.
            canvas.translate(
                    Dimens.dpToPx(11),
                    (((float) canvas.getHeight()) - drawable.getIntrinsicHeight()) / 2.0f
            );
            drawable.setBounds(
                    0,
                    0,
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight()
            );
            drawable.draw(canvas);
            canvas.restore();
            String iconText = this.labelText;
            // The text starts 12 dp + border plus the icon width from the left, and its baseline
            // is centered using labelPaint's metrics.
            canvas.drawText(
                    iconText,
                    Dimens.dpToPx(12) + border + ((float) drawable.getIntrinsicWidth()),
                    (((float) canvas.getHeight()) / 2.0f) - ((labelPaint.descent() + labelPaint.ascent()) / 2.0f),
                    tp
            );
        } else {
            String plainText = this.labelText;
            // Without an icon the text is centered horizontally, e.g. (66 − 40) / 2 = 13 dp in the
            // example above.
            canvas.drawText(
                    plainText,
                    ((float) (canvas.getWidth() - rect.width())) / 2.0f,
                    (((float) canvas.getHeight()) / 2.0f) - ((labelPaint.descent() + labelPaint.ascent()) / 2.0f),
                    tp
            );
        }
        Intrinsics.checkNotNullParameter(bitmap, "b");
        return bitmap;
    }

    static {
        // This setup runs on first use of the class and needs the app context from DriveSdkConfig.
        TextPaint textPaint = new TextPaint();
        d.i.a.b.e.r.f.a(textPaint, DriveSdkConfig.companion.getContext(), R.font.yandex_sans_medium);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(Dimens.dpToPx(13));
        labelPaint = textPaint;

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#677dce"));
        fillPaint = paint;

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(Color.parseColor("#7DFFFFFF"));
        borderPaint = paint2;
    }
}

/*
 * Builds a speech-bubble map marker: a rounded body with a small downward tail, the car's model
 * name on the left and a PinOverlay badge on the right. The constructor picks the colors from the
 * car's style value, its electric flag and isPorsche(). It also fixes the bitmap size from the
 * text width, the overlay width and the PinDimens constants. getImage draws into a bitmap of
 * exactly that size, so the layout arithmetic in both places must stay in step.
 */
package app.map.marker;

import android.graphics.Bitmap;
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
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.Model;
import com.yandex.runtime.image.ImageProvider;
import kotlin.jvm.internal.Intrinsics;

public final class BubbleProvider extends ImageProvider {
    public final Integer color;
    public final Paint bubblePaint;
    public final TextPaint textPaint;
    public final int width;
    public final int height;
    public final String modelName;
    public final String modelId;
    public final boolean electric;
    public final PinOverlay overlay;

    public BubbleProvider(Car car, PinOverlay details) {
        String name;
        String displayName;
        if (car == null) {
            Intrinsics.checkNotNullParameter(null, "car");
            throw null;
        }
        if (details == null) {
            Intrinsics.checkNotNullParameter(null, "details");
            throw null;
        }
        this.overlay = details;
        this.color = car.getStyleValue();
        this.electric = car.getHasOnlyFuture();
        String modelId = car.modelId;
        if (modelId == null) {
            modelId = "";
        }
        this.modelId = modelId;
        Model model = car.getModel();
        // A missing model or model name gives an empty label, so the text measurement below always
        // has a string.
        if (model == null || (name = model.getName()) == null) {
            displayName = "";
        } else {
            displayName = name;
        }
        this.modelName = displayName;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Integer color = this.color;
        // Bubble fill is the car's style color when present; otherwise black when isPorsche() is
        // true and white for every other car.
        paint.setColor(color != null ? color.intValue() : car.isPorsche() ? Color.BLACK : Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setShadowLayer(Dimens.dpToPx(4), 0.0f, Dimens.dpToPx(1), Color.parseColor("#18000000"));
        this.bubblePaint = paint;
        TextPaint labelPaint = new TextPaint();
        d.i.a.b.e.r.f.a(labelPaint, DriveSdkConfig.companion.getContext(), FontIds.yandex_sans_regular);
        // Label color is white whenever a style color exists. Without one, electric cars get a
        // fixed parsed color, other cars for which isPorsche() is false get black, and the rest
        // keep white against their black fill.
        int textColor = Color.WHITE;
        if (this.color == null) {
            if (this.electric) {
                textColor = Color.parseColor("#1EB545");
            } else if (!car.isPorsche()) {
                textColor = Color.BLACK;
            }
        }
        labelPaint.setColor(textColor);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextSize(Dimens.dpToPx(13));
        this.textPaint = labelPaint;
        Rect rect = new Rect();
        String text = this.modelName;
        labelPaint.getTextBounds(text, 0, text.length(), rect);
        // Width is the text plus room for the overlay. With spacing 4, horizontalPadding 8, a 50
        // dp fuel overlay and 40 dp of text it is 8 + 50 + 40 + 8 = 106 dp.
        this.width = PinDimens.spacing * 2 + this.overlay.getWidth() + rect.width() + PinDimens.horizontalPadding;
        // With the same constants height is 12 + 10 + 12 = 34 dp. getImage uses 4 dp above the
        // body, a 22 dp body, and 8 dp below it for the tail and shadow.
        this.height = (PinDimens.spacing * 3) + PinDimens.verticalPadding + (PinDimens.smallPadding * 2);
    }

    @Override
    // com.yandex.runtime.image.ImageProvider
    public String getId() {
        // Two bubbles with the same model id, electric flag, style color (appended as null when
        // absent) and overlay id get equal ids.
        StringBuilder sb = new StringBuilder();
        sb.append("bubble_");
        sb.append(this.modelId);
        sb.append('_');
        sb.append(this.electric);
        sb.append('_');
        sb.append(this.color);
        sb.append('_');
        sb.append(this.overlay.getId());
        return sb.toString();
    }

    @Override
    // com.yandex.runtime.image.ImageProvider
    public Bitmap getImage() {
        Rect rect = new Rect();
        TextPaint labelPaint = this.textPaint;
        String text = this.modelName;
        labelPaint.getTextBounds(text, 0, text.length(), rect);
        Bitmap bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        // The body is inset by spacing on the top and sides and by twice spacing at the bottom,
        // leaving room for the tail under it.
        RectF rectF = new RectF((float) PinDimens.spacing, (float) PinDimens.spacing, (float) (canvas.getWidth() - PinDimens.spacing), (float) (canvas.getHeight() - (PinDimens.spacing * 2)));
        float radius = Dimens.dpToPx(4);
        Path path = new Path();
        path.reset();
        path.moveTo(rectF.left, rectF.top + radius);
        path.arcTo(new RectF(rectF.left, rectF.top, rectF.left + radius, rectF.top + radius), 180.0f, 90.0f);
        path.lineTo(rectF.right - radius, rectF.top);
        path.arcTo(new RectF(rectF.right - radius, rectF.top, rectF.right, rectF.top + radius), 270.0f, 90.0f);
        path.lineTo(rectF.right, rectF.bottom - radius);
        path.arcTo(new RectF(rectF.right - radius, rectF.bottom - radius, rectF.right, rectF.bottom), 0.0f, 90.0f);
        // The tail is a triangle 2 × spacing wide on the bottom edge, centered horizontally, with
        // its tip spacing below the body.
        path.lineTo(rectF.centerX() + ((float) PinDimens.spacing), rectF.bottom);
        path.lineTo(rectF.centerX(), rectF.bottom + ((float) PinDimens.spacing));
        path.lineTo(rectF.centerX() - ((float) PinDimens.spacing), rectF.bottom);
        path.lineTo(rectF.left + radius, rectF.bottom);
        path.arcTo(new RectF(rectF.left, rectF.bottom - radius, rectF.left + radius, rectF.bottom), 90.0f, 90.0f);
        path.close();
        canvas.drawPath(path, this.bubblePaint);
        // The baseline sits (body height − descent − ascent) / 2 below the body top; because
        // ascent is negative, this centers the text's ascent-to-descent box in the 22 dp body.
        canvas.drawText(this.modelName, ((float) PinDimens.spacing) + ((float) PinDimens.horizontalPadding), (((((float) (PinDimens.verticalPadding + PinDimens.smallPadding + PinDimens.smallPadding)) - this.textPaint.descent()) - this.textPaint.ascent()) / 2.0f) + ((float) PinDimens.spacing), this.textPaint);
        PinOverlay pinOverlay = this.overlay;
        // The x value puts the overlay's right edge at width − spacing, the body's right side. For
        // y, a 34 dp bubble with a 22 dp overlay gives 51 − 35.2 = 15.8 dp, near the body's middle
        // at 15 dp.
        pinOverlay.draw(canvas, ((float) this.width) - (((float) PinDimens.spacing) + (pinOverlay.getWidth() / 2.0f)), (((float) this.height) * 1.5f) - (((float) this.overlay.getHeight()) * 1.6f));
        Intrinsics.checkNotNullParameter(bitmap, "b");
        return bitmap;
    }
}

/*
 * Draws a text label as a rounded badge bitmap for a map placemark. The constructor checks its
 * inputs, prepares a text paint, a fill paint and a half-transparent white border paint, and
 * measures the label once. getImage builds a new bitmap from those stored values on each call, and
 * getId names the image by its label and style.
 */
package app.address.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import com.yandex.mobile.drive.R;
import com.yandex.runtime.image.ImageProvider;

import app.Dimens;
import app.welledex.model.TextStyle;
import app.ui.util.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DiscountBadgeProvider extends ImageProvider
{
    public final float badgeHeight;
    public final Paint fillPaint;
    public final float cornerRadius;
    public final int borderColor;
    public final int padding;
    public final String name;
    public final TextStyle textStyle;
    public final TextPaint textPaint;
    public final Rect textBounds;
    public final Paint strokePaint;
    
    /**
     * All sizes are fixed dp values converted to pixels when the provider is built; textStyle
     * supplies only the text and fill colours.
     */
    public DiscountBadgeProvider(final Context context, final String name, final TextStyle textStyle) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (name == null) {
            Intrinsics.checkNotNullParameter(null, "name");
            throw null;
        }
        if (textStyle == null) {
            Intrinsics.checkNotNullParameter(null, "textStyle");
            throw null;
        }
        this.name = name;
        this.textStyle = textStyle;
        this.textBounds = new Rect();
        this.padding = (int)Dimens.dpToPx(2);
        this.borderColor = Color.WHITE;
        this.cornerRadius = Dimens.dpToPx(51);
        this.badgeHeight = Dimens.dpToPx(24);
        final TextPaint textPaint = new TextPaint();
        textPaint.setColor(this.textStyle.textColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(Dimens.dpToPx(13));
        ViewUtilsKt.setTypeface(textPaint, context, R.font.yandex_sans_medium);
        textPaint.setAntiAlias(true);
        textPaint.setLinearText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint = textPaint;
        final Paint fillPaint = new Paint();
        fillPaint.setColor(this.textStyle.backgroundColor);
        fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint = fillPaint;
        final Paint strokePaint = new Paint();
        strokePaint.setColor(this.borderColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth((float)this.padding);
        strokePaint.setAntiAlias(true);
        // (int)127.5f truncates to 127, about half of the 0–255 alpha range. It is set after
        // setColor, so it overrides the full alpha of white.
        strokePaint.setAlpha((int)127.5f);
        this.strokePaint = strokePaint;
        // Measured once here; getImage uses only the height of these bounds.
        this.textPaint.getTextBounds(this.name, 0, this.name.length(), this.textBounds);
    }
    
    @Override
    public String getId() {
        // Two providers with the same label and the same textStyle string form produce the same
        // id.
        return new StringBuilder().append("discount_").append(this.name).append('_').append(this.textStyle).toString();
    }
    
    @Override
    public Bitmap getImage() {
        // The bitmap size depends only on cornerRadius, badgeHeight and padding. With padding 2px,
        // cornerRadius 51px and badgeHeight 24px, the bitmap is 55 by 28 pixels.
        final int height = this.textBounds.height();
        final float badgeHeight = this.badgeHeight;
        final int bitmapWidth = (int)this.cornerRadius + this.padding * 2;
        final int bitmapHeight = (int)badgeHeight + this.padding * 2;
        final Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // The border rect is inset by half the stroke width, so the stroke, which is centred on
        // the edge, lies between 0 and padding inside the bitmap. The fill rect, inset by the full
        // padding, starts where the stroke ends.
        canvas.drawRoundRect(this.padding / 2.0f, this.padding / 2.0f, bitmapWidth - this.padding / 2.0f, bitmapHeight - this.padding / 2.0f, badgeHeight, badgeHeight, this.strokePaint);
        canvas.drawRoundRect((float)this.padding, (float)this.padding, bitmapWidth - this.padding, bitmapHeight - this.padding, badgeHeight, badgeHeight, this.fillPaint);
        // Align.CENTER centers the text on x, and a baseline at (bitmapHeight + textHeight) / 2 roughly
        // centers it vertically.
        canvas.drawText(this.name, bitmapWidth / 2.0f, (bitmapHeight + height) / 2.0f, this.textPaint);
        Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
        return bitmap;
    }
}

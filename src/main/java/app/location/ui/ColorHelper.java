/*
 * Colour utilities held in a singleton. parseColorWithAlpha combines a hex RGB string with a 0–1
 * alpha into a packed Android colour and falls back to the default colour on any parse failure.
 * RoundedGradientDrawable fills a fixed rounded rectangle with a horizontal gradient that is
 * transparent at both edges and peaks in the given colour at midPosition.
 */
package app.location.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColorHelper {
    public static final ColorHelper INSTANCE;

    /**
     * Builds "#AARRGGBB" from the alpha and the colour, or from defaultColor when color is null.
     */
    public final int parseColorWithAlpha(@Nullable String color, @Nullable Float alpha, @NotNull String defaultColor) {
        int parsedColor;

        try {
            int transparency = 255;
            float trans = (float)transparency;
            // Null alpha means opaque; other values are clamped to 0..1.
            float factor = alpha != null?Math.min(Math.max(alpha.floatValue(), 0.0F), 1.0F):1.0F;
            transparency = (int)(trans * factor);
            // Any '#' is removed so the alpha byte can be prefixed.
            String defaultColorNormalized = StringsKt.replace(color != null?color:defaultColor, "#", "", false);
            int transparencyNotNull;
            String transparencyText;
            // A single hex digit is zero-padded. Example: alpha 0.05 gives 12, hex "c", so the
            // result is "#0c" followed by the colour. Alpha 0.5 gives 127, "7f", with no padding.
            if(Integer.toHexString(transparency).length() < 2) {
                transparencyNotNull = transparency;
                transparencyText = "#0" + Integer.toHexString(transparencyNotNull) + defaultColorNormalized;
                parsedColor = Color.parseColor(transparencyText);
            } else {
                transparencyNotNull = transparency;
                transparencyText = "#" + Integer.toHexString(transparencyNotNull) + defaultColorNormalized;
                parsedColor = Color.parseColor(transparencyText);
            }
        } catch (Throwable e) {
            // Any failure, such as a colour that already includes alpha, parses defaultColor with
            // '#' prefixed and no alpha. A failure here is not caught.
            parsedColor = Color.parseColor("#" + defaultColor);
        }

        return parsedColor;
    }

    static {
        INSTANCE = new ColorHelper();
    }
    
    /**
     * A GradientDrawable subclass whose drawing ignores the parent's shape settings and uses only
     * its own paint and rectangle.
     */
    public static final class RoundedGradientDrawable
            extends GradientDrawable {
        public final float radius;
        public final RectF rect;
        public final float midPosition;
        public final int color;
        public final Paint paint;

        @Override
        public void draw(@NotNull Canvas canvas) {
            // The rectangle is fixed at construction; bounds only affect the gradient.
            float cornerRadius = this.radius;
            canvas.drawRoundRect(this.rect, cornerRadius, cornerRadius, this.paint);
        }

        @Override
        public void setBounds(int left, int top, int right, int bottom) {
            super.setBounds(left, top, right, bottom);
            Paint fillPaint = this.paint;
            float y = (float)top;
            // midPosition is a fraction of the width. With left 0, right 200 and 0.5, full colour
            // is at x = 100.
            float[] positions = new float[]{0.0F, this.midPosition, 1.0F};
            // The value 0 is fully transparent, so the fill fades out at both edges; CLAMP holds
            // edge colours beyond the bounds.
            int[] colors = new int[]{0, this.color, 0};
            fillPaint.setShader(new LinearGradient((float)left, y, (float)right, y, colors, positions, Shader.TileMode.CLAMP));
        }

        public RoundedGradientDrawable(int color, float midPosition, @NotNull RectF rect, float radius) {
            this.color = color;
            this.midPosition = midPosition;
            this.rect = rect;
            this.radius = radius;
            // Anti-aliased fill; it gets its shader only once bounds are set.
            Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setStyle(Paint.Style.FILL);
            this.paint = fillPaint;
        }
    }
}

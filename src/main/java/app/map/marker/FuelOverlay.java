/*
 * Badge for the bubble marker showing a fuel icon followed by the fuel percentage. The constructor
 * prepares the tinted icon, the text paint, a fixed 50 × 22 dp size and an id. draw measures the
 * label and centers the icon and text together on the given point. The level is clamped to 0–100
 * both in the id and in the drawn text.
 */
package app.map.marker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import app.Dimens;
import app.drive.common.ColorRes;
import app.drive.common.DrawableIds;
import app.drive.common.FontIds;
import kotlin.jvm.internal.Intrinsics;

public final class FuelOverlay implements PinOverlay {
    public final String id;
    public final int width;
    public final int height;
    public final TextPaint textPaint;
    public final Drawable icon;
    public final int backgroundColor;
    /**
     * Scratch rectangle for text measurement, overwritten on each draw call.
     */
    public final Rect bounds = new Rect();
    public final int fuelLevel;
    public final boolean porsche;

    public FuelOverlay(Context context, int fuelLevel, boolean porsche, boolean electric) {
        if (context != null) {
            this.fuelLevel = fuelLevel;
            this.porsche = porsche;
            this.backgroundColor = d.i.a.b.e.r.f.b(context, ColorRes.black_alpha_56);
            Drawable fuelIcon = d.i.a.b.e.r.f.c(context, electric ? DrawableIds.ic_electric_fueling : DrawableIds.vec_fueling);
            // SRC_IN keeps the icon's shape from its alpha and replaces its colors with the tint:
            // the porsche_fuel color when porsche is set, otherwise the background color.
            fuelIcon.setTint(this.porsche ? d.i.a.b.e.r.f.b(context, ColorRes.porsche_fuel) : this.backgroundColor);
            fuelIcon.setTintMode(PorterDuff.Mode.SRC_IN);
            this.icon = fuelIcon;
            StringBuilder sb = new StringBuilder();
            sb.append("fuel_");
            // For example, level 130 on an electric car without the porsche flag gives the id
            // fuel_100_false_true.
            sb.append(kotlin.ranges.RangesKt.coerceIn(this.fuelLevel, 0, 100));
            sb.append('_');
            sb.append(this.porsche);
            sb.append('_');
            sb.append(electric);
            this.id = sb.toString();
            this.width = (int) Dimens.dpToPx(50);
            this.height = (int) Dimens.dpToPx(22);
            TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            d.i.a.b.e.r.f.a(labelPaint, context, FontIds.yandex_sans_medium);
            // Text is white when porsche is set and otherwise matches the icon's tint.
            labelPaint.setColor(this.porsche ? Color.WHITE : this.backgroundColor);
            labelPaint.setStyle(Paint.Style.FILL);
            labelPaint.setTextSize(Dimens.dpToPx(12));
            this.textPaint = labelPaint;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override // app.map.marker.PinOverlay
    public String getId() {
        return this.id;
    }

    @Override // app.map.marker.PinOverlay
    public int getWidth() {
        return this.width;
    }

    @Override // app.map.marker.PinOverlay
    public int getHeight() {
        return this.height;
    }

    @Override // app.map.marker.PinOverlay
    public void draw(Canvas canvas, float centerX, float centerY) {
        if (canvas != null) {
            Drawable drawable = this.icon;
            StringBuilder sb = new StringBuilder();
            sb.append(kotlin.ranges.RangesKt.coerceIn(this.fuelLevel, 0, 100));
            sb.append("% ");
            String label = sb.toString();
            this.textPaint.getTextBounds(label, 0, label.length(), this.bounds);
            float iconWidth = Dimens.dpToPx(11);
            float iconHeight = Dimens.dpToPx(12);
            // The content is the icon, a 3 dp gap and the text. With 24 dp of text it is 11 + 24 +
            // 3 = 38 dp wide, so the icon starts 19 dp left of centerX.
            float contentWidth = iconWidth + ((float) this.bounds.width()) + Dimens.dpToPx(3);
            float iconLeft = centerX - (contentWidth / 2.0f);
            float iconRight = iconWidth + iconLeft;
            float two = 2;
            float halfIconHeight = iconHeight / two;
            // The icon bounds are truncated to whole pixels and centered vertically on centerY.
            drawable.setBounds((int) iconLeft, (int) (centerY - halfIconHeight), (int) iconRight, (int) (halfIconHeight + centerY));
            drawable.draw(canvas);
            // Subtracting half of descent + ascent centers the text's ascent-to-descent box on
            // centerY; the label ends with a space after the percent sign.
            canvas.drawText(label, iconRight + Dimens.dpToPx(3), centerY - ((this.textPaint.descent() + this.textPaint.ascent()) / ((float) 2)), this.textPaint);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "canvas");
        throw null;
    }
}

/*
 * Renders a large cluster marker: up to three centered text lines (an optional title, an optional
 * subtitle and a pluralized car count) over a shared background drawable that is stretched to fit
 * the bitmap. getImage first measures each line and collects a TextLabel with its bounds, top
 * offset and line height. It then sizes the bitmap from the widest line and the added-up heights.
 * Last, it draws the background and each label. getId joins the title, subtitle and count, so a
 * change in any of them gives a new id.
 */
package app.map.marker;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.Dimens;
import app.drive.common.CarsResources;
import app.drive.common.ColorRes;
import app.drive.common.DriveSdkConfig;
import app.drive.common.FontIds;

import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.List;

public final class LargeClusterProvider extends ImageProvider {
    public final String title;
    public final String subtitle;
    public final int count;

    public LargeClusterProvider(String title, String subtitle, int count) {
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
    }

    @Override
    public String getId() {
        // String concatenation turns a null title or subtitle into the text "null" inside the id.
        return "LargeClusterProvider_" + this.title + '_' + this.subtitle + '_' + this.count;
    }

    @Override
    public Bitmap getImage() {
        Application application = DriveSdkConfig.Companion.getApplication();
        Paint paint = new Paint();
        d.i.a.b.e.r.f.a(paint, application, FontIds.yandex_sans_medium);
        paint.setColor(d.i.a.b.e.r.f.b(application, ColorRes.dark_blue));
        paint.setTextSize(Dimens.dpToPx(18));
        Paint paint2 = new Paint();
        d.i.a.b.e.r.f.a(paint2, application, FontIds.yandex_sans_regular);
        paint2.setColor(d.i.a.b.e.r.f.b(application, ColorRes.text_secondary));
        paint2.setTextSize(Dimens.dpToPx(14));
        List<TextLabel> labels = new ArrayList<>();
        int width;
        int height;
        // Title spacing depends on whether a subtitle follows it: a 9dp top and a 26dp gap with
        // one, or 16dp and 30dp without.
        if (this.title != null) {
            Rect rect = new Rect();
            String title = this.title;
            paint.getTextBounds(title, 0, title.length(), rect);
            int top = (int) Dimens.dpToPx(this.subtitle != null ? 9 : 16);
            int gap = (int) Dimens.dpToPx(this.subtitle != null ? 26 : 30);
            labels.add(new TextLabel(this.title, rect, top, Dimens.dpToPx(24), paint));
            // The title line needs 64dp of horizontal room beyond its text, while the subtitle and
            // car lines need 83dp.
            int titleWidth = rect.width() + (int) Dimens.dpToPx(64);
            width = titleWidth <= 0 ? 0 : titleWidth;
            height = top + gap;
        } else {
            height = 0;
            width = 0;
        }
        if (this.subtitle != null) {
            Rect rect2 = new Rect();
            String subtitle = this.subtitle;
            paint2.getTextBounds(subtitle, 0, subtitle.length(), rect2);
            // The subtitle starts where the title block ended, or at 0 when there is no title.
            labels.add(new TextLabel(this.subtitle, rect2, height, Dimens.dpToPx(18), paint2));
            int subtitleWidth = rect2.width() + (int) Dimens.dpToPx(83);
            if (width < subtitleWidth) {
                width = subtitleWidth;
            }
            // Each label uses an 18dp line box, and advancing height by it places the next label
            // below.
            height += (int) Dimens.dpToPx(18);
        }
        Resources resources = d.i.a.b.e.r.f.m(application).getResources();
        int carsRes = CarsResources.cars;
        int count = this.count;
        // getQuantityString chooses the plural form that matches count for the current locale and
        // substitutes count into it.
        String carsText = resources.getQuantityString(carsRes, count, Integer.valueOf(count));
        Rect rect3 = new Rect();
        paint2.getTextBounds(carsText, 0, carsText.length(), rect3);
        // The gap after the car line is 27dp with a subtitle and 34dp without one.
        int gap = (int) Dimens.dpToPx(this.subtitle != null ? 27 : 34);
        labels.add(new TextLabel(carsText, rect3, height, Dimens.dpToPx(18), paint2));
        int carsWidth = rect3.width() + (int) Dimens.dpToPx(83);
        int contentHeight = height + gap;
        // The bitmap width is the widest line width plus 20dp. At 2px per dp, a 100px title needs
        // 228, and a 60px car line needs 226, so the bitmap is 228+40 = 268px wide.
        int bitmapWidth = (width >= carsWidth ? width : carsWidth) + (int) Dimens.dpToPx(20);
        int bitmapHeight = contentHeight + (int) Dimens.dpToPx(21);
        Bitmap createBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Drawable background = LargeClusterIcon.drawable;
        // The shared background is stretched to the computed size; if the drawable did not load,
        // only the text is drawn.
        if (background != null) {
            background.setBounds(0, 0, bitmapWidth, bitmapHeight);
        }
        background = LargeClusterIcon.drawable;
        if (background != null) {
            background.draw(canvas);
        }
        // Each label is centered horizontally and placed vertically inside its own line box.
        for (TextLabel textLabel : labels) {
            // Subtracting bounds.left removes the glyph's side bearing, so the visible ink is
            // centered rather than the drawing origin.
            float x = (bitmapWidth - textLabel.bounds.width()) / 2.0f - textLabel.bounds.left;
            // bounds.top is negative above the baseline, so (lineHeight - bottom - top)/2 puts the
            // ink's midpoint at half the line box height; with lineHeight 36, top -26 and bottom 0
            // that is 31. The label's top and a 7dp offset are then added.
            float y = (textLabel.lineHeight - textLabel.bounds.bottom - textLabel.bounds.top) / 2 + textLabel.top
                    + (int) Dimens.dpToPx(7);
            canvas.drawText(textLabel.text, x, y, textLabel.paint);
        }
        return createBitmap;
    }

    /**
     * Holds one line to draw: its text, measured ink bounds, vertical start, line box height and
     * paint.
     */
    public static final class TextLabel {
        public final String text;
        public final Rect bounds;
        public final int top;
        public final float lineHeight;
        public final Paint paint;

        public TextLabel(String text, Rect bounds, int top, float lineHeight, Paint paint) {
            this.text = text;
            this.bounds = bounds;
            this.top = top;
            this.lineHeight = lineHeight;
            this.paint = paint;
        }
    }
}

/*
 * Draws a blue header with two texts on one baseline. A bold 17dp title from resources sits at the
 * left, and a light 32dp subtitle, empty by default, sits at the right. Both paints are static and
 * shared, and one bounds rect is reused to measure each text in turn.
 */
package com.yandex.mobile.drive.state.accept.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import app.Dimens;
import app.ui.util.FontType;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.StatusBar;

public final class AcceptHeader extends View {

    public final static TextPaint titlePaint;

    public final static TextPaint subtitlePaint;

    static {
        TextPaint paint = new TextPaint();
        FontType.BOLD.applyTo(paint);
        paint.setAntiAlias(true);
        paint.setTextSize(Dimens.dp(17));
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        titlePaint = paint;

        TextPaint paint1 = new TextPaint();
        FontType.LIGHT.applyTo(paint1);
        paint1.setAntiAlias(true);
        paint1.setTextSize(Dimens.dp(32));
        paint1.setColor(Color.WHITE);
        paint1.setStyle(Paint.Style.FILL);
        subtitlePaint = paint1;
    }

    public final String title;

    /**
     * Mutable and drawn as it is. It must not be null, because onDraw calls length() on it.
     */
    public String subtitle;

    public final Rect bounds = new Rect();

    public AcceptHeader(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.title = context.getString(R.string.accept_car);
        this.subtitle = "";
        this.setBackgroundResource(R.color.blue);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(canvas != null) {
            titlePaint.getTextBounds(this.title, 0, this.title.length(), this.bounds);
            // Subtracting bounds.left puts the first glyph's ink exactly 33dp from the left edge.
            float left = Dimens.dp(33) - bounds.left;
            // both lines share the baseline of the title, centered below the status bar
            float baseline = (StatusBar.instance.getHeight() + this.getHeight()) / 2f - bounds.exactCenterY();
            // The baseline has to be computed before the next line overwrites bounds with the
            // subtitle's measurement. Example: status bar 72px, height 300px and exactCenterY -18
            // give 186 + 18 = 204.
            canvas.drawText(this.title, left, baseline, titlePaint);
            subtitlePaint.getTextBounds(this.subtitle, 0, this.subtitle.length(), this.bounds);
            // Right-aligns the subtitle's ink 25dp from the right edge, using the subtitle's own
            // bounds.right.
            canvas.drawText(this.subtitle, this.getWidth() - Dimens.dp(25) - bounds.right, baseline, subtitlePaint);
        }
    }
}

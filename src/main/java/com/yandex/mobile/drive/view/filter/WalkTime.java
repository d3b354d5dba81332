/*
 * Draws a walk time as the number followed by a label, right-aligned and vertically centred, with
 * an icon just left of the text. setTime stores the number, rebuilds the text and invalidates, so
 * onDraw paints the new value; all instances share one static TextPaint set up in the static
 * block.
 */
package com.yandex.mobile.drive.view.filter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import app.Dimens;
import app.ui.util.FontType;

import com.yandex.mobile.drive.R;

public final class WalkTime extends View {
    public static final TextPaint paint;
    public final String label;
    public final Drawable icon;
    /**
     * Minutes last set; 0 with an empty text until setTime is called.
     */
    public int time;
    public String timeText;
    public final Rect textBounds;

    public WalkTime(Context context) {
        this(context, null);
    }

    public WalkTime(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.label = context.getString(R.string.radar_time);
        this.timeText = "";
        this.icon = context.getDrawable( R.drawable.vec_walk );
        this.textBounds = new Rect();
    }

    public final int getTime() {
        return this.time;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // When the drawable failed to load, nothing is drawn, not even the text.
        if (canvas != null && icon != null) {
            paint.getTextBounds( timeText, 0, timeText.length(), textBounds);

            // Subtracting the bounds' left offset puts the text's right edge on the view's right
            // edge.
            float x = (float)(getWidth() - textBounds.width() - textBounds.left);
            // Baseline at half the height minus the bounds' centre, which centres the glyphs
            // vertically.
            canvas.drawText( timeText, x, (float)getHeight() / 2.0F - textBounds.exactCenterY(), paint);

            // The icon ends 3 dp before the text starts and is centred vertically.
            int offset = (int)(x - (float)this.icon.getIntrinsicWidth() - Dimens.dpToPx(3));
            int top = (int)(((double)getHeight() - (double)icon.getIntrinsicHeight()) / (double)2);
            icon.setBounds(offset, top, offset + icon.getIntrinsicWidth(), top + icon.getIntrinsicHeight());
            this.icon.draw(canvas);
        }

    }

    public final void setTime(int arg) {
        this.time = arg;
        this.timeText = arg + " " + this.label;
        this.invalidate();
    }

    static{
        // Shared paint: black, filled, 16 dp, antialiased, regular font.
        TextPaint tp = new TextPaint();
        tp.setColor( Color.BLACK);
        tp.setStyle(Paint.Style.FILL);
        tp.setTextSize( Dimens.dpToPx(16) );
        tp.setAntiAlias(true);
        tp.setLinearText(true);
        FontType.REGULAR.applyTo( tp );

        paint =tp;
    }
}

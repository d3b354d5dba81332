/*
 * Draws a tappable check row: an icon centered in a 60dp left column, and one line of text
 * centered across the whole view. It starts checked with the blue icon. Each tap goes through a
 * listener that holds the view only weakly and flips the state with setChecked, which swaps the
 * icon and requests a redraw. Text is measured and drawn with one static paint that all instances
 * share.
 */
package com.yandex.mobile.drive.state.accept.view;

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
import app.ui.util.ViewUtilsKt;
import app.ui.util.FontType;

import com.yandex.mobile.drive.R;

import java.lang.ref.WeakReference;

public final class AcceptCheck extends View {

    /**
     * Set up once in the static block and shared by every instance, so changing it changes every
     * AcceptCheck.
     */
    public static final TextPaint textPaint;

    static {
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        FontType.REGULAR.applyTo(paint);
        paint.setTextSize(Dimens.dp(17));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        textPaint = paint;
    }

    public Drawable icon;

    public String text;

    public boolean checked;

    public final Rect bounds = new Rect();

    public AcceptCheck(Context context, AttributeSet attributeSet) {
        // Passing 4 sets the text-dropping bit, so a view built from XML shows an empty string.
        this(context, attributeSet, null, 4);
    }

    // flags: bit 2 drops the attribute set, bit 4 drops the text
    public AcceptCheck(Context context, AttributeSet attributeSet, String text, int flags) {
        super(context, (flags & 2) != 0 ? null : attributeSet);
        if ((flags & 4) != 0) {
            text = null;
        }
        this.icon = context.getDrawable(R.drawable.vec_bad_check_blue);
        // Null text, whether passed in or dropped by bit 4, becomes the empty string, so onDraw
        // can call length() without a null check.
        this.text = (text == null) ?
                "" :
                text;
        this.checked = true;
        this.setBackgroundResource(R.drawable.bg_accept_photo);
        // The listener gets a WeakReference, so it does not hold this view strongly.
        ViewUtilsKt.setClickHandler(this, new AcceptCheckClickListener(
                new WeakReference<AcceptCheck>(AcceptCheck.this)));
    }

    public final boolean getChecked() {
        return this.checked;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(canvas != null) {
            Drawable drawable = this.icon;
            if(drawable != null) {
                // Example: a 60dp column of 180px and a 72px icon give left = (180 - 72) / 2 = 54.
                // The top is centered vertically the same way.
                int left = (((int) Dimens.dp(60) - drawable.getIntrinsicWidth()) / 2);
                int top = ((this.getHeight() - drawable.getIntrinsicHeight()) / 2);
                drawable.setBounds(left, top, left + drawable.getIntrinsicWidth(), top + drawable.getIntrinsicHeight());
                drawable.draw(canvas);
            }
            // This refills the shared bounds rect on every frame. Subtracting exactCenterX and
            // exactCenterY from the view's center puts the text's ink center at the middle of the
            // view, rather than its baseline origin.
            textPaint.getTextBounds(this.text, 0, this.text.length(), this.bounds);
            canvas.drawText(this.text, (this.getWidth() / 2) - bounds.exactCenterX(), (this.getHeight() / 2) - bounds.exactCenterY(), textPaint);
        }
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
        // Unlike AcceptDetailsItem, this reloads the drawable and invalidates even when the state
        // did not change.
        this.icon = this.getContext().getDrawable((checked) ?
                R.drawable.vec_bad_check_blue :
                R.drawable.vec_bad_check);
        this.invalidate();
    }

    /** A tap turns the check over, while the view lives. */
    public static final class AcceptCheckClickListener implements View.OnClickListener {
        public final WeakReference<AcceptCheck> viewRef;

        public AcceptCheckClickListener(WeakReference<AcceptCheck> viewRef) {
            this.viewRef = viewRef;
        }

        @Override
        public void onClick(View view) {
            AcceptCheck check = this.viewRef.get();
            if (check != null) {
                check.setChecked(!check.getChecked());
            }
        }
    }
}

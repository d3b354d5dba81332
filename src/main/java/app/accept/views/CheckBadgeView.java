/*
 * Draws a toggle row on a background drawable: a check icon centred in a 60dp column on the left,
 * and a label centred across the whole view. A click runs CheckToggleAction, which flips the state
 * through setChecked. setChecked swaps the icon between the blue and the plain check drawable and
 * requests a redraw. Rows start checked.
 */
package app.accept.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.yandex.mobile.drive.R;

import app.Dimens;
import app.ui.util.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class CheckBadgeView extends View {
    public Drawable icon;
    public boolean checked;
    public final Rect textBounds;
    public String text;
    public final TextPaint textPaint;

    public CheckBadgeView(Context context, AttributeSet attributeSet, String label, int flags) {
        super(context, (flags & 2) != 0 ? null : attributeSet);
        // Bit 2 of flags drops attributeSet and bit 4 drops label; a missing label becomes an
        // empty string, so onDraw can still measure it.
        if ((flags & 4) != 0) {
            label = null;
        }
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        d.i.a.b.e.r.f.a(paint, context, R.font.yandex_sans_regular);
        paint.setTextSize(Dimens.dpToPx(17));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        this.textPaint = paint;
        this.icon = context.getDrawable(R.drawable.vec_bad_check_blue);
        if (label == null) {
            label = "";
        }
        this.text = label;
        // Starts checked, which matches the blue icon loaded above; changing one without the other
        // would show the wrong icon until the first toggle.
        this.checked = true;
        // Every onDraw call reuses this Rect for text measurement instead of allocating a new one
        // per frame.
        this.textBounds = new Rect();
        this.setBackgroundResource(R.drawable.bg_accept_photo);
        // A weak reference keeps the click handler from holding the view
        ViewUtilsKt.setOnClick(this, new CheckToggleAction(new WeakReference<CheckBadgeView>(this)));
    }

    public final boolean getChecked() {
        return this.checked;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            Drawable drawable = this.icon;
            if (drawable != null) {
                // The icon is centred inside a 60dp column on the left
                int left = ((int) Dimens.dpToPx(60) - drawable.getIntrinsicWidth()) / 2;
                int top = (this.getHeight() - drawable.getIntrinsicHeight()) / 2;
                drawable.setBounds(left, top, drawable.getIntrinsicWidth() + left, drawable.getIntrinsicHeight() + top);
                drawable.draw(canvas);
            }
            TextPaint paint = this.textPaint;
            String label = this.text;
            paint.getTextBounds(label, 0, label.length(), this.textBounds);
            // Subtracting the bounds' exact centre puts the text's visual centre, not its
            // baseline, at the middle; for example, width 300 and centre x 50 give x 100.
            canvas.drawText(this.text, this.getWidth() / 2 - this.textBounds.exactCenterX(), this.getHeight() / 2 - this.textBounds.exactCenterY(), this.textPaint);
        }
    }

    public final void setChecked(boolean checked) {
        int iconRes;
        this.checked = checked;
        if (checked) {
            iconRes = R.drawable.vec_bad_check_blue;
        } else {
            iconRes = R.drawable.vec_bad_check;
        }
        // The drawable is reloaded on each change, and invalidate makes onDraw show the new one.
        this.icon = this.getContext().getDrawable(iconRes);
        this.invalidate();
    }
}

/*
 * One selectable chip: an icon in a 60dp left column followed by a text label, sized to fit that
 * text. onMeasure fills the bounds rect from the label, and onDraw reads it to place the text, so
 * drawing relies on a measure pass first. setChecked swaps the icon only on a real change. The
 * chip also stores an event id and an onChecked callback, and this class never calls that callback
 * itself. Touches go to a listener that holds the chip weakly.
 */
package com.yandex.mobile.drive.state.accept.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.Dimens;
import common.mobile.drive.app.state.accept.view.AcceptDetailsItemTouchListener;
import common.mobile.drive.app.state.accept.view.DefaultCheckedListener;
import common.mobile.drive.app.state.accept.view.ItemPaints;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;

public final class AcceptDetailsItem extends View {

    public Drawable icon;

    public boolean checked;

    public final String text;

    public final Rect bounds = new Rect();

    public Function1<? super Boolean, Unit> onChecked;

    public String eventId;

    public AcceptDetailsItem(Context context, AttributeSet attributeSet) {
        // 12 sets bits 4 and 8, so both the text and the event id are dropped: text becomes empty
        // and eventId becomes null.
        this(context, attributeSet, null, null, 12);
    }

    // flags: bit 2 drops the attribute set, bit 4 the text, bit 8 the event id
    public AcceptDetailsItem(Context context, AttributeSet attributeSet, String text, String eventId, int flags) {
        super(context, (flags & 2) != 0 ? null : attributeSet);
        if ((flags & 4) != 0) {
            text = null;
        }
        if ((flags & 8) != 0) {
            eventId = null;
        }
        this.eventId = eventId;
        this.icon = context.getDrawable(R.drawable.vec_bad_check);
        // Only the text gets a default, so eventId may stay null.
        this.text = (text == null) ?
                "" :
                text;
        // Starts as DefaultCheckedListener.INSTANCE, so it is non-null until a caller such as
        // AcceptDetails replaces it.
        this.onChecked = DefaultCheckedListener.INSTANCE;
        this.setBackgroundResource(R.drawable.bg_accept_photo);
        ViewUtilsKt.setTouchHandler(this, new AcceptDetailsItemTouchListener(new WeakReference<AcceptDetailsItem>(AcceptDetailsItem.this)));
    }

    public final boolean getChecked() {
        return this.checked;
    }

    public final String getEventId() {
        return this.eventId;
    }

    public final void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public final Function1<Boolean, Unit> getOnChecked() {
        return (Function1<Boolean, Unit>) this.onChecked;
    }

    public final void setOnChecked(Function1<? super Boolean, Unit> callback) {
        this.onChecked = callback;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(canvas != null) {
            // x = 60dp - bounds.left starts the glyph ink right at the icon column's edge. The
            // text is drawn before the icon, so the icon paints over any overlap.
            canvas.drawText(this.text, Dimens.dp(60) - bounds.left, (this.getHeight() / 2) - bounds.exactCenterY(), ItemPaints.textPaint);
            Drawable drawable = this.icon;
            if(drawable != null) {
                int left = (((int) Dimens.dp(60) - drawable.getIntrinsicWidth()) / 2);
                int top = ((this.getHeight() - drawable.getIntrinsicHeight()) / 2);
                drawable.setBounds(left, top, left + drawable.getIntrinsicWidth(), top + drawable.getIntrinsicHeight());
                drawable.draw(canvas);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ItemPaints.textPaint.getTextBounds(this.text, 0, this.text.length(), this.bounds);
        // The incoming specs are overridden. Width is 84dp plus the text's right extent, which
        // gives 60dp before the text and 24dp after it. Example: at 3px per dp with bounds.right
        // 200, the chip is 252 + 200 = 452px wide and 132px tall.
        this.setMeasuredDimension((int) Dimens.dp(84) + this.bounds.right, (int) Dimens.dp(44));
    }

    public final void setChecked(boolean checked) {
        // Returning early on an equal value avoids reloading the drawable and redrawing.
        if(this.checked != checked) {
            this.checked = checked;
            this.icon = this.getContext().getDrawable((checked) ?
                    R.drawable.vec_bad_check_blue :
                    R.drawable.vec_bad_check);
            this.invalidate();
        }
    }
}

/*
 * Shows a single title with a stripe drawn along the top edge. measureContent places the title
 * 33dp from the left and dp38 from the top. It then sizes the view to leave the same dp38 below
 * the title.
 */
package app.accept.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.R;

import app.Dimens;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TitleOnlyView
extends NestedScrollLayout {
    public final Paint paint;
    public final AppCompatTextView titleView;

    public TitleOnlyView(Context context, AttributeSet attributeSet, int flags) {
        super(context, (flags & 2) != 0 ? null : attributeSet);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        Paint stripePaint = new Paint();
        stripePaint.setColor(d.i.a.b.e.r.f.b(context, R.color.blue));
        stripePaint.setStyle(Paint.Style.FILL);
        this.paint = stripePaint;
        AppCompatTextView titleText = new AppCompatTextView(context);
        titleText.setText(R.string.accept_caption_4);
        titleText.setTextColor(Color.BLACK);
        d.i.a.b.e.r.f.a(titleText, 30.0f);
        d.i.a.b.e.r.f.a(titleText, R.font.yandex_sans_light);
        this.titleView = titleText;
        // A ViewGroup skips onDraw unless this is turned off, so the stripe depends on this call.
        this.setWillNotDraw(false);
        this.addView(this.titleView);
    }

    @Override
    public void measureContent(int width, int height) {
        this.titleView.measure(d.b.a.a.a.a(66, width), ViewUtilsKt.unspecifiedSpec);
        ViewUtilsKt.setOrigin(this.titleView, (int) Dimens.dpToPx(33), Dimens.dp38);
        // The height depends only on the title, so a title that wraps makes the view taller; the
        // width is taken as given.
        this.setMeasuredDimension(width, this.titleView.getBottom() + Dimens.dp38);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The parent draws first, so the stripe lands on top of whatever it paints.
        super.onDraw(canvas);
        if (canvas != null) {
            // Thin stripe along the top edge
            canvas.drawRect(0.0f, 0.0f, (float) this.getWidth(), Dimens.dp2, this.paint);
        }
    }
}

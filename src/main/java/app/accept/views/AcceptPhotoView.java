/*
 * Builds a panel block that shows a caption above a tappable button, with a thin coloured strip
 * painted along its top edge. The constructor creates the paint and both text views and adds them
 * as children. It then wires a delayed tap on the button to PhotoReadAction, which finds this view
 * through a weak reference and runs whatever onRead holds at tap time. measureAndLayout stacks the
 * caption and the button vertically and sizes the view to end just below the button, and onDraw
 * paints the strip across the full width.
 */
package app.accept.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import app.Dimens;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;
import com.yandex.mobile.drive.R;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AcceptPhotoView extends NestedScrollLayout {

    /**
     * Fill paint for the top strip drawn in onDraw.
     */
    public final Paint paint;
    public final AppCompatTextView caption;
    public final AppCompatTextView button;
    /**
     * Runs when the button is tapped. PhotoReadAction reads this field when the tap happens, so a
     * later setOnRead takes effect without rewiring the tap.
     */
    public Function0<Unit> onRead;

    public AcceptPhotoView(final Context context, AttributeSet attrs, int i) {
        super(context, (i & 2) != 0 ? null : attrs);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        Paint paint = new Paint();
        paint.setColor(d.i.a.b.e.r.f.b(context, R.color.blue));
        paint.setStyle(Paint.Style.FILL);
        this.paint = paint;
        AppCompatTextView caption = new AppCompatTextView(context);
        caption.setText(R.string.accept_caption_5);
        caption.setTextColor(Color.BLACK);
        d.i.a.b.e.r.f.a(caption, 28.0F);
        d.i.a.b.e.r.f.a(caption, R.font.yandex_sans_light);
        this.caption = caption;
        AppCompatTextView button = new AppCompatTextView(context);
        button.setClickable(true);
        button.setFocusable(true);
        button.setBackgroundResource(R.drawable.bg_accept_photo);
        button.setGravity(Gravity.CENTER);
        button.setText(R.string.accept_button);
        button.setTextColor(Color.BLACK);
        d.i.a.b.e.r.f.a(button, 17.0F);
        d.i.a.b.e.r.f.a(button, R.font.yandex_sans_regular);
        this.button = button;
        this.onRead = NoOpAction2.instance;
        // A ViewGroup skips onDraw by default, so without this call the top strip would never be
        // painted.
        setWillNotDraw(false);
        setClipChildren(false);
        setClipToPadding(false);
        setClipToOutline(false);
        addView(this.caption);
        addView(this.button);
        // The tap handler holds this view only weakly, so the registered listener does not keep
        // the view alive by itself.
        final WeakReference weakReference = new WeakReference(this);
        ViewUtilsKt.tapDelayed(this.button, new PhotoReadAction(weakReference));
    }

    @Override // app.map.panel.NestedScrollLayout
    public void measureAndLayout(int width, int height) {
        this.caption.measure(d.b.a.a.a.a(66, (float) width), ViewUtilsKt.unspecifiedSpec);
        ViewUtilsKt.setOrigin(this.caption, (int) Dimens.dpToPx(33), Dimens.dp38);
        this.button.measure(d.b.a.a.a.a(44, (float) width), ViewUtilsKt.exactSpec(Dimens.dp60));
        // The button's top depends on caption.getBottom(), so the caption must be measured and
        // placed first; the gap between them is 33dp.
        ViewUtilsKt.setOrigin(this.button, (int) Dimens.dpToPx(22), this.caption.getBottom() + ((int) Dimens.dpToPx(33)));
        // The width is taken as given, and the height ends 18dp below the button.
        setMeasuredDimension(width, this.button.getBottom() + ((int) Dimens.dpToPx(18)));
    }

    public final Function0<Unit> getOnRead() {
        return this.onRead;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            // The strip is dp2 tall and spans the whole view width at y = 0.
            canvas.drawRect(0.0f, 0.0f, (float) getWidth(), Dimens.dp2, this.paint);
        }
    }

    public final void setOnRead(Function0<Unit> function0) {
        if (function0 != null) {
            this.onRead = function0;
        } else {
            // Null is rejected by throwing, so onRead is never null.
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }
}

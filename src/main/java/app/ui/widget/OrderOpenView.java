/*
 * A clickable, focusable row with a ripple background that shows a white title above a
 * half-transparent hint. onMeasureLayout centres both horizontally on the given width. It places
 * the title's centre 20 dp from the top and the hint's centre 20 dp from the bottom of the height
 * passed in, so the gap between them follows the parent-supplied height.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.Dimens;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;
import com.yandex.mobile.drive.R;
import d.i.a.b.e.r.f;

public final class OrderOpenView extends NestedScrollLayout {

    public final AppCompatTextView openTitleView;
    public final AppCompatTextView openHintView;

    // Bit 2 of the mask means attrs were omitted by the caller
    public OrderOpenView(Context context, AttributeSet attrs, int mask) {
        super(context, (mask & 2) != 0 ? null : attrs);
        AppCompatTextView title = new AppCompatTextView(context);
        title.setTextColor(Color.WHITE);
        title.setText(R.string.ordered_open);
        f.a(title, R.font.yandex_sans_regular);
        f.a(title, 17.0F);
        openTitleView = title;

        AppCompatTextView hint = new AppCompatTextView(context);
        hint.setTextColor(Color.WHITE);
        hint.setText(R.string.ordered_open_hint);
        f.a(hint, R.font.yandex_sans_regular);
        f.a(hint, 14.0F);
        hint.setAlpha(0.5F);
        openHintView = hint;

        setBackgroundResource(R.drawable.ripple_order_open);
        setClickable(true);
        setFocusable(true);

        addView(openTitleView);
        addView(openHintView);
    }

    @Override
    public void onMeasureLayout(int pw, int ph) {
        // Both labels are measured without constraints, so their widths are their natural text
        // widths. Centring at pw / 2 splits any width beyond pw equally on both sides.
        openTitleView.measure(ViewUtilsKt.unspecifiedSpec, ViewUtilsKt.unspecifiedSpec);
        ViewUtilsKt.setCenter(openTitleView, pw / 2, (int) Dimens.dpToPx(20));

        openHintView.measure(ViewUtilsKt.unspecifiedSpec, ViewUtilsKt.unspecifiedSpec);
        ViewUtilsKt.setCenter(openHintView, pw / 2, ph - (int) Dimens.dpToPx(20));
    }
}

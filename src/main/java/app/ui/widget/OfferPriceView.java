/*
 * Lays out a price card with an image on the left, a title and an optional dimmed subtitle, both
 * centered horizontally. measureContent chooses between two arrangements based on whether the
 * subtitle currently has text.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.R;

import app.Dimens;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OfferPriceView extends NestedScrollLayout {
    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final AppCompatImageView imageView;

    public OfferPriceView(Context context, AttributeSet attributeSet, int mask) {
        // When bit 2 of mask is set the attribute set is replaced by null.
        super(context, (mask & 2) != 0 ? null : attributeSet);
        if (context != null) {
            AppCompatTextView title = new AppCompatTextView(context);
            title.setTextColor(Color.BLACK);
            d.i.a.b.e.r.f.a(title, R.font.yandex_sans_regular);
            d.i.a.b.e.r.f.a(title, 17.0f);
            this.titleView = title;
            AppCompatTextView subtitle = new AppCompatTextView(context);
            subtitle.setTextColor(Color.BLACK);
            d.i.a.b.e.r.f.a(subtitle, R.font.yandex_sans_regular);
            d.i.a.b.e.r.f.a(subtitle, 14.0f);
            // The subtitle is drawn at half opacity.
            subtitle.setAlpha(0.5f);
            this.subtitleView = subtitle;
            this.imageView = new AppCompatImageView(context);
            setBackgroundResource(R.drawable.bg_accept_photo);
            // Children are added as title, image, subtitle, which sets their drawing order.
            addView(this.titleView);
            addView(this.imageView);
            addView(this.subtitleView);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override
    public void measureContent(int width, int height) {
        this.imageView.measure(ViewUtilsKt.UNSPECIFIED_SPEC, ViewUtilsKt.UNSPECIFIED_SPEC);
        // The image keeps its natural size and is centered 40 dp from the left edge, halfway down.
        ViewUtilsKt.setCenter(this.imageView, (int) Dimens.dpToPx(40), height / 2);
        CharSequence charSequence = this.subtitleView.getText();
        // With subtitle text and a height of 80 dp, the title centers at 20 dp and the subtitle at
        // 60 dp; empty or null subtitle text leaves the title alone at mid-height.
        if ((charSequence != null ? charSequence.length() : 0) > 0) {
            this.titleView.measure(ViewUtilsKt.UNSPECIFIED_SPEC, ViewUtilsKt.UNSPECIFIED_SPEC);
            ViewUtilsKt.setCenter(this.titleView, width / 2, (int) Dimens.dpToPx(20));
            this.subtitleView.measure(ViewUtilsKt.UNSPECIFIED_SPEC, ViewUtilsKt.UNSPECIFIED_SPEC);
            ViewUtilsKt.setCenter(this.subtitleView, width / 2, height - ((int) Dimens.dpToPx(20)));
            return;
        }
        // In this branch the subtitle view is neither measured nor repositioned.
        this.titleView.measure(ViewUtilsKt.UNSPECIFIED_SPEC, ViewUtilsKt.UNSPECIFIED_SPEC);
        ViewUtilsKt.setCenter(this.titleView, width / 2, height / 2);
    }
}

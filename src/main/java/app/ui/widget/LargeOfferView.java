/*
 * Builds a hand-laid-out card with a fixed white title, a large price subtitle and an
 * OfferInfoView below them. bindSession puts a session's readable total price into the subtitle,
 * then hands the session to the info view and returns that view's result. The subtitle is kept
 * inside the card width by scaling the whole view rather than by changing its font size. For that
 * reason fitSubtitleWidth runs both when the text changes and on every layout pass.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Objects;

import app.Dimens;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;
import d.i.a.b.e.r.f;

public final class LargeOfferView extends NestedScrollLayout {

    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final OfferInfoView infoView;

    // Bit 2 of the mask means attrs were omitted by the caller
    public LargeOfferView(Context context, AttributeSet attrs, int mask) {
        super(context, (mask & 2) != 0 ? null : attrs);
        AppCompatTextView title = new AppCompatTextView(context);
        title.setText(R.string.large_offer_name);
        title.setTextColor(Color.WHITE);
        f.a(title, R.font.yandex_sans_medium);
        f.a(title, 22.0F);
        titleView = title;

        AppCompatTextView subtitle = new AppCompatTextView(context);
        subtitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        subtitle.setTextColor(Color.WHITE);
        f.a(subtitle, R.font.yandex_sans_light);
        f.a(subtitle, 92.0F);
        subtitleView = subtitle;

        infoView = new OfferInfoView(context, null, 2);

        setBackgroundResource(R.drawable.bg_offer_large);

        addView(titleView);
        addView(subtitleView);
        addView(infoView);
    }

    public final boolean bindSession(Session session) {
        String priceHr = session != null ? session.getTotalPriceHr() : null;
        // A null session and a null price both become an empty string, so losing the session
        // clears the subtitle once instead of leaving the old price.
        if (priceHr == null) {
            priceHr = "";
        }
        // Only a changed text triggers setText and rescaling, so binding the same price again
        // causes no extra measuring.
        if (!Objects.equals(priceHr, subtitleView.getText())) {
            subtitleView.setText(priceHr);
            fitSubtitleWidth();
        }
        return infoView.updateSession(session);
    }

    @Override
    public void onMeasureLayout(int pw, int ph) {
        titleView.measure(ViewUtilsKt.unspecifiedSpec, ViewUtilsKt.unspecifiedSpec);
        ViewUtilsKt.setOrigin(titleView, (int) Dimens.dpToPx(26), (int) Dimens.dpToPx(22));

        fitSubtitleWidth();

        // The info view is given the card width minus the title's left inset on both sides, so it
        // aligns with the title and keeps the same margin on the right.
        infoView.onMeasureLayout(pw - titleView.getLeft() * 2, 0);
        // With the title at 22 dp, the top is 200 − 22 − 21 = 157 dp. That places the info view
        // over the lower part of the subtitle's 200 dp tall box.
        ViewUtilsKt.setOrigin(infoView, titleView.getLeft(),
                (int) Dimens.dpToPx(200) - titleView.getTop() - (int) Dimens.dpToPx(21));

        // The card height follows the info view and ends 22 dp below it.
        setMeasuredDimension(pw, infoView.getBottom() + (int) Dimens.dpToPx(22));
    }

    // Scales the subtitle down so that it fits the view's width
    public final void fitSubtitleWidth() {
        // The scale is reset to 1 first so the measurement reflects the natural text width, not
        // the previous scale. The pivot at the left edge and 100 dp down anchors the scaled text
        // to the left margin and the middle of its 200 dp box.
        subtitleView.setScaleX(1.0F);
        subtitleView.setPivotX(0.0F);
        subtitleView.setScaleY(1.0F);
        subtitleView.setPivotY(Dimens.dpToPx(100));
        subtitleView.requestLayout();
        subtitleView.measure(ViewUtilsKt.unspecifiedSpec, ViewUtilsKt.exactSpec(Dimens.dpToPx(200)));
        int maxWidth = (int) (getMeasuredWidth() - Dimens.dpToPx(40));
        ViewUtilsKt.setOrigin(subtitleView, (int) Dimens.dpToPx(20), 0);
        // Example at 1 px per dp: a 400 px wide card gives maxWidth 360, and a 480 px subtitle
        // gets a scale of 0.75 on both axes, so it keeps its proportions.
        if (subtitleView.getMeasuredWidth() > maxWidth) {
            subtitleView.setScaleX((float) maxWidth / subtitleView.getMeasuredWidth());
            subtitleView.setScaleY(subtitleView.getScaleX());
        }
    }
}

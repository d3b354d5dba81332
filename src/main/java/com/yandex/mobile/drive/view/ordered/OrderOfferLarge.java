/*
 * A large offer card that stacks a fixed title, a big value text and a bottom panel. bindSession
 * copies the session's value into the text, refits it only when it changed and passes the session
 * to the bottom panel, returning that panel's result. onContentMeasured lays out all three and
 * sets the card's own height from the panel's bottom.
 */
package com.yandex.mobile.drive.view.ordered;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import app.Dimens;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;

import kotlin.jvm.internal.Intrinsics;

public final class OrderOfferLarge extends CommonLayout {


    public final FontText titleText;
    public final FontText valueText;
    public final LargeOfferBottom bottomPanel;

    public OrderOfferLarge(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontText text = new FontText(context, null);
        text.setText(R.string.large_offer_name);
        text.setTextColor(Color.WHITE);
        text.setFont(FontType.MEDIUM);
        text.setFontSize(22);
        this.titleText = text;

        FontText text2 = new FontText(context, null);
        text2.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        text2.setTextColor(Color.WHITE);
        text2.setFont(FontType.LIGHT);
        text2.setFontSize(92);
        this.valueText = text2;
        this.bottomPanel = new LargeOfferBottom(context, null);
        setBackgroundResource(R.drawable.bg_offer_large);
        addView(titleText);
        addView(valueText);
        addView(bottomPanel);
    }

    @Override
    public void onContentMeasured(int width, int height) {
        titleText.measure(ViewUtilsKt.WRAP_SPEC, ViewUtilsKt.WRAP_SPEC);
        ViewUtilsKt.positionView(titleText, (int) Dimens.dp(26), (int) Dimens.dp(22));
        fitValueText();
        // The panel gets the card width minus the title's left inset on both sides, so width minus
        // 52dp. Its top is 200dp minus the title's 22dp top minus 21dp, which is 157dp.
        bottomPanel.onContentMeasured(width - titleText.getLeft() * 2, 0);
        ViewUtilsKt.positionView(bottomPanel, titleText.getLeft(), ((int) Dimens.dp(200)) - titleText.getTop() - (int) Dimens.dp(21));

        setMeasuredDimension(width, bottomPanel.getBottom() + (int) Dimens.dp(22));
    }

    public final boolean bindSession(Session session) {
        String text;
        if (session != null) {
            text = session.getLargeOfferValue();
        } else {
            text = null;
        }
        // A missing session and a missing value both become the empty string, so null never
        // reaches setText.
        if (text == null) {
            text = "";
        }
        if (!Intrinsics.areEqual(text, valueText.getText())) {
            this.valueText.setText(text);
            fitValueText();
        }
        return this.bottomPanel.updateOffer(session);
    }

    // Scales the value text down horizontally when it is wider than the card
    public final void fitValueText() {
        // Scale and pivots are reset first so the measure below sees the text's natural width and
        // not an earlier shrink; pivot x 0 keeps the left edge in place while scaling.
        this.valueText.setScaleX(1.0f);
        this.valueText.setPivotX(0.0f);
        this.valueText.setScaleY(1.0f);
        this.valueText.setPivotY(Dimens.dp(100));
        this.valueText.requestLayout();
        this.valueText.measure(ViewUtilsKt.WRAP_SPEC, ViewUtilsKt.atMostSpec(Dimens.dp(200)));
        ViewUtilsKt.positionView(this.valueText, (int) Dimens.dp(20), 0);
        // The text may use the card's last measured width minus 20dp on each side; if it is 400px
        // wide and 300px are available, both axes are scaled by 0.75 so the glyphs keep their
        // proportions.
        int availableWidth = (int) (((float) this.getMeasuredWidth()) - Dimens.dp(40));
        if (this.valueText.getMeasuredWidth() > availableWidth) {
            TextView view = this.valueText;
            view.setScaleX(((float) availableWidth) / ((float) this.valueText.getMeasuredWidth()));
            view = this.valueText;
            view.setScaleY(this.valueText.getScaleX());
        }
    }


}

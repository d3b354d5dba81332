/*
 * A settings row with a small uppercase caption on top and a right-pointing arrow centered
 * vertically at the right edge. Beneath the caption sits either a text value or a payment card
 * view. The caption can come from the layout's Settings attributes, and setValue fills the text
 * value. setCard reveals the card view and hides the text value, and nothing in this class hides
 * the card again. measureAndLayout picks between the two layouts by checking the card's
 * visibility.
 */
package com.yandex.mobile.drive.screens.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.auth.wallet.api.Card;
import com.yandex.mobile.drive.R;

import app.Dimens;
import app.drive.common.StyleableIds;
import app.ViewIds;
import app.cards.CreditCardView;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SettingsRow extends NestedScrollLayout {

    public final int horizontalPadding = (int) getResources().getDimension(R.dimen.settings_padding_horizontal);
    public final int verticalPadding = (int) getResources().getDimension(R.dimen.settings_padding_vertical);
    public final boolean canBeEmpty = true;
    public final AppCompatImageView arrow;
    public final AppCompatTextView title;
    public final AppCompatTextView value;
    public final CreditCardView card;

    public SettingsRow(Context context) {
        this(context, null, 2, null);
    }

    public SettingsRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        arrow = new AppCompatImageView(context);
        title = new AppCompatTextView(context);
        value = new AppCompatTextView(context);
        card = new CreditCardView(context, null, 2);
        arrow.setImageResource(R.drawable.vec_right);
        ViewUtilsKt.font(title, R.font.yandex_sans_medium);
        ViewUtilsKt.textSize(title, 12f);
        title.setTextColor(ViewUtilsKt.color(context, R.color.text_secondary));
        title.setAllCaps(true);
        ViewUtilsKt.font(value, R.font.yandex_sans_regular);
        ViewUtilsKt.textSize(value, 16f);
        value.setTextColor(ViewUtilsKt.color(context, R.color.settings_main));
        card.setVisibility(View.GONE);
        // The card view is reused with its check mark, dots and line children hidden, leaving only
        // the card itself.
        ImageView check = (ImageView) card.findCachedView(ViewIds.check);
        check.setVisibility(View.GONE);
        ImageView dots = (ImageView) card.findCachedView(ViewIds.dots);
        dots.setVisibility(View.GONE);
        View line = card.findCachedView(ViewIds.line);
        line.setVisibility(View.GONE);
        addView(arrow);
        addView(title);
        addView(value);
        addView(card);
        setBackgroundResource(R.drawable.ripple_white);
        if (attrs != null) {
            // Only index 0 of the Settings attributes, the caption, is read. The array is recycled
            // in finally even if reading throws.
            TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.Settings, 0, 0);
            try {
                this.title.setText(attributes.getString(0));
            } finally {
                attributes.recycle();
            }
        }
    }

    public SettingsRow(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    @Override // app.map.panel.NestedScrollLayout
    public void measureAndLayout(int width, int height) {
        ViewUtilsKt.measureWrap(this.arrow);
        // Content width leaves room for a left padding, a gap before the arrow, a right padding
        // and the arrow itself. For example, width 360, padding 16 and arrow 24 give 360 - 48 - 24
        // = 288.
        int exactSpec = ViewUtilsKt.exactSpec(width - this.horizontalPadding * 3 - this.arrow.getMeasuredWidth());
        this.title.measure(exactSpec, ViewUtilsKt.unspecifiedSpec);
        ViewUtilsKt.setOrigin(this.title, this.horizontalPadding, this.verticalPadding);
        int bottom;
        if (ViewUtilsKt.isVisible(this.card)) {
            this.card.measure(exactSpec, ViewUtilsKt.unspecifiedSpec);
            // The card starts at x 0 rather than at the padding and is pulled up 8dp into the
            // caption's bottom. The row ends 6dp above the card's bottom, so the card overlaps the
            // space around it by those amounts.
            ViewUtilsKt.setOrigin(this.card, 0, this.title.getBottom() - (int) Dimens.dpToPx(8));
            bottom = this.card.getBottom() - (int) Dimens.dpToPx(6);
        } else {
            this.value.measure(exactSpec, ViewUtilsKt.unspecifiedSpec);
            ViewUtilsKt.setOrigin(this.value, this.horizontalPadding, this.title.getBottom() + (int) Dimens.dpToPx(10));
            bottom = this.value.getBottom() + this.verticalPadding;
        }
        setMeasuredDimension(width, bottom);
        AppCompatImageView appCompatImageView = this.arrow;
        // The arrow is placed after setMeasuredDimension because its vertical centering reads
        // getMeasuredHeight. Read any earlier, that call would still return an earlier pass's
        // value.
        ViewUtilsKt.setOrigin(appCompatImageView, width - this.horizontalPadding - appCompatImageView.getMeasuredWidth(), (getMeasuredHeight() - this.arrow.getMeasuredHeight()) / 2);
    }

    @Override // app.map.panel.NestedScrollLayout
    public boolean getCanBeEmpty() {
        return this.canBeEmpty;
    }

    public final void setCard(Card card) {
        this.card.setVisibility(View.VISIBLE);
        this.card.setCard(card);
        this.value.setVisibility(View.GONE);
    }

    public final void setValue(int resId) {
        this.value.setText(resId);
    }

    public final void setValue(String text) {
        // Null becomes an empty value and surrounding whitespace is trimmed, so "  abc " shows as
        // "abc".
        this.value.setText(StringsKt.trim((CharSequence) (text != null ? text : "")).toString());
    }
}

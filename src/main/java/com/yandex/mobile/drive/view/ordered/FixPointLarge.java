/*
 * Displays a large session price card: an offer title, a big price, and up to four caption/value
 * rows for total, base, additional and extra amounts. bindSession fills every caption from the
 * session offer's localizations and every amount from its offer state, then shows or hides each
 * row through bindPrice. onContentMeasured then stacks the visible rows under the price. Captions
 * are left-aligned at a fixed padding and values are right-aligned, with each column tracking its
 * own vertical cursor. Because visibility drives the layout, bindSession has to run before a
 * measure pass for the layout to match the new data.
 */
package com.yandex.mobile.drive.view.ordered;

import android.content.Context;
import android.util.AttributeSet;

import app.Dimens;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;
import core.mobile.base.app.extensions.text.MarkupText;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;

public final class FixPointLarge extends CommonLayout {

  /**
   * Caption views (titleText, labelText, rowText, rowLabelText, extraText) sit on the left; the
   * *ValueText views hold formatted amounts and sit on the right. Each row is the caption/value
   * pair that bindPrice toggles together.
   */
  public final FontText titleText;
  public final FontText priceText;
  public final FontText labelText;
  public final FontText labelValueText;
  public final FontText rowText;
  public final FontText rowValueText;
  public final FontText rowLabelText;
  public final FontText rowLabelValueText;
  public final FontText extraText;
  public final FontText extraValueText;

  public FixPointLarge(Context context, AttributeSet attrs) {
    super(context, attrs);
    FontText fontText = new FontText(context, null);
    fontText.setFont(FontType.MEDIUM);
    fontText.setFontSize(22);
    fontText.setTextColor(-1);
    this.titleText = fontText;
    fontText = new FontText(context, null);
    fontText.setFont(FontType.LIGHT);
    fontText.setFontSize(73.6F);
    fontText.setTextColor(-1);
    this.priceText = fontText;
    fontText = new FontText(context, null);
    fontText.setFont(FontType.REGULAR);
    fontText.setFontSize(15);
    fontText.setTextColor(-1);
    fontText.setAlpha(0.5F);
    this.labelText = fontText;
    fontText = new FontText(context, null);
    fontText.setFont(FontType.REGULAR);
    fontText.setFontSize(15);
    fontText.setTextColor(-1);
    fontText.setGravity(8388613);
    fontText.setAlpha(0.5F);
    this.labelValueText = fontText;
    fontText = new FontText(context, null);
    fontText.setFont(FontType.REGULAR);
    fontText.setFontSize(15);
    fontText.setTextColor(-1);
    this.rowText = fontText;
    fontText = new FontText(context, null);
    fontText.setFont(FontType.REGULAR);
    fontText.setFontSize(15);
    fontText.setTextColor(-1);
    fontText.setGravity(8388613);
    this.rowValueText = fontText;
    fontText = new FontText(context, null);
    fontText.setFont(FontType.REGULAR);
    fontText.setFontSize(15);
    fontText.setTextColor(-1);
    this.rowLabelText = fontText;
    fontText = new FontText(context, null);
    fontText.setFont(FontType.REGULAR);
    fontText.setFontSize(15);
    fontText.setTextColor(-1);
    fontText.setGravity(8388613);
    this.rowLabelValueText = fontText;
    fontText = new FontText(context, null);
    fontText.setFont(FontType.REGULAR);
    fontText.setFontSize(15);
    fontText.setTextColor(-1);
    this.extraText = fontText;
    fontText = new FontText(context, null);
    fontText.setFont(FontType.REGULAR);
    fontText.setFontSize(15);
    fontText.setTextColor(-1);
    fontText.setGravity(8388613);
    this.extraValueText = fontText;
    this.setBackgroundResource(R.drawable.bg_fix_large);
    this.addView(this.titleText);
    this.addView(this.priceText);
    this.addView(this.labelText);
    this.addView(this.labelValueText);
    this.addView(this.rowText);
    this.addView(this.rowValueText);
    this.addView(this.rowLabelText);
    this.addView(this.rowLabelValueText);
    this.addView(this.extraText);
    this.addView(this.extraValueText);
  }

  @Override
  public void onContentMeasured(int width, final int height) {
    // Same horizontal padding for the left edge of captions and the right edge of values.
    int pad = (int) Dimens.dpToPx(26);
    ViewUtilsKt.measureWrap(this.titleText);
    ViewUtilsKt.setPosition(this.titleText, pad, (int) Dimens.dpToPx(20));
    ViewUtilsKt.measureWrap(this.priceText);
    ViewUtilsKt.setPosition(this.priceText, pad, this.titleText.getBottom() + (int) Dimens.dpToPx(23));
    // Captions and values use separate cursors (rowLabelY and valueY) that start 12dp and 13dp
    // below the price and advance independently, so a taller caption does not push its value down.
    // bottom defaults to 36dp below the price when no row is visible.
    int rowLabelY = this.priceText.getBottom() + (int) Dimens.dpToPx(12);
    int valueY = this.priceText.getBottom() + (int) Dimens.dpToPx(13);
    int bottom = this.priceText.getBottom() + (int) Dimens.dpToPx(36);
    // Each row is tested by its value view only; this relies on bindPrice always giving the
    // caption and value the same visibility.
    if (ViewUtilsKt.isVisible(this.labelValueText)) {
      ViewUtilsKt.measureWrap(this.labelText);
      ViewUtilsKt.setPosition(this.labelText, pad, rowLabelY);
      rowLabelY = this.labelText.getBottom() + (int) Dimens.dpToPx(8);
      ViewUtilsKt.measureWrap(this.labelValueText);
      // Right-aligns the value. With width 1000, pad 26 and a measured value width of 120, its
      // left edge is 854.
      ViewUtilsKt.setPosition(this.labelValueText, width - pad - this.labelValueText.getMeasuredWidth(), valueY);
      valueY = this.labelValueText.getBottom() + (int) Dimens.dpToPx(8);
      // Each visible row overwrites bottom, so the final height comes from the last visible row
      // plus its margin (20dp or 19dp).
      bottom = this.labelValueText.getBottom() + (int) Dimens.dpToPx(20);
    }

    if (ViewUtilsKt.isVisible(this.rowValueText)) {
      ViewUtilsKt.measureWrap(this.rowText);
      ViewUtilsKt.setPosition(this.rowText, pad, rowLabelY);
      rowLabelY = this.rowText.getBottom() + (int) Dimens.dpToPx(7);
      ViewUtilsKt.measureWrap(this.rowValueText);
      ViewUtilsKt.setPosition(this.rowValueText, width - pad - this.rowValueText.getMeasuredWidth(), valueY);
      valueY = this.rowValueText.getBottom() + (int) Dimens.dpToPx(7);
      bottom = this.rowValueText.getBottom() + (int) Dimens.dpToPx(20);
    }

    if (ViewUtilsKt.isVisible(this.rowLabelValueText)) {
      ViewUtilsKt.measureWrap(this.rowLabelText);
      ViewUtilsKt.setPosition(this.rowLabelText, pad, rowLabelY);
      rowLabelY = this.rowLabelText.getBottom() + (int) Dimens.dpToPx(7);
      ViewUtilsKt.measureWrap(this.rowLabelValueText);
      ViewUtilsKt.setPosition(this.rowLabelValueText, width - pad - this.rowLabelValueText.getMeasuredWidth(),
              valueY);
      valueY = this.rowLabelValueText.getBottom() + (int) Dimens.dpToPx(7);
      bottom = this.rowLabelValueText.getBottom() + (int) Dimens.dpToPx(19);
    }

    // The extra row is always last, so it does not advance either cursor.
    if (ViewUtilsKt.isVisible(this.extraValueText)) {
      ViewUtilsKt.measureWrap(this.extraText);
      ViewUtilsKt.setPosition(this.extraText, pad, rowLabelY);
      ViewUtilsKt.measureWrap(this.extraValueText);
      ViewUtilsKt.setPosition(this.extraValueText, width - pad - this.extraValueText.getMeasuredWidth(), valueY);
      bottom = this.extraValueText.getBottom() + (int) Dimens.dpToPx(19);
    }

    this.setMeasuredDimension(width, bottom);
  }

  // Returns true when the view has already been measured.
  public final boolean bindSession(Session s) {
    // A null session, offer or localizations leaves every caption empty and, further down, hides
    // all four rows with an empty price.
    Offer offer = s != null ? s.getOffer() : null;
    Offer.Localizations l = offer != null ? offer.localizations : null;
    FontText view = this.titleText;
    MarkupText markup = MarkupText.INSTANCE;
    Context context = this.getContext();
    String text;
    if (l != null) {
      text = l.getTitle();
    } else {
      text = null;
    }

    if (text == null) {
      text = "";
    }

    // Captions go through MarkupText.toSpannable, so localized strings can carry markup; the big
    // price below is set as plain text.
    view.setText(markup.toSpannable(context, text));
    view = this.labelText;
    markup = MarkupText.INSTANCE;
    context = this.getContext();
    if (l != null) {
      text = l.getTotalLabel();
    } else {
      text = null;
    }

    if (text == null) {
      text = "";
    }

    view.setText(markup.toSpannable(context, text));
    view = this.rowText;
    markup = MarkupText.INSTANCE;
    context = this.getContext();
    if (l != null) {
      text = l.getBaseLabel();
    } else {
      text = null;
    }

    if (text == null) {
      text = "";
    }

    view.setText(markup.toSpannable(context, text));
    view = this.rowLabelText;
    markup = MarkupText.INSTANCE;
    context = this.getContext();
    if (l != null) {
      text = l.getAdditionalLabel();
    } else {
      text = null;
    }

    if (text == null) {
      text = "";
    }

    view.setText(markup.toSpannable(context, text));
    view = this.extraText;
    markup = MarkupText.INSTANCE;
    context = this.getContext();
    if (l != null) {
      text = l.getExtraLabel();
    } else {
      text = null;
    }

    if (text == null) {
      text = "";
    }

    view.setText(markup.toSpannable(context, text));

    Session.OfferState state = s != null ? s.getOfferState() : null;
    // Each row's visibility depends only on whether that amount is non-null in the offer state.
    boolean hasBase = state != null && state.getBasePrice() != null;
    boolean hasAdditional = state != null && state.getAdditionalPrice() != null;
    boolean hasExtra = state != null && state.getExtraPrice() != null;

    String priceValue = "";
    // With a session that reports hasPrice, the big price is the total formatted with
    // price_format, and a missing total shows as 0. Otherwise the session's own price text is
    // shown, or nothing.
    if (s != null && s.hasPrice()) {
      Integer total = state != null ? state.getTotalPrice() : null;
      if (total == null) {
        total = 0;
      }

      priceValue = this.formatPrice(total, R.string.price_format);
    } else {
      String sessionText = s != null ? s.getPriceText() : null;
      if (sessionText != null) {
        priceValue = sessionText;
      }
    }

    this.priceText.setText(priceValue);
    // The total row is shown when any of base, additional or extra is present, not when the total
    // itself is. It can therefore appear with an empty value if the total is null.
    this.bindPrice(state != null ? state.getTotalPrice() : null, this.labelValueText, this.labelText,
            hasBase || hasAdditional || hasExtra);
    this.bindPrice(state != null ? state.getBasePrice() : null, this.rowValueText, this.rowText, hasBase);
    this.bindPrice(state != null ? state.getAdditionalPrice() : null, this.rowLabelValueText, this.rowLabelText,
            hasAdditional);
    this.bindPrice(state != null ? state.getExtraPrice() : null, this.extraValueText, this.extraText, hasExtra);
    return this.getMeasuredWidth() > 0;
  }

  /**
   * The first view receives the amount formatted with the compact format (empty when price is
   * null). Both views then get the same visibility, which keeps the row pair consistent for
   * onContentMeasured.
   */
  public final void bindPrice(Integer price, FontText label, FontText title, boolean visible) {
    label.setText(this.formatPrice(price, R.string.price_format_compact));
    ViewUtilsKt.setVisible(label, visible);
    ViewUtilsKt.setVisible(title, visible);
  }

  public final String formatPrice(Integer value, int formatter) {
    // The amount passes through toMoney and formatMoney, and the result becomes the single
    // argument of the given string resource. A null value skips formatting and yields an empty
    // string.
    String money = value != null ? ViewUtilsKt.formatMoney(ViewUtilsKt.toMoney(value.intValue())) : null;
    String result = null;
    if (money != null) {
      result = this.getContext().getString(formatter, money);
    }

    return result == null ? "" : result;
  }
}

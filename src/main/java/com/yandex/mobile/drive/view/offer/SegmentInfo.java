/*
 * Shows a fixed-price offer card: a white panel anchored to the bottom of the layout, holding a
 * price, a subtitle, an optional details button and a booking button. setOffer fills the texts
 * from the offer's pack price and localizations and shows the details button only when the offer
 * has details. It then attaches click handlers and reruns onContentMeasured, so the panel height
 * follows that visibility. onContentMeasured places every child relative to the panel's top edge,
 * so the panel must be laid out first. onDetails and onOffer are public callback slots that start
 * from DefaultHandlers values.
 */
package com.yandex.mobile.drive.view.offer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import app.Dimens;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;
import core.main.base.app.extensions.support.LocalizationHelper;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.DefaultHandlers;
import unnamed.OfferClickHandler;

public final class SegmentInfo extends CommonLayout {

    public final View whiteBackground;
    public final FontText priceText;
    public final FontText subtitleText;
    public final FontText detailsButton;
    public final FontText offerButton;

    public Function1<? super Offer, Unit> onDetails = DefaultHandlers.ON_DETAILS;
    public Function1<? super Offer, Unit> onOffer = DefaultHandlers.ON_OFFER;

    public SegmentInfo(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.whiteBackground = new View(context);
        this.whiteBackground.setBackgroundResource(R.drawable.bg_fix_white);

        // Clickable so touches on the panel are consumed by it rather than reaching views beneath
        // the card.
        this.whiteBackground.setClickable(true);

        this.priceText = new FontText(context, null);
        this.priceText.setFont(FontType.REGULAR_ITALIC);
        this.priceText.setFontSize(64);
        this.priceText.setTextColor(ViewUtilsKt.getColor(context, R.color.dark_blue));
        this.priceText.setGravity(Gravity.CENTER_HORIZONTAL);
        this.subtitleText = new FontText(context, null);
        this.subtitleText.setFont(FontType.REGULAR);
        this.subtitleText.setFontSize(16);
        this.subtitleText.setTextColor(Color.parseColor("#888888"));
        this.subtitleText.setGravity(Gravity.CENTER_HORIZONTAL);
        this.detailsButton = new FontText(context, null);
        this.detailsButton.setFont(FontType.REGULAR);
        this.detailsButton.setFontSize(16);
        this.detailsButton.setTextColor(Color.BLACK);
        this.detailsButton.setBackgroundResource(R.drawable.ripple_button_light_gray);
        this.detailsButton.setGravity(Gravity.CENTER);
        this.offerButton = new FontText(context, null);
        this.offerButton.setFont(FontType.REGULAR);
        this.offerButton.setFontSize(16);
        this.offerButton.setTextColor(Color.WHITE);
        this.offerButton.setBackgroundResource(R.drawable.ripple_button_dark_blue);
        this.offerButton.setGravity(Gravity.CENTER);

        addView(this.whiteBackground);
        addView(this.priceText);
        addView(this.subtitleText);
        addView(this.detailsButton);
        addView(this.offerButton);
    }

    @Override
    public void onContentMeasured(int width, int height) {
        int w;
        int h;
        w = ViewUtilsKt.exactSpec(width);
        // The panel is 335dp tall when the details button is visible and 264dp when it is hidden.
        // Centring it at height minus half its measured height keeps its bottom on the layout's
        // bottom edge.
        h = ViewUtilsKt.exactSpecPx(Dimens.dpToPx(ViewUtilsKt.isVisible(this.detailsButton) ? 335 : 264));
        this.whiteBackground.measure(w, h);
        ViewUtilsKt.layoutCentered(this.whiteBackground, width / 2, height - this.whiteBackground.getMeasuredHeight() / 2);

        w = ViewUtilsKt.insetSpec(44, width);
        h = ViewUtilsKt.unspecifiedSpec;
        this.priceText.measure(w, h);
        // Price and subtitle share one width spec and are centred 51dp and 119dp below the panel
        // top, so they move with the panel whichever height it takes.
        ViewUtilsKt.layoutCentered(this.priceText, width / 2, this.whiteBackground.getTop() + (int) Dimens.dpToPx(51));

        this.subtitleText.measure(w, h);
        ViewUtilsKt.layoutCentered(this.subtitleText, width / 2, this.whiteBackground.getTop() + (int) Dimens.dpToPx(119));

        int y;
        // With details shown, the 60dp button is centred at 187dp and its bottom is at 217dp, so
        // the offer button is centred at 258dp and ends at 288dp in a 335dp panel. Without it, the
        // offer button takes the 187dp slot and ends at 217dp in a 264dp panel.
        if (ViewUtilsKt.isVisible(this.detailsButton)) {
            h = ViewUtilsKt.exactSpecPx(Dimens.dpToPx(60));
            this.detailsButton.measure(w, h);
            ViewUtilsKt.layoutCentered(this.detailsButton, width / 2, this.whiteBackground.getTop() + (int) Dimens.dpToPx(187));

            y = this.detailsButton.getBottom() + (int) Dimens.dpToPx(41);
        } else {
            y = this.whiteBackground.getTop() + (int) Dimens.dpToPx(187);
        }

        h = ViewUtilsKt.exactSpecPx(Dimens.dpToPx(60));
        this.offerButton.measure(w, h);
        ViewUtilsKt.layoutCentered(this.offerButton, width / 2, y);
    }

    public final void setOffer(Offer offer) {
        Integer packPrice = offer.packPrice;
        String formattedPrice;
        String price = null;
        // A null pack price, or a null result from formatPrice, leaves the price text empty
        // instead of filling the price_format string.
        if (packPrice != null && (formattedPrice = ViewUtilsKt.formatPrice(ViewUtilsKt.toPrice(packPrice.intValue()))) != null) {
            price = getContext().getString(R.string.price_format, formattedPrice);
        }
        this.priceText.setText(price == null ? "" : price);

        Offer.Localizations localizations = offer.localizations;
        String detailsText = localizations != null ? localizations.getFixPointRideDetails() : null;
        this.detailsButton.setText(LocalizationHelper.localize(getContext(), detailsText == null ? "" : detailsText));
        // Visibility is set before the closing onContentMeasured call because that call reads it
        // to pick the panel height and the offer button position.
        ViewUtilsKt.setVisible(this.detailsButton, offer.details != null && offer.details.length() > 0);
        ViewUtilsKt.setOnClick(this.detailsButton, new OfferClickHandler(0, this, offer));

        Offer.Localizations offerLocalizations = offer.localizations;
        String offerText = offerLocalizations != null ? offerLocalizations.getFixPointBookCar() : null;
        this.offerButton.setText(LocalizationHelper.localize(getContext(), offerText == null ? "" : offerText));
        ViewUtilsKt.setOnClick(this.offerButton, new OfferClickHandler(1, this, offer));

        Offer.Localizations subtitleLocalizations = offer.localizations;
        String subtitle = subtitleLocalizations != null ? subtitleLocalizations.getFixPointSubtitleText() : null;
        this.subtitleText.setText(LocalizationHelper.localize(getContext(), subtitle == null ? "" : subtitle));

        // Relays out with the last measured size, so the new texts and button visibility apply
        // without waiting for another measure pass. Before the first measure both sizes are zero.
        onContentMeasured(getMeasuredWidth(), getMeasuredHeight());
    }

    public final Function1<Offer, Unit> getOnDetails() {
        // Unchecked cast from the wildcard field type. setOnDetails accepts any handler taking an
        // Offer or a supertype.
        return (Function1<Offer, Unit>) this.onDetails;
    }

    public final void setOnDetails(Function1<? super Offer, Unit> onDetails) {
        this.onDetails = onDetails;
    }

    public final Function1<Offer, Unit> getOnOffer() {
        return (Function1<Offer, Unit>) this.onOffer;
    }

    public final void setOnOffer(Function1<? super Offer, Unit> onOffer) {
        this.onOffer = onOffer;
    }

    /**
     * Measured height of the white panel: 335dp or 264dp after onContentMeasured has run.
     */
    public final int getWhiteHeight() {
        return this.whiteBackground.getMeasuredHeight();
    }
}

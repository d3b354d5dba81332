/*
 * Large card for a session's current fixed-point offer: a title, a big price, and up to four price
 * rows, each a left title paired with a right-aligned value. bindSession fills every text from the
 * current offer's localizations and offer state and decides which rows are visible. layoutViews
 * then places only the visible rows, so a change in rows shows only after bindSession runs and a
 * layout pass follows. The first row pairs subtitleView with firstValueView and shows the pack
 * price; the other three show the waiting, over-time and over-distance prices.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.model.entity.Session;

import app.Dimens;
import app.keys.OpenUrlAction;
import app.ui.markup.TagFormatter;
import app.map.panel.NestedScrollLayout;
import app.ui.util.PriceFormat;
import app.ui.util.ViewUtilsKt;

public final class SessionOfferView extends NestedScrollLayout {
    public final AppCompatTextView titleView;
    public final AppCompatTextView priceView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView firstValueView;
    public final AppCompatTextView secondTitleView;
    public final AppCompatTextView secondValueView;
    public final AppCompatTextView thirdTitleView;
    public final AppCompatTextView thirdValueView;
    public final AppCompatTextView fourthTitleView;
    public final AppCompatTextView fourthValueView;

    // Titles go on the left, their values are right-aligned; a row is only placed when its value is visible.
    @Override
    public void layoutViews(int parentWidth, int parentHeight) {
        // Titles share a 26dp left margin, and values keep the same margin from the right edge.
        int left = (int) Dimens.dpToPx(26);
        int top = (int) Dimens.dpToPx(20);
        // Each child is measured and placed before the next one is computed, because the following
        // position is read from its getBottom.
        ViewUtilsKt.measureWrap(titleView);
        ViewUtilsKt.setOrigin(titleView, left, top);
        top = titleView.getBottom() + (int) Dimens.dpToPx(23);
        ViewUtilsKt.measureWrap(priceView);
        ViewUtilsKt.setOrigin(priceView, left, top);

        // Two cursors advance separately: top for the title column, starting 12dp below the price,
        // and valueTop for the value column, starting 13dp below it, so a tall value never pushes
        // the next title down.
        top = priceView.getBottom() + (int) Dimens.dpToPx(12);
        int valueTop = priceView.getBottom() + (int) Dimens.dpToPx(13);
        // With no visible rows, the card ends 36dp below the price.
        int bottom = priceView.getBottom() + (int) Dimens.dpToPx(36);

        // A hidden row leaves both cursors untouched, so the next visible row moves up into its
        // place.
        if (ViewUtilsKt.isViewVisible(firstValueView)) {
            ViewUtilsKt.measureWrap(subtitleView);
            ViewUtilsKt.setOrigin(subtitleView, left, top);
            top = subtitleView.getBottom() + (int) Dimens.dpToPx(8);
            ViewUtilsKt.measureWrap(firstValueView);
            // The value's right edge lands at parentWidth minus the margin; with a 1080px width, a
            // 78px margin and a 200px wide value, its left edge is 1080 - 78 - 200 = 802.
            ViewUtilsKt.setOrigin(firstValueView, parentWidth - left - firstValueView.getMeasuredWidth(), valueTop);
            valueTop = firstValueView.getBottom() + (int) Dimens.dpToPx(8);
            // Each visible row resets bottom from its value, so the last visible row alone sets
            // the card's height.
            bottom = firstValueView.getBottom() + (int) Dimens.dpToPx(20);
        }
        if (ViewUtilsKt.isViewVisible(secondValueView)) {
            ViewUtilsKt.measureWrap(secondTitleView);
            ViewUtilsKt.setOrigin(secondTitleView, left, top);
            top = secondTitleView.getBottom() + (int) Dimens.dpToPx(7);
            ViewUtilsKt.measureWrap(secondValueView);
            ViewUtilsKt.setOrigin(secondValueView, parentWidth - left - secondValueView.getMeasuredWidth(), valueTop);
            valueTop = secondValueView.getBottom() + (int) Dimens.dpToPx(7);
            bottom = secondValueView.getBottom() + (int) Dimens.dpToPx(20);
        }
        if (ViewUtilsKt.isViewVisible(thirdValueView)) {
            ViewUtilsKt.measureWrap(thirdTitleView);
            ViewUtilsKt.setOrigin(thirdTitleView, left, top);
            top = thirdTitleView.getBottom() + (int) Dimens.dpToPx(7);
            ViewUtilsKt.measureWrap(thirdValueView);
            ViewUtilsKt.setOrigin(thirdValueView, parentWidth - left - thirdValueView.getMeasuredWidth(), valueTop);

            valueTop = thirdValueView.getBottom() + (int) Dimens.dpToPx(7);
            bottom = thirdValueView.getBottom() + (int) Dimens.dpToPx(19);
        }
        if (ViewUtilsKt.isViewVisible(fourthValueView)) {
            ViewUtilsKt.measureWrap(fourthTitleView);
            ViewUtilsKt.setOrigin(fourthTitleView, left, top);
            ViewUtilsKt.measureWrap(fourthValueView);
            ViewUtilsKt.setOrigin(fourthValueView, parentWidth - left - fourthValueView.getMeasuredWidth(), valueTop);
            // The last row does not advance the cursors, because nothing is placed after it.
            bottom = fourthValueView.getBottom() + (int) Dimens.dpToPx(19);
        }
        // The height comes from the content alone; parentHeight is not used.
        setMeasuredDimension(parentWidth, bottom);
    }

    public SessionOfferView(Context context, AttributeSet attributeSet, int i) {
        // When bit 2 of i is set, the attribute set is dropped and null is passed to the parent.
        super(context, (i & 2) != 0 ? null : attributeSet);
        this.titleView = new AppCompatTextView(context);
        ViewUtilsKt.setFont(this.titleView, R.font.yandex_sans_medium);
        ViewUtilsKt.setTextSize(this.titleView, 22.0f);
        this.titleView.setTextColor(Color.WHITE);
        this.priceView = new AppCompatTextView(context);
        ViewUtilsKt.setFont(this.priceView, R.font.yandex_sans_light);
        // The price uses a light face at 73.6, far larger than the 15 used for the rows.
        ViewUtilsKt.setTextSize(this.priceView, 73.6f);
        this.priceView.setTextColor(Color.WHITE);
        this.subtitleView = new AppCompatTextView(context);
        ViewUtilsKt.setFont(this.subtitleView, R.font.yandex_sans_regular);
        ViewUtilsKt.setTextSize(this.subtitleView, 15.0f);
        this.subtitleView.setTextColor(Color.WHITE);
        // The first row's title and value are drawn at half opacity, unlike the other rows.
        this.subtitleView.setAlpha(0.5f);
        this.firstValueView = new AppCompatTextView(context);
        ViewUtilsKt.setFont(this.firstValueView, R.font.yandex_sans_regular);
        ViewUtilsKt.setTextSize(this.firstValueView, 15.0f);
        this.firstValueView.setTextColor(Color.WHITE);
        // The value text lines up on the right edge.
        this.firstValueView.setGravity(Gravity.END);
        this.firstValueView.setAlpha(0.5f);
        this.secondTitleView = new AppCompatTextView(context);
        ViewUtilsKt.setFont(this.secondTitleView, R.font.yandex_sans_regular);
        ViewUtilsKt.setTextSize(this.secondTitleView, 15.0f);
        this.secondTitleView.setTextColor(Color.WHITE);
        this.secondValueView = new AppCompatTextView(context);
        ViewUtilsKt.setFont(this.secondValueView, R.font.yandex_sans_regular);
        ViewUtilsKt.setTextSize(this.secondValueView, 15.0f);
        this.secondValueView.setTextColor(Color.WHITE);
        this.secondValueView.setGravity(Gravity.END);
        this.thirdTitleView = new AppCompatTextView(context);
        ViewUtilsKt.setFont(this.thirdTitleView, R.font.yandex_sans_regular);
        ViewUtilsKt.setTextSize(this.thirdTitleView, 15.0f);
        this.thirdTitleView.setTextColor(Color.WHITE);
        this.thirdValueView = new AppCompatTextView(context);
        ViewUtilsKt.setFont(this.thirdValueView, R.font.yandex_sans_regular);
        ViewUtilsKt.setTextSize(this.thirdValueView, 15.0f);
        this.thirdValueView.setTextColor(Color.WHITE);
        this.thirdValueView.setGravity(Gravity.END);
        this.fourthTitleView = new AppCompatTextView(context);
        ViewUtilsKt.setFont(this.fourthTitleView, R.font.yandex_sans_regular);
        ViewUtilsKt.setTextSize(this.fourthTitleView, 15.0f);
        this.fourthTitleView.setTextColor(Color.WHITE);
        this.fourthValueView = new AppCompatTextView(context);
        ViewUtilsKt.setFont(this.fourthValueView, R.font.yandex_sans_regular);
        ViewUtilsKt.setTextSize(this.fourthValueView, 15.0f);
        this.fourthValueView.setTextColor(Color.WHITE);
        this.fourthValueView.setGravity(Gravity.END);
        setBackgroundResource(R.drawable.bg_fix_large);
        addView(this.titleView);
        addView(this.priceView);
        addView(this.subtitleView);
        addView(this.firstValueView);
        addView(this.secondTitleView);
        addView(this.secondValueView);
        addView(this.thirdTitleView);
        addView(this.thirdValueView);
        addView(this.fourthTitleView);
        // layoutViews places children through these fields rather than by index, so the add order
        // only sets drawing order.
        addView(this.fourthValueView);
    }

    /**
     * Returns an empty string for a null price; otherwise the price is converted by centsToFloat,
     * formatted by formatFloatPrice and inserted into the given string resource as its argument.
     */
    public final String formatPrice(Integer price, int format) {
        String formatted = null;
        String value = price == null ? null : PriceFormat.formatFloatPrice(PriceFormat.centsToFloat(price.intValue()));
        if (value != null) {
            formatted = getContext().getString(format, value);
        }
        return formatted == null ? "" : formatted;
    }

    /**
     * The text is set even when the row is hidden; both views of the row follow the result flag,
     * and layoutViews checks that flag on the value view.
     */
    public final void bindPriceRow(Integer inputPrice, AppCompatTextView price, AppCompatTextView title, boolean result) {
        price.setText(formatPrice(inputPrice, R.string.price_format_compact));
        ViewUtilsKt.setVisible(price, result);
        ViewUtilsKt.setVisible(title, result);
    }

    public final boolean bindSession(Session session) {
        Offer offer;
        Offer.Localizations localizations;
        // Localizations are null when there is no session or it has no current offer, and every
        // text below then falls back to an empty string.
        if (session != null && (offer = session.getCurrentOffer()) != null) {
            localizations = offer.localizations;
        } else {
            localizations = null;
        }
        // The five row titles are set here whatever the row visibility; rows are shown or hidden
        // further down.
        TextView textView = this.titleView;
        Context context = getContext();
        String fixPointRideCard = localizations != null ? localizations.getFixPointRideCard() : null;
        fixPointRideCard = fixPointRideCard == null ? "" : fixPointRideCard;
        textView.setText(TagFormatter.instance.format(context, fixPointRideCard, OpenUrlAction.INSTANCE));

        TextView subtitleView = this.subtitleView;
        Context context2 = getContext();
        String fixPointRideTariffName = localizations != null ? localizations.getFixPointRideTariffName() : null;
        fixPointRideTariffName = fixPointRideTariffName == null ? "" : fixPointRideTariffName;
        subtitleView.setText(TagFormatter.instance.format(context2, fixPointRideTariffName, OpenUrlAction.INSTANCE));

        TextView secondTitleView = this.secondTitleView;
        Context context3 = getContext();
        String fixPointRideWaiting = localizations != null ? localizations.getFixPointRideWaiting() : null;
        fixPointRideWaiting = fixPointRideWaiting == null ? "" : fixPointRideWaiting;
        secondTitleView.setText(TagFormatter.instance.format(context3, fixPointRideWaiting, OpenUrlAction.INSTANCE));

        TextView thirdTitleView = this.thirdTitleView;
        Context context4 = getContext();
        String fixPointRideAboveLimits = localizations == null ? null : localizations.getFixPointRideAboveLimits();
        fixPointRideAboveLimits = fixPointRideAboveLimits == null ? "" : fixPointRideAboveLimits;
        thirdTitleView.setText(TagFormatter.instance.format(context4, fixPointRideAboveLimits, OpenUrlAction.INSTANCE));

        TextView fourthTitleView = this.fourthTitleView;
        Context context5 = getContext();
        String fixPointRideAboveLimitsKm = localizations != null ? localizations.getFixPointRideAboveLimitsKm() : null;
        fixPointRideAboveLimitsKm = fixPointRideAboveLimitsKm == null ? "" : fixPointRideAboveLimitsKm;
        fourthTitleView.setText(TagFormatter.instance.format(context5, fixPointRideAboveLimitsKm, OpenUrlAction.INSTANCE));

        // Each extra price counts as present only when the offer state exists and gives a non-null
        // value.
        Session.OfferState currentOfferState = session == null ? null : session.getCurrentOfferState();
        Integer waitingPrice = currentOfferState == null ? null : currentOfferState.getWaitingPrice();
        boolean hasWaitingPrice = waitingPrice != null;

        Integer overTimePrice = currentOfferState == null ? null : currentOfferState.getOverTimePrice();
        boolean hasOverTimePrice = overTimePrice != null;

        Integer overDistancePrice = currentOfferState == null ? null : currentOfferState.getOverDistancePrice();
        boolean hasOverDistancePrice = overDistancePrice != null;

        String finalString;
        // A reservation shows the pack price through the full price format, using 0 when the state
        // or the pack price is missing; otherwise the session's own total price text is shown, or
        // an empty string if it has none.
        if (session != null && session.isReservation()) {
            Integer packPrice = currentOfferState == null ? null : currentOfferState.getPackPrice();
            if (packPrice == null) {
                packPrice = 0;
            }
            finalString = formatPrice(packPrice, R.string.price_format);
        } else {
            finalString = session != null ? session.getTotalPriceHr() : null;
            finalString = finalString == null ? "" : finalString;
        }
        priceView.setText(finalString);

        // The pack price row is shown whenever any of the extra prices applies.
        Integer packPrice2 = currentOfferState != null ? currentOfferState.getPackPrice() : null;
        // If any extra price is present but the pack price is null, this row is visible with an
        // empty value; if no extra price is present, the row is hidden even when a pack price
        // exists.
        bindPriceRow(packPrice2, this.firstValueView, this.subtitleView, hasWaitingPrice || hasOverTimePrice || hasOverDistancePrice);

        Integer waitingPrice2 = currentOfferState != null ? currentOfferState.getWaitingPrice() : null;
        // Each of the other three rows is visible exactly when its own price is present.
        bindPriceRow(waitingPrice2, this.secondValueView, this.secondTitleView, hasWaitingPrice);

        Integer overTimePrice2 = currentOfferState != null ? currentOfferState.getOverTimePrice() : null;
        bindPriceRow(overTimePrice2, this.thirdValueView, this.thirdTitleView, hasOverTimePrice);

        Integer overDistancePrice2 = currentOfferState != null ? currentOfferState.getOverDistancePrice() : null;
        bindPriceRow(overDistancePrice2, this.fourthValueView, this.fourthTitleView, hasOverDistancePrice);
        // Returns true whenever the view has been measured, whether or not any text changed.
        return getMeasuredWidth() > 0;
    }
}

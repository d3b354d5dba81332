/*
 * Shows one offer as a fixed-size card with a title, a price or subtitle, a list of hints, an
 * order button, a details button and a selector for the child offers of a multi-city offer.
 * setOffer picks which offer to show and fills the selector, then bindOffer derives the isPromo,
 * isMultiCity and hasSubOffers flags, sets which views are visible and what they say, and lays out
 * again at once. measureAndLayout places the children in a fixed order, because later children are
 * positioned from the bounds of earlier ones. Touch, tap and selection handlers reach the card
 * through weak references and pass the current offer to the replaceable onOrder and onDetails
 * callbacks.
 */
package app.offers.brief;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Offer;

import app.accounts.Metrica;
import app.address.picker.OfferHintView;
import app.welledex.model.GeoPoint;
import app.welledex.model.MapPlacemark;
import app.welledex.model.PointLabel;
import app.drive.common.Money;
import app.location.ui.ColorHelper;
import app.map.panel.NestedScrollLayout;
import app.ui.markup.TagFormatter;
import app.ui.util.PriceFormat;
import app.ui.util.ViewUtilsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import static app.Dimens.dpToPx;
import static app.ui.util.ViewUtilsKt.unspecifiedSpec;

public final class OfferCardView extends NestedScrollLayout {

    /**
     * True when the bound offer reports isFixPoint(). It selects the promo subtitle, the promo
     * order text, the price without the per-minute suffix and the placemark hints.
     */
    public boolean isPromo;
    /**
     * True when the bound offer reports isPackOfferBuilder(). It enables the child-offer selector
     * and the pack-price display.
     */
    public boolean isMultiCity;
    /**
     * True when the first child of the bound offer is intercity (see findSubOffer). It hides the
     * order button and the selector and lists the child offers as tappable hints.
     */
    public boolean hasSubOffers;
    /**
     * The offer currently shown. When there is an intercity sub-offer, this is that sub-offer and
     * not the offer passed to bindOffer. Ordering and details use this value.
     */
    public Offer offer;

    /**
     * Each child view is created once in the constructor and kept for the whole life of the card.
     * Only the hints container gets new children on each bind.
     */
    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView priceView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final LinearLayoutCompat hintsContainer;

    @NonNull
    public final AppCompatTextView orderButton;

    @NonNull
    public final AppCompatTextView detailsButton;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final OfferSwitcherView offerSelector;

    @NonNull
    public final AppCompatTextView reversedName;

    /**
     * Receives the current offer when the details button is tapped. It defaults to a no-op so it
     * never has to be null-checked.
     */
    @NonNull
    public Function1<? super Offer, Unit> onDetails;

    /**
     * Receives the offer and an optional point label when an order is placed. The point is null
     * when the order comes from the order button.
     */
    @NonNull
    public Function2<? super Offer, ? super PointLabel, Unit> onOrder;

    /**
     * Shared by the background drawable and the icon's rounded gradient, so both have the same
     * corners.
     */
    public final float cornerRadius = getResources().getDimension(R.dimen.corners);
    /**
     * Uses minWidth as the width and maxWidth as the height, which is exactly the size
     * measureAndLayout gives the card. The background bounds therefore match the card.
     */
    public final Rect bounds = new Rect(0, 0, (int) GradientColors.minWidth, (int) GradientColors.maxWidth);
    /**
     * These views are faded and disabled together by applyContentAlpha. subtitleView, reversedName
     * and iconView are left out because they are handled separately there.
     */
    public final List<View> fadingViews = new ArrayList<>();

    public OfferCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        titleView = new AppCompatTextView(context);
        d.i.a.b.e.r.f.a(titleView, R.font.yandex_sans_medium);
        d.i.a.b.e.r.f.a(titleView, 26f);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.START);

        reversedName = new AppCompatTextView(context);
        d.i.a.b.e.r.f.a(reversedName, R.font.yandex_sans_regular);
        d.i.a.b.e.r.f.a(reversedName, 16f);
        reversedName.setTextColor(Color.WHITE);
        reversedName.setGravity(Gravity.END);

        subtitleView = new AppCompatTextView(context);
        d.i.a.b.e.r.f.b(subtitleView, R.font.yandex_sans_light);
        d.i.a.b.e.r.f.a(subtitleView, 14f);
        subtitleView.setTextColor(Color.WHITE);

        priceView = new AppCompatTextView(context);
        d.i.a.b.e.r.f.b(priceView, R.font.yandex_sans_regular);
        d.i.a.b.e.r.f.a(priceView, 50f);
        priceView.setTextColor(Color.WHITE);

        hintsContainer = new LinearLayoutCompat(context);
        hintsContainer.setOrientation(LinearLayoutCompat.VERTICAL);

        orderButton = new AppCompatTextView(context);
        d.i.a.b.e.r.f.a(orderButton, R.font.yandex_sans_regular);
        d.i.a.b.e.r.f.a(orderButton, 16f);
        orderButton.setGravity(Gravity.CENTER);
        orderButton.setTextColor(Color.WHITE);
        orderButton.setBackgroundResource(R.drawable.offer_order);

        detailsButton = new AppCompatTextView(context);
        d.i.a.b.e.r.f.a(detailsButton, R.font.yandex_sans_medium);
        d.i.a.b.e.r.f.a(detailsButton, 14f);
        detailsButton.setText(R.string.more);
        detailsButton.setTextColor(Color.WHITE);
        detailsButton.setBackgroundResource(R.drawable.ripple_offer_details);
        detailsButton.setGravity(Gravity.CENTER);

        iconView = new AppCompatImageView(context);

        // The icon's background is a rounded gradient over the same bounds and corner radius as
        // the card.
        iconView.setBackground(new ColorHelper.RoundedGradientDrawable(0x1E000000, 0.85f,
            new RectF(bounds), cornerRadius));
        iconView.setScaleType(ImageView.ScaleType.CENTER);

        offerSelector = new OfferSwitcherView(context, null, 2);

        // Starts with no-op callbacks so touch and tap handlers can invoke them before anything is
        // registered.
        onOrder = EmptyOrderCallback.INSTANCE;
        onDetails = EmptyOfferCallback.INSTANCE;

        // Each listener below holds the card only through this weak reference. A listener that
        // outlives the card finds null and does nothing.
        final WeakReference<OfferCardView> reference = new WeakReference<>(this);

        // Children are drawn in the order they are added. iconView, laid out at the full size
        // passed to measureAndLayout, is therefore drawn above titleView and below the later
        // children.
        addView(titleView);
        addView(iconView);
        addView(reversedName);
        addView(subtitleView);
        addView(priceView);
        addView(hintsContainer);

        addView(orderButton);
        // A raw touch listener drives both the pressed look and the order action, instead of a
        // click listener.
        orderButton.setOnTouchListener(new OfferTouchListener(reference));

        addView(detailsButton);
        ViewUtilsKt.tap(detailsButton, new DetailsCallback(reference));

        addView(offerSelector);
        // Choosing a child in the selector rebinds the card to that child with bindOffer, so the
        // selector's list stays in place.
        offerSelector.setOnSelected(new SelectionCallback(reference));

        // Six views form the fade group, and the order of adding them does not matter.
        fadingViews.add(titleView);
        fadingViews.add(priceView);
        fadingViews.add(hintsContainer);
        fadingViews.add(orderButton);
        fadingViews.add(detailsButton);
        fadingViews.add(offerSelector);
    }

    /**
     * Orders the currently shown offer, if there is one.
     */
    public static void orderCurrentOffer(OfferCardView cardView, PointLabel point) {
        // Does nothing when no offer is bound. Otherwise it goes through dispatchOrder, so the
        // analytics event is reported just as for a button tap.
        final Offer offer = cardView.offer;
        if (offer != null) {
            cardView.dispatchOrder(offer, point);
        }
    }

    /**
     * Positions every child and always sets the card to minWidth by maxWidth. The width and height
     * arguments only size iconView. The order of steps matters: the subtitle uses titleView's
     * bottom, the hints use the subtitle's or price's bottom, and the selector uses orderButton's
     * top.
     */
    @Override
    public void measureAndLayout(int width, int height) {
        final float margin = dpToPx(16);
        final float animatedWidth = GradientColors.minWidth;
        final float animatedHeight = GradientColors.maxWidth;
        final float titleMargin = dpToPx(12);
        // The title and the text blocks below it are 28dp narrower than the card: a 16dp left
        // margin plus 12dp kept clear on the right.
        final float titleWidth = animatedWidth - margin - titleMargin;

        titleView.measure(ViewUtilsKt.exactSpecFloat(titleWidth), unspecifiedSpec);
        ViewUtilsKt.setOrigin(titleView, (int) margin, (int) dpToPx(16));

        iconView.measure(ViewUtilsKt.exactSpec(width), ViewUtilsKt.exactSpec(height));
        ViewUtilsKt.setOrigin(iconView, 0, 0);

        reversedName.measure(unspecifiedSpec, unspecifiedSpec);
        final int reversedNameWidth = reversedName.getMeasuredWidth();
        final int reversedNameHeight = reversedName.getMeasuredHeight();
        // The pivot is the bottom-right corner, so the -90° rotation turns the label
        // counter-clockwise about that corner. The text then reads upward.
        reversedName.setPivotX(reversedNameWidth);
        reversedName.setPivotY(reversedNameHeight);
        reversedName.setRotation(-90f);

        final int reversedNameMargin = (int) dpToPx(16);
        // After rotating, the pivot lands at (cardWidth - 16dp, 16dp). The y origin is margin
        // minus height, so the rotated label hangs down from 16dp below the top and sits 16dp in
        // from the right edge. Its length runs downward.
        final int reversedNameX = (int) (animatedWidth - reversedNameWidth - dpToPx(16));
        final int reversedNameY = reversedNameMargin - reversedNameHeight;
        ViewUtilsKt.setOrigin(reversedName, reversedNameX, reversedNameY);

        // Hidden views are neither measured nor moved, so they keep their previous bounds.
        if (ViewUtilsKt.isViewVisible(detailsButton)) {
            detailsButton.measure(ViewUtilsKt.exactSpecFloat(dpToPx(48)), ViewUtilsKt.exactSpecFloat(dpToPx(28)));
            ViewUtilsKt.setOrigin(detailsButton, (int) (animatedWidth - dpToPx(18) - detailsButton.getMeasuredWidth()), (int) dpToPx(18));
        }

        if (ViewUtilsKt.isViewVisible(subtitleView)) {
            subtitleView.measure(ViewUtilsKt.exactSpecFloat(titleWidth), unspecifiedSpec);
            // Placed 6dp below the title. This needs titleView to be laid out first, as it is
            // above.
            ViewUtilsKt.setOrigin(subtitleView, titleView.getLeft(),
                titleView.getBottom() + (int) dpToPx(6));
        }

        priceView.measure(unspecifiedSpec, unspecifiedSpec);
        ViewUtilsKt.setOrigin(priceView, (int) margin, (int) dpToPx(98));

        if (hintsContainer.getChildCount() > 0) {
            hintsContainer.measure(ViewUtilsKt.exactSpecFloat(titleWidth), unspecifiedSpec);

            // With a subtitle shown, the hints start 36dp below it. Otherwise they start 4dp below
            // the price. bindOffer shows exactly one of these two views.
            final int hintsYOffset = (int) ((ViewUtilsKt.isViewVisible(subtitleView)
                ? subtitleView.getBottom() + dpToPx(36)
                : priceView.getBottom() + dpToPx(4)));

            ViewUtilsKt.setOrigin(hintsContainer, (int) margin, hintsYOffset);
        }

        if (ViewUtilsKt.isViewVisible(orderButton)) {
            orderButton.measure(ViewUtilsKt.exactSpecFloat(animatedWidth), ViewUtilsKt.exactSpecFloat(dpToPx(56)));
            // The 56dp-high order button spans the full width and is pinned to the bottom edge of
            // the card.
            final int orderOffsetY = (int) animatedHeight - orderButton.getMeasuredHeight();
            ViewUtilsKt.setOrigin(orderButton, 0, orderOffsetY);
        }

        if (ViewUtilsKt.isViewVisible(offerSelector)) {
            // The selector measures itself, and the zero arguments are passed straight to it. It
            // is then placed 14dp from the left and 24dp above orderButton's current top.
            offerSelector.measureAndLayout(0, 0);

            final int xOffset = (int) dpToPx(14);

            final int buttonTop = orderButton.getTop();
            final int gap = (int) dpToPx(24);
            final int selectorHeight = offerSelector.getMeasuredHeight();
            final int yOffset = buttonTop - gap - selectorHeight;

            ViewUtilsKt.setOrigin(offerSelector, xOffset, yOffset);
        }

        // The card's own size does not depend on its content or on the arguments passed in.
        setMeasuredDimension((int) animatedWidth, (int) animatedHeight);
    }

    public final void dispatchOrder(Offer offer, PointLabel point) {
        // The CarBook event is reported before the callback runs, so it is sent even if onOrder
        // throws.
        app.drive.common.AnalyticsReporter.INSTANCE.reportEvent(Metrica.MetricaEvent.CarBook, null, null, null);
        onOrder.invoke(offer, point);
    }

    /**
     * Scales inversely to value about the bottom-right pivot. For example, 2 gives half size and
     * 0.5 gives double size. The value is expected to be non-zero.
     */
    public final void scaleReversedName(float value) {
        reversedName.setScaleX(1f / value);
        reversedName.setScaleY(1f / value);
    }

    public final void setOffer(@Nullable Offer offer) {
        // The flags are computed here only to choose between the two branches below. bindOffer
        // recomputes them for the offer it actually binds.
        isPromo = offer != null && offer.isFixPoint();
        isMultiCity = offer != null && offer.isPackOfferBuilder();
        hasSubOffers = findSubOffer(offer) != null;

        // A multi-city offer whose first child is not intercity puts its children into the
        // selector and binds the first one, or null if there are none. In every other case the
        // selector is emptied and the offer itself is bound.
        if (isMultiCity && !hasSubOffers) {
            final List<Offer> child;
            if (offer != null) {
                child = offer.getChild();
            }
            else {
                child = null;
            }

            // setOffers has to run before bindOffer, because bindOffer reads the selector's list
            // to decide whether the selector is visible.
            offerSelector.setOffers(child != null
                ? child
                : CollectionsKt.<Offer>emptyList());

            bindOffer(CollectionsKt.firstOrNull(offerSelector.getOffers()));
        }
        else {
            offerSelector.setOffers(new ArrayList<Offer>());

            bindOffer(offer);
        }
    }

    public final void bindOffer(@Nullable Offer offer) {
        isPromo = offer != null && offer.isFixPoint();
        isMultiCity = offer != null && offer.isPackOfferBuilder();

        // Only the first child is examined. If it is intercity, it becomes this.offer, while
        // localizations and the hint list still come from the offer that was passed in.
        final Offer subOffer = findSubOffer(offer);

        hasSubOffers = subOffer != null;
        this.offer = subOffer != null ? subOffer : offer;

        final String details = this.offer != null ? this.offer.details : null;
        final boolean hasDetails = details != null && !StringsKt.isBlank(details);
        // The details button needs non-blank details on the shown offer and at least one of the
        // three flags. A plain offer with details gets no button.
        final boolean showDetailsButton = hasDetails && (isMultiCity || isPromo || hasSubOffers);

        ViewUtilsKt.setVisible(detailsButton, showDetailsButton);

        final Offer.Localizations localizations = offer != null ? offer.localizations : null;
        final boolean showSubtitle = isPromo || hasSubOffers;

        ViewUtilsKt.setVisible(subtitleView, showSubtitle);
        // priceView is shown exactly when subtitleView is hidden, so the subtitle visibility must
        // be set on the line above first.
        ViewUtilsKt.setVisible(priceView, !ViewUtilsKt.isViewVisible(subtitleView));
        // The selector needs a multi-city offer, a non-empty list from setOffer, and no intercity
        // sub-offer.
        ViewUtilsKt.setVisible(offerSelector, isMultiCity && !offerSelector.getOffers().isEmpty() && !hasSubOffers);
        ViewUtilsKt.setVisible(orderButton, !hasSubOffers);

        if (ViewUtilsKt.isViewVisible(orderButton)) {
            final CharSequence text;

            if (isPromo) {
                final TagFormatter formatter = TagFormatter.instance;
                final String orderBtnText;

                // A promo order button uses the order-button text if present, then the
                // description, both formatted by TagFormatter. If neither exists, text stays null
                // and the default short order string is used below.
                if (offer == null || localizations == null || (orderBtnText = localizations.getOrderButtonText()) == null) {
                    final String descriptionText = offer != null && localizations != null
                        ? localizations.getDescription()
                        : null;

                    if (descriptionText != null) {
                        text = formatter.format(getContext(), descriptionText, TextActionHandler.INSTANCE);
                    }
                    else {
                        text = null;
                    }
                }
                else {
                    text = formatter.format(getContext(), orderBtnText, TextActionHandler.INSTANCE);
                }
            }
            else {
                text = null;
            }

            orderButton.setText(text != null
                ? text
                : getResources().getText(R.string.order_car_short));
        }

        // Only the first color fills the background, as both stops of the gradient. The second
        // color becomes the selector's active color.
        final Pair<Integer, Integer> colors = GradientColors.gradientColors(
            this.offer != null ? this.offer.visual : null,
            isPromo || hasSubOffers, isMultiCity);

        final int startColor = colors.getFirst();
        final int endColor = colors.getSecond();
        int[] gradientColors = new int[]{startColor, startColor};
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
        drawable.setCornerRadius(cornerRadius);
        drawable.setBounds(bounds);
        setBackground(drawable);

        offerSelector.setActiveColor(endColor);

        final String typeName;

        // With a sub-offer, the title is its typeName, or its name when typeName is null.
        // Otherwise it is the display type name of the passed offer. null becomes "", which also
        // clears the labels.
        if (hasSubOffers) {
            typeName = subOffer != null
                ? subOffer.typeName != null
                    ? subOffer.typeName
                    : subOffer.name
                : null;
        }
        else {
            typeName = offer != null ? offer.getDisplayTypeName() : null;
        }

        final String safeTypeName = typeName != null
            ? typeName
            : "";

        titleView.setText(safeTypeName);

        // The rotated label shows the same name, upper-cased with the default locale and trimmed.
        reversedName.setText(StringsKt.trim(safeTypeName.toUpperCase(Locale.getDefault())).toString());

        final String subtitle;

        // The subtitle is chosen only when it is visible, which means promo or sub-offer. Promo
        // uses the promo subtitle and intercity uses the intercity subtitle, both read from
        // this.offer.
        if (ViewUtilsKt.isViewVisible(subtitleView)) {
            final Offer.Localizations offerLocalizations = this.offer != null ? this.offer.localizations : null;
            String subtitleText;

            if (isPromo) {
                subtitleText = offerLocalizations != null ? offerLocalizations.getPromoSubtitle() : null;
            }
            else if (hasSubOffers && this.offer != null) {
                subtitleText = offerLocalizations != null ? offerLocalizations.getIntercitySubtitle() : null;
            }
            else {
                subtitleText = null;
            }

            // fall back to the subname, then to an empty text
            if (subtitleText == null) {
                subtitleText = this.offer != null ? this.offer.subname : null;
                if (subtitleText == null) {
                    subtitleText = "";
                }
            }
            subtitle = subtitleText;
        }
        else {
            subtitle = null;
        }

        subtitleView.setText(subtitle);

        final String priceText;
        final String currencySymbol;

        // Multi-city and non-fake promo offers show packPrice converted by centsToFloat with the
        // ruble sign. A null packPrice shows 0, and negative values are raised to 0.
        if (isMultiCity) {
            priceText = PriceFormat.formatFloatPrice(
                RangesKt.coerceAtLeast(this.offer != null && this.offer.packPrice != null
                    ? PriceFormat.centsToFloat(this.offer.packPrice.intValue())
                    : 0f, 0f));
            currencySymbol = "₽";
        }
        else if (isPromo) {
            final boolean isFake = offer != null && Boolean.TRUE.equals(this.offer != null ? this.offer.isFake : null);

            // A fake promo offer shows an empty price and an empty currency, so the price text is
            // left with only spaces.
            if (isFake) {
                priceText = "";
            }
            else {
                priceText = PriceFormat.formatFloatPrice(
                    RangesKt.coerceAtLeast(this.offer != null && this.offer.packPrice != null
                        ? PriceFormat.centsToFloat(this.offer.packPrice.intValue())
                        : 0f, 0f));
            }

            // a fake offer shows neither price nor currency
            currencySymbol = isFake
                ? ""
                : "₽";
        }
        else {
            // Plain offers show the riding price converted from cents, floored at 0, with the
            // ruble sign and a per-minute suffix.
            priceText = PriceFormat.formatFloatPrice(
                RangesKt.coerceAtLeast(this.offer != null
                    ? PriceFormat.centsToFloat(this.offer.getRidingPrice())
                    : 0f, 0f));
            currencySymbol = "₽" + "/мин";
        }

        final SpannableString spannablePriceText;

        if (ViewUtilsKt.isViewVisible(priceView)) {
            // The span runs from the end of the number to the end of the text. For "12 ₽/мин ",
            // indices 2 through 9 (" ₽/мин ") are drawn at 30dp, while "12" keeps priceView's 50sp
            // size.
            final SpannableString wrapper = new SpannableString(priceText + " " + currencySymbol + " ");
            wrapper.setSpan(new AbsoluteSizeSpan((int) dpToPx(30)), priceText.length(), wrapper.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannablePriceText = wrapper;
        }
        else {
            spannablePriceText = null;
        }

        priceView.setText(spannablePriceText);

        // Old hints are removed first, so binding again replaces the list instead of adding to it.
        hintsContainer.removeAllViews();

        if (hasSubOffers) {
            final List<Offer> child;
            if (offer != null) {
                child = offer.getChild();
            }
            else {
                child = null;
            }

            final Iterable<Offer> subOffers = child != null
                ? child
                : CollectionsKt.<Offer>emptyList();

            // Children of the passed offer become tappable hints. A child missing its point, name
            // or pack price is skipped, because createIntercityOfferHint returns null for it.
            for (final Offer subOfferHint : subOffers) {
                final MapPlacemark.MoneyPlacemark createdPlacemark = createIntercityOfferHint(subOfferHint);
                if (createdPlacemark != null) {
                    ViewUtilsKt.tap(addOfferHint(createdPlacemark, dpToPx(8)), new SelectOfferAction(this, subOfferHint, createdPlacemark));
                }
            }
        }
        else {
            if (isPromo) {
                if (offer != null) {
                    final List<? extends MapPlacemark> ofPlacemarks = offer.getHintPlacemarks();

                    for (final MapPlacemark helpPlacemark : ofPlacemarks) {
                        // Each promo placemark becomes a hint, and tapping it runs
                        // RefreshOffersAction for that placemark.
                        ViewUtilsKt.tap(addOfferHint(helpPlacemark, dpToPx(8)), new RefreshOffersAction(helpPlacemark, this));
                    }
                }
            }
            else {
                if (offer != null && offer.lines != null) {
                    final String[] lines = offer.lines;

                    // Plain offers list each text line as a bulleted, light 14sp row.
                    for (String line : lines) {
                        final AppCompatTextView lineView = new AppCompatTextView(getContext());
                        d.i.a.b.e.r.f.a(lineView, R.font.yandex_sans_light);
                        d.i.a.b.e.r.f.a(lineView, 14f);
                        lineView.setTextColor(Color.WHITE);
                        lineView.setPaddingRelative((int) dpToPx(2), (int) dpToPx(4), 0, 0);
                        lineView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.bullet, 0, 0, 0);
                        lineView.setCompoundDrawablePadding((int) dpToPx(7));
                        lineView.setText(line);
                        hintsContainer.addView(lineView);
                    }
                }
            }
        }

        // Lays out again straight away at the current measured size, so the new text and
        // visibility take effect without waiting for a layout pass.
        measureAndLayout(getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Builds the hint of an intercity sub offer; reports and skips offers with missing data.
     */
    @Nullable
    private static MapPlacemark.MoneyPlacemark createIntercityOfferHint(@NonNull Offer offer) {
        // The checks run in order: destination point, non-blank name, pack price. The first that
        // fails is reported and ends the method with null.
        final Offer.Localizations localizations = offer.localizations;
        final String coordinates = localizations != null ? localizations.getIntercityDestinationPoint() : null;
        // The coordinate string is passed to e with a comma separator. A null coordinate string
        // and a null result are treated the same way.
        final GeoPoint point = coordinates != null ? d.i.a.b.e.r.f.e(coordinates, ",") : null;

        if (point == null) {
            reportError(new IllegalArgumentException("error.not.null"));
            return null;
        }

        final String name = offer.name;
        if (name == null || StringsKt.isBlank(name)) {
            reportError(new IllegalArgumentException("error.not.blank"));
            return null;
        }

        final Integer packPrice = offer.packPrice;
        if (packPrice == null) {
            reportError(new IllegalArgumentException("error.not.null"));
            return null;
        }

        // The hint wraps the name, the parsed point and packPrice as a double in Money, with no
        // subtitle.
        return new MapPlacemark.MoneyPlacemark(name, null, point, new Money((double) packPrice.intValue()));
    }

    /**
     * A null message is replaced with a fixed text. Any throwable raised while reporting is
     * swallowed, so reporting never breaks binding.
     */
    private static void reportError(Throwable error) {
        try {
            String message = error.getMessage();
            if (message == null) {
                message = "empty message";
            }
            YandexMetrica.reportError(message, error);
        }
        catch (Throwable ignored) {
            // failures of the error report itself are ignored
        }
    }

    /**
     * Looks only at the first child. It returns that child when it exists and is intercity, and
     * null for a null offer, null or empty children, or a non-intercity first child.
     */
    public final Offer findSubOffer(@Nullable Offer offer) {
        final Offer subOffer;
        final List<Offer> child;

        if (offer != null) {
            child = offer.getChild();
        }
        else {
            child = null;
        }

        if (child != null) {
            subOffer = CollectionsKt.firstOrNull(child);
        }
        else {
            subOffer = null;
        }

        return (subOffer != null && subOffer.isIntercity())
            ? subOffer
            : null;
    }

    /**
     * Adds a placemark hint to the hints container with full width, a height of 50dp and the given
     * bottom margin. It returns the hint view so the caller can attach a tap action.
     */
    public final View addOfferHint(MapPlacemark placemark, float marginBottom) {
        // Hints fill the container's width.
        final int width = ViewGroup.LayoutParams.MATCH_PARENT;
        final int height = (int) dpToPx(50);
        final LinearLayoutCompat.LayoutParams layoutParams;
        layoutParams = new LinearLayoutCompat.LayoutParams(width, height);

        int left = (int) dpToPx(0);
        int top = 0;
        int right = (int) dpToPx(0);
        int bottom = (int) marginBottom;

        layoutParams.setMargins(left, top, right, bottom);

        final OfferHintView offerHint = new OfferHintView(getContext(), null);
        offerHint.setOfferHint(placemark);
        offerHint.setPadding((int) dpToPx(1), 0, (int) dpToPx(10), (int) dpToPx(0));
        hintsContainer.addView(offerHint, layoutParams);

        return offerHint;
    }

    /**
     * Cross-fades the content against the name and icon. For example, alpha 0.3 puts the content
     * at 0.3 and the rotated name and icon at 0.7. The fading views are enabled only while alpha >
     * 0, so at 0 they ignore taps, while subtitleView changes alpha but stays enabled.
     */
    public final void applyContentAlpha(float alpha) {
        Iterator<View> iterator = fadingViews.iterator();

        while (iterator.hasNext()) {
            final View element = iterator.next();

            element.setAlpha(alpha);
            element.setEnabled(alpha > 0);
        }

        subtitleView.setAlpha(alpha);
        reversedName.setAlpha(1f - alpha);
        iconView.setAlpha(1f - alpha);
    }

    @SuppressLint("ClickableViewAccessibility")
    public static final class OfferTouchListener implements View.OnTouchListener {
        private final WeakReference<OfferCardView> reference;

        public OfferTouchListener(WeakReference<OfferCardView> reference) {
            this.reference = reference;
        }

        @Override
        public final boolean onTouch(@NonNull View view, MotionEvent motionEvent) {
            OfferCardView cardView;

            if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                view.setAlpha(0.5f);
            }
            else if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_CANCEL
                || motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                view.setAlpha(1f);
            }
            else if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                view.setAlpha(1f);

                cardView = reference.get();

                if (cardView != null) {

                    if (cardView.offer != null) {
                        cardView.dispatchOrder(cardView.offer, null);
                    }
                }
            }
            // Every event is consumed, including null ones, so this listener alone handles touches
            // on the order button.
            return true;
        }
    }

    /**
     * Passes the card's current offer to onDetails. Nothing happens when the card is gone or no
     * offer is bound.
     */
    public static final class DetailsCallback extends Lambda<Unit> implements Function0<Unit> {
        private final WeakReference<OfferCardView> reference;

        public DetailsCallback(WeakReference<OfferCardView> reference) {
            super(0);
            this.reference = reference;
        }

        @NonNull
        @Override
        public Unit invoke() {
            final OfferCardView cardView = reference.get();

            if (cardView != null) {
                final Offer offer = cardView.offer;
                if (offer != null) {
                    // The offer passed here may be the intercity sub-offer that bindOffer stored,
                    // rather than the offer given to setOffer.
                    cardView.getOnDetails().invoke(offer);
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles a selection from the selector by rebinding the card to the chosen child offer.
     */
    public static final class SelectionCallback extends Lambda<Unit> implements Function1<Offer, Unit> {
        private final WeakReference<OfferCardView> reference;

        public SelectionCallback(WeakReference<OfferCardView> reference) {
            super(1);
            this.reference = reference;
        }

        @NonNull
        @Override
        public Unit invoke(@NonNull Offer off) {
            final OfferCardView cardView = reference.get();

            if (cardView != null) {
                cardView.bindOffer(off);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * The default details callback, which ignores the offer. A single shared instance is created
     * in the static initializer.
     */
    public static final class EmptyOfferCallback extends Lambda<Unit> implements Function1<Offer, Unit> {
        public static final EmptyOfferCallback INSTANCE;

        public EmptyOfferCallback() {
            super(1);
        }

        @NonNull
        @Override
        public Unit invoke(@NonNull Offer it) {
            return Unit.INSTANCE;
        }

        static {
            EmptyOfferCallback emptyOfferCallback = new EmptyOfferCallback();
            INSTANCE = emptyOfferCallback;
        }
    }

    /**
     * The default order callback, which ignores both the offer and the point.
     */
    public static final class EmptyOrderCallback extends Lambda<Unit> implements Function2<Offer, PointLabel, Unit> {
        public static final EmptyOrderCallback INSTANCE = new EmptyOrderCallback();

        public EmptyOrderCallback() {
            super(2);
        }

        @Override
        public Unit invoke(@NonNull Offer offer, PointLabel pointLabel) {
            return Unit.INSTANCE;
        }
    }

    /**
     * The field is typed with wildcards so the setter can accept a function of any supertype of
     * Offer. This getter narrows it back with an unchecked cast.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public final Function2<Offer, PointLabel, Unit> getOnOrder() {
        return (Function2<Offer, PointLabel, Unit>) onOrder;
    }

    public final void setOnOrder(@NonNull Function2<? super Offer, ? super PointLabel, Unit> function2) {
        onOrder = function2;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public final Function1<Offer, Unit> getOnDetails() {
        return (Function1<Offer, Unit>) onDetails;
    }

    public final void setOnDetails(@NonNull Function1<? super Offer, Unit> function1) {
        onDetails = function1;
    }

    @NonNull
    public final AppCompatTextView getReversedName() {
        return reversedName;
    }
}

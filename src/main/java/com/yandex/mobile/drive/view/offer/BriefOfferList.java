/*
 * Shows offers as a horizontally scrolling row of BriefOfferView chips inside one OffersContainer.
 * A caller stores a list with setOffers and then calls updateOffers, which maps and filters the
 * offers, reuses existing chips in order, hides spare ones and creates new ones, then lays the row
 * out again. onContentMeasured places the visible chips from left to right and sizes the
 * container. A chip click reaches onOfferClick and is passed to the onOffer function.
 * maxVisibleOfferIndex tracks how far the user has scrolled; it is reset on each rebind and raised
 * when scrolling settles.
 */
package com.yandex.mobile.drive.view.offer;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import core.helper.app.base.data.bridge.util.SequenceUtils;
import app.ui.util.ViewUtilsKt;
import core.main.base.app.views.offer.DefaultOfferHandler;
import core.main.base.app.views.offer.Dimens;
import core.main.base.app.views.offer.OfferFilter;
import core.main.base.app.views.offer.OfferMapper;
import core.main.base.app.views.offer.OfferStyles;
import core.main.base.app.views.offer.OfferVisibility;
import core.main.base.app.views.offer.OffersContainer;

import com.yandex.mobile.drive.model.entity.Gradient;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.view.main.HorScroll;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class BriefOfferList extends HorScroll implements BriefOfferView.OfferClickListener {

	/**
	 * Holds every chip as a child, and its size sets the scroll range.
	 */
	public final OffersContainer offersContainer;
	/**
	 * Chips in display order; entries are reused across rebinds, so index i binds the i-th offer
	 * that passed the filter.
	 */
	public final ArrayList<BriefOfferView> offerViews = new ArrayList<>();
	public final boolean canBeEmpty = true;

	public Offer.List offers;
	/**
	 * Null means no chip has yet been seen on screen since the last rebind.
	 */
	public Integer maxVisibleOfferIndex;

	public Function1<? super Offer, Unit> onOffer = DefaultOfferHandler.INSTANCE;

	public BriefOfferList(Context context, AttributeSet attrs) {
		super(context, attrs);
		offersContainer = new OffersContainer(context, context);
		addView(offersContainer);
	}

	@Override
	public boolean getCanBeEmpty() {
		return canBeEmpty;
	}

	@Override
	public void onContentMeasured(int width, int height) {
		// Dimens.HEIGHT is the exact height spec for each chip and also the height of the content
		// row.
		int offerWidth = (int) Dimens.HEIGHT;
		Sequence<BriefOfferView> visibleViews = SequenceUtils.filter(CollectionsKt.asSequence(offerViews),
				OfferVisibility.INSTANCE);
		// Chips start 20 dp in from the left; each next chip starts 7 dp after the previous right
		// edge, and 13 dp more is added at the end, giving a 20 dp margin on both sides. With dp =
		// 1 and two chips 100 px wide, they sit at 20 and 127, and the content width is 127 + 100
		// + 7 + 13 = 247.
		int right = (int) app.Dimens.dp(20);

		for (Iterator<BriefOfferView> iterator = visibleViews.iterator(); iterator.hasNext(); ) {
			BriefOfferView offerView = iterator.next();
			offerView.onContentMeasured(ViewUtilsKt.UNSPECIFIED, ViewUtilsKt.exactSpec(offerWidth));
			ViewUtilsKt.layoutAt(offerView, right, 0);
			right = offerView.getRight() + (int) app.Dimens.dp(7);
		}
		right += (int) app.Dimens.dp(13);

		int top = (int) app.Dimens.dp(12);
		int bottom = offerWidth;

		offersContainer.setContentSize(right, bottom);
		ViewUtilsKt.layoutAt(offersContainer, 0, top);

		// Keeps the width the parent gave and adds the 12 dp top offset to the row height.
		setMeasuredDimension(width, top + bottom);
	}

	@Override
	public void onOfferClick(BriefOfferView view, Offer item) {
		// A null offer is ignored, so the handler only ever receives bound offers.
		if (item != null) getOnOffer().invoke(item);
	}

	public final void bindOffer(BriefOfferView view, Offer offer) {
		Gradient gradient = offer.visual;
		boolean offerNotPriced = offer.hasNoPrice();
		boolean isPack = offer.isPack();

		// Only the first value of the resolved style is used, and it becomes the chip's background
		// colour.
		int textColor = (Integer) OfferStyles.resolve(gradient, offerNotPriced, isPack).getFirst();

		String price;
		// A pack shows its pack price, and a missing pack price shows as 0. A priced offer shows
		// its price, and an unpriced one shows no price. Negative amounts are clamped to 0.
		if (isPack) {
			Integer packPrice = offer.packPrice;
			price = ViewUtilsKt.formatPrice(Math.max(packPrice != null ? ViewUtilsKt.toRubles(packPrice) : 0f, 0f));
		} else if (!offerNotPriced) {
			price = ViewUtilsKt.formatPrice(Math.max(ViewUtilsKt.toRubles(offer.getPrice()), 0f));
		} else {
			price = null;
		}

		// Adds the rouble sign. A null price becomes an empty string below, which makes the chip
		// hide its price text.
		if (price != null) {
			Object[] args = {price};
			price = ViewUtilsKt.format(args, args.length, "%s ₽", "java.lang.String.format(format, *args)");
		}

		ViewUtilsKt.setVisible(view, true);

		String shortName = offer.shortName;
		view.bind(offer, textColor, shortName == null ? "" : shortName, price != null ? price : "");
	}

	@Override
	public void onScrollSettled() {
		updateMaxVisibleOfferIndex();
	}

	public final void updateOffers() {
		Offer.List offers = this.offers;
		Offer[] items = offers != null ? offers.offers : null;

		List<Offer> list = SequenceUtils.toList(SequenceUtils.filter(SequenceUtils.map(
				SequenceUtils.asSequence(items == null ? new Offer[0] : items), OfferMapper.INSTANCE),
				OfferFilter.INSTANCE));

		// With 5 offers and 3 chips, this loop binds chips 0 to 2, the hide loop does nothing, and
		// the last loop creates chips 3 and 4. With 2 offers and 3 chips, it binds 0 and 1, and
		// chip 2 is hidden.
		for (int i = 0, count = Math.min(list.size(), offerViews.size()); i < count; i++) {
			BriefOfferView offerView = offerViews.get(i);

			ViewUtilsKt.setVisible(offerView, true);

			bindOffer(offerView, list.get(i));
		}

		for (int i = list.size(), count = offerViews.size(); i < count; i++) {
			BriefOfferView offerView = offerViews.get(i);

			ViewUtilsKt.setVisible(offerView, false);
		}

		for (int i = offerViews.size(), offerCount = list.size(); i < offerCount; i++) {
			Offer offer = list.get(i);

			Context context = getContext();

			BriefOfferView offerView = new BriefOfferView(context, null);
			offerView.setListener(this);

			bindOffer(offerView, offer);

			offersContainer.addView(offerView);
			offerViews.add(offerView);
		}

		// Lays the row out again at once, so a changed number of chips takes effect without
		// waiting for a new measure pass.
		onContentMeasured(getMeasuredWidth(), getMeasuredHeight());

		// Clearing the index first lets the new value be lower than the one from the previous
		// offers.
		maxVisibleOfferIndex = null;

		updateMaxVisibleOfferIndex();
	}

	public final Offer.List getOffers() {
		return offers;
	}

	public final void setOffers(Offer.List offers) {
		this.offers = offers;
	}

	public final Integer getMaxVisibleOfferIndex() {
		return maxVisibleOfferIndex;
	}

	public final void setMaxVisibleOfferIndex(Integer maxVisibleOfferIndex) {
		this.maxVisibleOfferIndex = maxVisibleOfferIndex;
	}

	@SuppressWarnings("unchecked")
	public final Function1<Offer, Unit> getOnOffer() {
		return (Function1<Offer, Unit>) onOffer;
	}

	public final void setOnOffer(Function1<? super Offer, Unit> onOffer) {
		this.onOffer = onOffer;
	}

	@Override
	public int getScrollRange() {
		// How far the row can scroll: content wider than the view by that many pixels, or 0 when
		// it fits.
		return Math.max(offersContainer.getWidth() - getMeasuredWidth(), 0);
	}

	// Keeps the highest index of an offer seen on screen; it only grows until the offers are rebound.
	public final void updateMaxVisibleOfferIndex() {
		Rect rect = new Rect();
		Integer oldValue = maxVisibleOfferIndex;

		Integer newValue = null;

		// The loop keeps the last index in list order whose view reports an on-screen area.
		for (IndexedValue<BriefOfferView> entry : CollectionsKt.withIndex(offerViews)) {
			if (entry.getValue().getGlobalVisibleRect(rect)) {
				newValue = entry.getIndex();
			}
		}

		if (newValue != null && (oldValue == null || newValue > oldValue)) {
			maxVisibleOfferIndex = newValue;
		}

	}
}

/*
 * Shows up to four offers as a segmented selector in a fixed 212 by 38 dp box. It has a
 * translucent rounded black backdrop, a sliding active indicator and four SelectorItem slots.
 * setOffers fills the slots: it puts offer i into slot i, marks slot 0 active, hides the whole
 * view for an empty list and attaches a fresh OfferClickListener to each slot. A tap moves the
 * indicator by translation only, without a new layout, and passes the tapped offer to the listener
 * set through setOnSelected.
 */
package com.yandex.mobile.drive.view.offer;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.Dimens;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.view.main.CommonLayout;
import com.yandex.mobile.drive.view.ordered.SelectorItem;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class OfferSelector extends CommonLayout {
    /**
     * Returned by the getCanBeEmpty override of CommonLayout.
     */
    public final boolean canBeEmpty = true;

    public final SelectorItem[] itemViews;

    public final AppCompatImageView backgroundView;
    public final AppCompatImageView activeIndicator;

    /**
     * Starts as DefaultHandlers.NO_OP; onClick invokes it without a null check.
     */
    public Function1<? super Offer, Unit> onSelectedListener;

    public List<Offer> offers;

    public final void setOnSelected(Function1<? super Offer, Unit> listener) {
        this.onSelectedListener = listener;
    }

    public OfferSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Exactly four slots, so offers past the fourth are never shown.
        this.itemViews = new SelectorItem[]{new SelectorItem(context, null), new SelectorItem(context, null), new SelectorItem(context, null), new SelectorItem(context, null)};
        AppCompatImageView view = new AppCompatImageView(context, null, 0);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        view.setImageDrawable(this.getBkgDrawable());
        view.setAlpha(0.1F);
        this.backgroundView = view;
        view = new AppCompatImageView(context, null, 0);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setImageResource(R.drawable.bg_selector_active);
        this.activeIndicator = view;
        this.onSelectedListener = DefaultHandlers.NO_OP;
        this.offers = CollectionsKt.emptyList();
        this.addView(this.backgroundView);
        this.addView(this.activeIndicator);
        SelectorItem[] itemViews = this.itemViews;
        int count = itemViews.length;

        for (int i = 0; i < count; ++i) {
            SelectorItem item = itemViews[i];
            this.addView(item);
        }

    }

    public static final SelectorItem[] getItemViews(OfferSelector selector) {
        return selector.itemViews;
    }

    public static final AppCompatImageView getActiveIndicator(OfferSelector selector) {
        return selector.activeIndicator;
    }

    /**
     * A solid black rounded rectangle: one color at both gradient stops, with the radius from
     * R.dimen.cornersSelector. The constructor shows it at 0.1 alpha as the backdrop.
     */
    private final GradientDrawable getBkgDrawable() {
        int black = ContextCompat.getColor(this.getContext(), R.color.black);
        int[] colors = new int[]{black, black};
        GradientDrawable grd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        Context context = this.getContext();
        float radius = context.getApplicationContext().getResources().getDimension(R.dimen.cornersSelector);
        grd.setCornerRadius(radius);
        return grd;
    }

    /**
     * Only visible items share the 212 dp width, by integer division. At a density where that is
     * 636 px, three visible items get 212 px each and two get 318. With none visible the width is
     * 0, which avoids dividing by zero. Each item gets an at-most spec, and the next starts at its
     * right edge, so a narrower item pulls the following ones left.
     */
    @Override
    public void onContentMeasured(int width, int height) {

        int contentWidth = (int) Dimens.dp(212);
        int itemHeight = (int) Dimens.dp(38);
        SelectorItem[] itemViews = this.itemViews;

        List<SelectorItem> visibleViews = new ArrayList<>();
        for (SelectorItem item : itemViews) {
            if (ViewUtilsKt.isVisible(item)) {
                visibleViews.add(item);
            }
        }

        int itemWidth;
        if (visibleViews.isEmpty()) {
            itemWidth = 0;
        } else {
            itemWidth = contentWidth / visibleViews.size();
        }

        int left = 0;

        for (SelectorItem view : visibleViews) {
            view.measure(ViewUtilsKt.atMostSpec(itemWidth), ViewUtilsKt.atMostSpec(itemHeight));
            ViewUtilsKt.place(view, left, 0);
            left = view.getRight();
        }

        // The indicator is one slot wide and always placed at the left. OfferClickListener shifts
        // it with translationX rather than a new layout.
        this.activeIndicator.measure(ViewUtilsKt.atMostSpec(itemWidth), ViewUtilsKt.atMostSpec(itemHeight));
        ViewUtilsKt.place(this.activeIndicator, 0, 0);
        this.backgroundView.measure(ViewUtilsKt.atMostSpec(contentWidth), ViewUtilsKt.atMostSpec(itemHeight));
        ViewUtilsKt.place(this.backgroundView, 0, 0);
        this.setMeasuredDimension(contentWidth, itemHeight);
    }

    @Override
    public boolean getCanBeEmpty() {
        return this.canBeEmpty;
    }

    public final List<Offer> getOffers() {
        return this.offers;
    }

    public final Function1<Offer, Unit> getOnSelected() {
        // Unchecked cast from the wildcard type stored by setOnSelected.
        return (Function1<Offer, Unit>) this.onSelectedListener;
    }

    /**
     * Forwarded to all four slots, including those without an offer.
     */
    public final void setActiveColor(int color) {
        SelectorItem[] items = this.itemViews;
        int count = items.length;

        for (int i = 0; i < count; ++i) {
            SelectorItem item = items[i];
            item.setActiveColor(color);
        }

    }

    /**
     * Keeps the list as given. Slots past its end get a null offer, and onClick ignores taps on
     * those. Slot 0 is marked active and the indicator's translation is reset to 0, so both start
     * on the first slot. setShown hides the selector when the list is empty.
     */
    public final void setOffers(List<Offer> value) {
        this.offers = value;
        WeakReference collectionRef = new WeakReference(this);
        this.activeIndicator.setTranslationX(0.0F);
        SelectorItem[] items = this.itemViews;
        int count = items.length;
        for (int i = 0; i < count; ++i) {
            SelectorItem item = items[i];
            item.setOffer(this.offers.size() > i ? this.offers.get(i) : null);
            boolean active = i == 0;
            item.setActive(active);
            // Each call replaces every slot's click listener. The listener reaches the selector
            // only through this weak reference.
            ViewUtilsKt.setClickListener(item, new OfferClickListener(collectionRef, item));
        }


        ViewUtilsKt.setShown(this, !(value.isEmpty()));
    }

    /** Until setOnSelected gives one, picking an offer tells no one. */
    public static final class DefaultHandlers extends kotlin.jvm.internal.Lambda<Unit> implements Function1<Offer, Unit> {
        public static final DefaultHandlers NO_OP = new DefaultHandlers();

        public DefaultHandlers() {
            // The 1 passed up is the lambda's arity: one Offer parameter.
            super(1);
        }

        @Override
        public Unit invoke(Offer offer) {
            return Unit.INSTANCE;
        }
    }

    /**
     * A tap on an item with an offer makes it the active one (the indicator moves under it from the
     * first slot) and hands its offer to the selector's listener, while the selector lives.
     */
    public static final class OfferClickListener implements android.view.View.OnClickListener {
        public final WeakReference<OfferSelector> selectorRef;
        public final SelectorItem item;

        public OfferClickListener(WeakReference<OfferSelector> selectorRef, SelectorItem item) {
            this.selectorRef = selectorRef;
            this.item = item;
        }

        @Override
        public void onClick(android.view.View view) {
            OfferSelector selector = this.selectorRef.get();
            Offer offer = this.item.getOffer();
            if (selector == null || offer == null) {
                return;
            }
            SelectorItem[] items = getItemViews(selector);
            for (SelectorItem other : items) {
                // Only the tapped slot stays active; every other slot is cleared.
                other.setActive(other == this.item);
            }
            // The shift is the tapped item's x minus slot 0's x, because the indicator is laid out
            // at 0. With 212 px slots, this gives 0 for the first slot and 212 px for the second.
            getActiveIndicator(selector).setTranslationX(this.item.getX() - items[0].getX());
            selector.onSelectedListener.invoke(offer);
        }
    }
}

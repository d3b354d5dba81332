/*
 * Lays out a fixed row of three gray placeholder cards, 70, 134 and 110 dp wide, padded in from
 * the left and top, in a strip as tall as one brief-offer card plus the top padding. Each card
 * sizes its own width, and the list places them left to right.
 */
package com.yandex.mobile.drive.view.offer;

import android.content.Context;
import android.util.AttributeSet;

import c.h.a.b.d.b.a.c_2;
import app.Dimens;
import app.ui.util.ViewUtilsKt;
import code.main.base.app.views.offer.BriefOfferMetrics;
import code.main.base.app.views.offer.BriefOfferSelector;

import com.yandex.mobile.drive.view.main.CommonLayout;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

public final class GrayBriefOfferList extends CommonLayout {
    public final List<GrayBriefOfferView> offerViews;

    public GrayBriefOfferList(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        offerViews = c_2.d(new GrayBriefOfferView[]{new GrayBriefOfferView(context, null, 70, 2),
                new GrayBriefOfferView(context, null, 134, 2), new GrayBriefOfferView(context, null, 110, 2)});
        for (GrayBriefOfferView view : offerViews) {
            addView(view);
        }
    }

    @Override
    public void layoutContent(int w, int h) {
        int padding = (int) Dimens.dp(12);
        int cardHeight = (int) BriefOfferMetrics.height;
        // Only the views yielded by this sequence are placed, in the order it yields them.
        Sequence sequence = c_2.a(CollectionsKt.asSequence((Iterable) this.offerViews), BriefOfferSelector.INSTANCE);
        int left = (int) Dimens.dp(20);
        for (Iterator iterator = sequence.iterator(); iterator.hasNext();) {
            GrayBriefOfferView child = (GrayBriefOfferView) iterator.next();
            child.layoutContent(0, cardHeight);
            ViewUtilsKt.layoutAt(child, left, padding);
            // Each card starts 7dp after the previous card's right edge. If the first two views
            // come in list order, the first card spans 20 to 90dp and the second starts at 97dp.
            left = child.getRight() + (int) Dimens.dp(7);
        }

        Dimens.dp(13);
        // Height is only the top padding plus one card; there is no bottom margin.
        setMeasuredDimension(w, padding + cardHeight);
    }

}

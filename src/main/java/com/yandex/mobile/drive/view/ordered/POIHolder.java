/*
 * Stacks one POIView card per point of interest, with a gap between cards. setPois reuses existing
 * cards, creates new ones only when there are more points than cards, and hides the extra cards.
 * onContentMeasured lays out only the visible cards.
 */
package com.yandex.mobile.drive.view.ordered;

import android.content.Context;
import android.util.AttributeSet;

import app.Dimens;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.view.main.CommonLayout;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.Iterator;

public final class POIHolder extends CommonLayout {

    public ArrayList<POIView> poiViews = new ArrayList<>();
    public Session.POI[] pois = new Session.POI[0];

    public POIHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onContentMeasured(int width, int height) {
        if(width>-1) {
            if (this.poiViews.size() > 0) {
                // Cards keep a 330:190 aspect ratio
                int imageHeight = (int) (((float) width / 330.0f) * 190.0f);
                int y = 0;
                Iterator<POIView> iterator = this.poiViews.iterator();
                while (iterator.hasNext()) {
                    POIView poiView = iterator.next();
                    if (poiView.getVisibility() != VISIBLE) {
                        continue;
                    }
                    // For a width of 660px each card is measured at exactly 660 by 380px.
                    poiView.measure(ViewUtilsKt.exactSpec(width), ViewUtilsKt.exactSpec(imageHeight));
                    ViewUtilsKt.positionView(poiView, 0, y);
                    // Each visible card starts one Dimens.gap below the previous card's bottom;
                    // the final height drops the trailing gap, and if every card is hidden y stays
                    // 0 and the height clamps to 0.
                    y = poiView.getBottom() + Dimens.gap;
                }
                setMeasuredDimension(width, Math.max(0, y - Dimens.gap));
            } else {
                setMeasuredDimension(width, 0);
            }
        }
    }

    public final Session.POI[] getPois() {
        return this.pois;
    }

    /**
     * value must not be null, since its length is read. Cards are never removed: with three cards
     * and one point, card 0 shows the point and cards 1 and 2 are hidden; with one card and three
     * points, card 0 is updated and two new cards are created and added.
     */
    public final void setPois(Session.POI[] value) {
        this.pois = value;
        if (this.poiViews.size() != 0 || !(value.length == 0)) {
            Iterator iterator = new IntRange(0, Math.max(this.poiViews.size(), value.length) - 1).iterator();
            while (iterator.hasNext()) {
                int i = ((IntIterator) iterator).nextInt();
                if (i < this.poiViews.size() && i < value.length) {
                    this.poiViews.get(i).setPoi(value[i]);
                    POIView shownView = this.poiViews.get(i);
                    ViewUtilsKt.setVisible(shownView, true);
                } else if (i >= this.poiViews.size()) {
                    Context context = getContext();
                    POIView poiView = new POIView(context, null);
                    poiView.setPoi(value[i]);
                    this.poiViews.add(poiView);
                    addView(poiView);
                } else {
                    POIView hiddenView = this.poiViews.get(i);
                    ViewUtilsKt.setVisible(hiddenView, false);
                }
            }
        }
    }
}

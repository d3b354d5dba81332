/*
 * Shows a vertical stack of PoiView cards, one for each POI, and reuses card views across updates.
 * setPois rebinds existing cards, hides extra ones and creates new ones only when the array is
 * longer than the card list, so poiViews never shrinks. onMeasureLayout stacks the visible cards
 * at full width, separated by Dimens.dp18.
 */
package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.Dimens;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;
import com.yandex.mobile.drive.model.entity.Session;

import java.util.ArrayList;

public final class PoiListView extends NestedScrollLayout {
    public ArrayList<PoiView> poiViews = new ArrayList<>();
    public Session.POI[] pois = new Session.POI[0];

    // Bit 2 of the mask means attrs were omitted by the caller
    public PoiListView(Context context, AttributeSet attrs, int mask) {
        super(context, (mask & 2) != 0 ? null : attrs);
    }

    public final Session.POI[] getPois() {
        return pois;
    }

    public final void setPois(Session.POI[] value) {
        this.pois = value;
        boolean poisEmpty = value.length == 0;
        // No work is done when there are neither cards nor POIs. Example: with 3 cards and 5 POIs,
        // cards 0–2 are rebound and shown and two cards are created. With 5 cards and 2 POIs,
        // cards 2–4 are hidden but kept for reuse.
        if (poiViews.size() != 0 || !poisEmpty) {
            int count = Math.max(poiViews.size(), value.length);
            for (int i = 0; i < count; i++) {
                if (i < poiViews.size() && i < value.length) {
                    poiViews.get(i).setPoi(value[i]);
                    ViewUtilsKt.setVisible(poiViews.get(i), true);
                } else if (i < poiViews.size()) {
                    ViewUtilsKt.setVisible(poiViews.get(i), false);
                } else {
                    PoiView newView = new PoiView(getContext(), null, 2);
                    newView.setPoi(value[i]);
                    poiViews.add(newView);
                    addView(newView);
                }
            }
        }
    }

    @Override
    public void onMeasureLayout(int pw, int ph) {
        if (pw < 0) {
            return;
        }
        if (poiViews.size() > 0) {
            // Keeps the 330:190 aspect ratio of a POI card
            int poiHeight = (int) (pw / 330.0F * 190.0F);
            int y = 0;
            for (PoiView poiView : poiViews) {
                if (poiView.getVisibility() != VISIBLE) {
                    continue;
                }
                poiView.measure(ViewUtilsKt.exactSpec(pw), ViewUtilsKt.exactSpec(poiHeight));
                ViewUtilsKt.setOrigin(poiView, 0, y);
                y = poiView.getBottom() + Dimens.dp18;
            }
            // The gap added after the last visible card is removed. If every card is hidden, y
            // stays 0 and the height is 0.
            setMeasuredDimension(pw, Math.max(0, y - Dimens.dp18));
        } else {
            setMeasuredDimension(pw, 0);
        }
    }
}

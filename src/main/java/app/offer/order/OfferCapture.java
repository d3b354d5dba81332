package app.offer.order;

import app.welledex.model.PointLabel;
import com.yandex.mobile.drive.model.entity.Offer;

/**
 * The offer and end point of a selection put off by the update dialog, so that RestoreLandingsAction
 * can select them again.
 */
public final class OfferCapture {
    public final Offer offer;
    public final PointLabel label;

    public OfferCapture(Offer offer, PointLabel label) {
        this.offer = offer;
        this.label = label;
    }
}

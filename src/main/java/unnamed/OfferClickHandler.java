package unnamed;

import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.view.offer.SegmentInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A tap on SegmentInfo's details button (kind 0) or offer button (kind 1): its handler gets the offer the card shows. */
public final class OfferClickHandler implements Function0<Unit> {
    public final int kind;
    public final SegmentInfo view;
    public final Offer offer;

    public OfferClickHandler(int kind, SegmentInfo view, Offer offer) {
        this.kind = kind;
        this.view = view;
        this.offer = offer;
    }

    @Override
    public Unit invoke() {
        if (kind == 0) {
            view.getOnDetails().invoke(offer);
        } else {
            view.getOnOffer().invoke(offer);
        }
        return Unit.INSTANCE;
    }
}

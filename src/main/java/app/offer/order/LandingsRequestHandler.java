/*
 * Receives the landings list for an order session. It wraps the list as entries and passes it to
 * the order controller held weakly by the callback params, together with the params' offer and
 * this session. When the controller is gone, nothing happens.
 */
package app.offer.order;

import com.yandex.mobile.drive.model.entity.Session;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LandingsRequestHandler extends Lambda implements Function1 {
    public final OrderSessionCallback params;
    public final Session session;

    public LandingsRequestHandler(OrderSessionCallback params, Session session) {
        super(1);
        this.params = params;
        this.session = session;
    }

    @Override
    public Object invoke(Object result) {
        List landings = (List) result;
        OfferOrderController controller = (OfferOrderController) this.params.reference.get();
        if (controller != null) {
            OfferOrderController offerOrderController = controller;
            // Only a non-null, non-empty list unlocks the controller and resets fix-point mode;
            // two landings trigger both steps, an empty list skips both.
            if (landings != null && (landings.isEmpty() ^ true)) {
                offerOrderController.unlock();
                offerOrderController.resetFixPointMode();
            }
            // The landing step is shown even for a null or empty list. The warnings come as
            // LandingInfo; the landing step takes them as entries without a tag.
            java.util.List<app.quarenor.LandingEntry> entries = new java.util.ArrayList<>();
            if (landings != null) {
                for (Object landing : landings) {
                    // Each element is cast to LandingInfo here, so any other element type fails at
                    // this line.
                    entries.add(new app.quarenor.LandingEntry((app.quarenor.LandingInfo) landing, null));
                }
            }
            offerOrderController.processLandings(entries, this.params.offer, this.session);
        }
        return Unit.INSTANCE;
    }
}

/*
 * The open action that ScrollToStopsAction passes to the panel. It walks the overlay's route
 * segments in order and gathers the violation of each segment that has one into a new list. It
 * then hands that list and the overlay's stop labels to the summary view to display.
 */
package app.trip.route;

import app.welledex.model.CarAreaShape;
import app.welledex.model.RouteSegments;
import app.feedback.ui.SummaryView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RouteStopsCollector extends Lambda implements Function0 {

    public final TripRouteOverlay.ScrollToStopsAction action;

    public RouteStopsCollector(TripRouteOverlay.ScrollToStopsAction action) {
        super(0);
        this.action = action;
    }

    @Override
    public Object invoke() {
        TripRouteOverlay overlay = action.overlay;
        SummaryView feedbackView = overlay.feedbackView;
        RouteSegments track = overlay.track;
        Iterable segments = track.segments;

        Iterator<CarAreaShape> it = segments.iterator();
        CarAreaShape.Violation nextViolation;
        ArrayList<CarAreaShape.Violation> collection;
        // The first element is handled outside the loop, but the result equals a plain filter. For
        // segments [A (no violation), B (v1), C (v2)] the list is [v1, v2]. An empty route gives
        // an empty list, which is still passed to showViolations.
        if(it.hasNext()) {
            CarAreaShape shape = it.next();
            CarAreaShape.Violation violation = shape.violation;

            if(violation != null) {
                collection = new ArrayList<>();
                collection.add(violation);
            } else {
                collection = new ArrayList<>();
            }
            while(it.hasNext()) {
                CarAreaShape nextShape = it.next();
                if((nextViolation = nextShape.violation) != null) {
                    collection.add(nextViolation);
                }
            }
        } else {
            collection = new ArrayList<>();
        }
        feedbackView.showViolations(collection, overlay.stopLabels);

        return Unit.INSTANCE;
    }
}

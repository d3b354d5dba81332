/*
 * A bound function reference to TripRouteOverlay.startShowing, identical in behaviour to
 * StartShowingRef. The overlay gives it as the completion of the camera move that fits the route
 * bounds, so the route appears only after the camera has settled on it.
 */
package app.trip.route;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class StartShowingRefAlt extends FunctionReference implements Function0 {

    public StartShowingRefAlt(final TripRouteOverlay receiver) {
        super(0, receiver);
    }

    @Override
    public final String getName() {
        return "startShowing";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(TripRouteOverlay.class);
    }

    @Override
    public final String getSignature() {
        return "startShowing()V";
    }

    @Override
    public Unit invoke() {
        TripRouteOverlay.startShowing((TripRouteOverlay) this.receiver);
        return Unit.INSTANCE;
    }
}

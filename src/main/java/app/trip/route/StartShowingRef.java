/*
 * A bound function reference to TripRouteOverlay.startShowing. Its name, owner and signature
 * describe that target, and invoke calls it with the stored overlay. The overlay gives it as the
 * completion of the camera move to the finish point, which is used when the route has no bounds.
 */
package app.trip.route;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class StartShowingRef extends FunctionReference implements Function0 {

    public StartShowingRef(final TripRouteOverlay receiver) {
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

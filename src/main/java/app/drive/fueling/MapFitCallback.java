/*
 * Zero-argument callback that MapFitRunnable hands to afterMapReady once it has set the map
 * padding.
 */
package app.drive.fueling;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapFitCallback extends Lambda<Unit> implements Function0<Unit> {
    public final MapFitRunnable owner;

    public MapFitCallback(MapFitRunnable reference) {
        super(0);
        this.owner = reference;
    }

    @Override
    public Unit invoke() {
        // Reaches the root layout through the static RidePresenter.rootOf and tells it the map fit
        // is done.
        RidePresenter.rootOf(this.owner.presenter).onMapFitted();
        return Unit.INSTANCE;
    }
}

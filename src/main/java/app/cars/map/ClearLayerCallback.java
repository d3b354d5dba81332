/*
 * Singleton callback for the current-car-area request. It casts its result to CurrentCarAreaInfo,
 * ignores it and returns Unit; any other type raises ClassCastException.
 */
package app.cars.map;

import app.welledex.model.CurrentCarAreaInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearLayerCallback extends Lambda implements Function1 {
    public static final ClearLayerCallback INSTANCE = new ClearLayerCallback();

    public ClearLayerCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        CurrentCarAreaInfo currentCarAreaInfo = (CurrentCarAreaInfo) obj;
        return Unit.INSTANCE;
    }
}

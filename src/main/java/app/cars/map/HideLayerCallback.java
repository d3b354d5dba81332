/*
 * Singleton callback that casts its argument to CurrentCarAreaInfo and returns Unit without using
 * it.
 */
package app.cars.map;

import app.welledex.model.CurrentCarAreaInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HideLayerCallback extends Lambda implements Function1 {
    public static final HideLayerCallback INSTANCE = new HideLayerCallback();

    public HideLayerCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        CurrentCarAreaInfo currentCarAreaInfo = (CurrentCarAreaInfo) obj;
        return Unit.INSTANCE;
    }
}

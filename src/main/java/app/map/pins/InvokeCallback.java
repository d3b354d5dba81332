/*
 * Adapts a Kotlin no-argument function to the map library's task callback; PlacemarkHolder.show
 * uses it to run a placemark update once a hide animation ends.
 */
package app.map.pins;

import com.yandex.mapkit.map.Callback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InvokeCallback implements Callback {
    private final Function0 callable;

    @Override
    public final void onTaskFinished() {
        // The function's result must not be null, or the null check throws.
        Intrinsics.checkExpressionValueIsNotNull(callable.invoke(), "invoke(...)");
    }

    public InvokeCallback(Function0 callable) {
        this.callable = callable;
    }
}

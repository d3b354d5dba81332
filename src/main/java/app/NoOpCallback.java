/*
 * Ignores both string arguments and returns Unit; ScreenActivity.onStart wraps the shared instance
 * in a DeviceIdCallback for the Metrica identifier request.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallback extends Lambda implements Function2 {
    public static final NoOpCallback instance = new NoOpCallback();

    public NoOpCallback() {
        super(2);
    }

    @Override
    public Object invoke(Object os, Object ip) {
        String first = (String) os;
        String second = (String) ip;
        return Unit.INSTANCE;
    }
}

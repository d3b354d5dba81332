package app;

import n1.Unit;
import n1.w.b.Function2;
import n1.w.c.Lambda;

/**
 * Two-argument callback that ignores its string arguments; onStart passes it to DeviceIdCallback.
 */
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

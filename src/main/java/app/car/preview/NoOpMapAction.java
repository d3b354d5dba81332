package app.car.preview;

import n1.Unit;
import n1.w.b.Function2;
import n1.w.c.Intrinsics;
import n1.w.c.Lambda;

import java.util.Map;

/**
 * Shared two-argument callback that ignores both arguments. Only the first, a Map, must be
 * non-null.
 */
public final class NoOpMapAction extends Lambda implements Function2 {

    public static final NoOpMapAction instance = new NoOpMapAction();

    public NoOpMapAction() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        if (((Map) obj) != null) {
            return Unit.INSTANCE;
        }
        Intrinsics.a("<anonymous parameter 0>");
        throw null;
    }
}

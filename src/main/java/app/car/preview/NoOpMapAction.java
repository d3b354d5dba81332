/*
 * Shared two-argument callback that ignores its arguments and returns Unit.
 */
package app.car.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class NoOpMapAction extends Lambda implements Function2 {

    public static final NoOpMapAction instance = new NoOpMapAction();

    public NoOpMapAction() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Only the first argument, a Map, must be non-null; the second is neither checked nor
        // used.
        if (((Map) obj) != null) {
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
        throw null;
    }
}

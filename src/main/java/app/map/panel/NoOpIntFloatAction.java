/*
 * A single shared two-argument callback for an int and a float that performs no action and returns
 * Unit.
 */
package app.map.panel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NoOpIntFloatAction extends Lambda implements Function2 {
    public static final NoOpIntFloatAction INSTANCE = new NoOpIntFloatAction();

    public NoOpIntFloatAction() {
        super(2);
    }

    // Both arguments are unboxed and ignored.
    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        ((Number) obj2).floatValue();
        // Reached only when both arguments are numbers; null or another type throws in the casts
        // above.
        return Unit.INSTANCE;
    }
}

/*
 * A shared, stateless two-argument callback that takes an int and a float, acts on neither of
 * them, and returns Unit.
 */
package app.map.panel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DefaultIntFloatAction extends Lambda implements Function2 {
    public static final DefaultIntFloatAction INSTANCE = new DefaultIntFloatAction();

    public DefaultIntFloatAction() {
        super(2);
    }

    // Both arguments are unboxed and ignored.
    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        ((Number) obj2).floatValue();
        // Unit comes back only if both casts pass; a null or non-numeric argument throws first.
        return Unit.INSTANCE;
    }
}

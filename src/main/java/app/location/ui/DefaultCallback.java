/*
 * Kotlin zero-argument function that does nothing and returns Unit, shared through one instance.
 */
package app.location.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultCallback
        extends Lambda
        implements Function0 {

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    public DefaultCallback() {
        // Arity 0 for Kotlin's Lambda base.
        super(0);
    }
    public static final DefaultCallback INSTANCE = new DefaultCallback();
}

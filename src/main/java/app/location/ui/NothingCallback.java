/*
 * No-op zero-argument Kotlin function returning Unit, reached through its single shared instance.
 */
package app.location.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NothingCallback
        extends Lambda
        implements Function0 {

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    public NothingCallback() {
        // Arity 0 for Kotlin's Lambda base.
        super(0);
    }
    public static final NothingCallback INSTANCE = new NothingCallback();
}

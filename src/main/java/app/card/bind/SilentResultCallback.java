/*
 * Shared singleton callback that accepts a Boolean result, does nothing with it and returns Unit.
 */
package app.card.bind;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SilentResultCallback extends Lambda implements Function1 {
    public static final SilentResultCallback INSTANCE = new SilentResultCallback();

    public SilentResultCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object o1) {
        // ignores result
        ((Boolean) o1).booleanValue();
        return Unit.INSTANCE;
    }
}

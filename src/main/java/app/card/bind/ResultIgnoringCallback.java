/*
 * Shared singleton Function1 that takes a Boolean result and discards it, for calls that need a
 * callback but no reaction.
 */
package app.card.bind;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultIgnoringCallback extends Lambda implements Function1 {
    public static final ResultIgnoringCallback INSTANCE = new ResultIgnoringCallback();

    public ResultIgnoringCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object o1) {
        // ignores result
        ((Boolean) o1).booleanValue();
        return Unit.INSTANCE;
    }
}

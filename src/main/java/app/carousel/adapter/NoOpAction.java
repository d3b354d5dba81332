/*
 * A zero-argument function that does nothing and returns Unit, offered as two shared instances
 * with kind 0 and kind 1.
 */
package app.carousel.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction NO_OP_INSTANCE = new NoOpAction(0);
    public static final NoOpAction ADD_INSTANCE = new NoOpAction(1);

    public final int kind;

    public NoOpAction(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 both return Unit; any other kind reaches throw null, which throws a
        // NullPointerException.
        if (kind != 0) {
            if (kind != 1)
                throw null;
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}

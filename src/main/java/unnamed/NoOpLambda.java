/*
 * Two shared zero-argument callbacks that do nothing and return Unit; they differ only in kind. An
 * instance built with a kind other than 0 or 1 throws NullPointerException from invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpLambda extends Lambda<Object> implements Function0<Object> {
    /**
     * Being stateless, FIRST and SECOND can be passed to any caller that needs an empty callback.
     */
    public static final NoOpLambda FIRST = new NoOpLambda(0);
    public static final NoOpLambda SECOND = new NoOpLambda(1);
    public final int kind;

    public NoOpLambda(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}

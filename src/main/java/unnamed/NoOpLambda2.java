/*
 * Five shared zero-argument callbacks, each returning Unit with no side effects. Each constant's
 * kind selects its own case in invoke, though cases 0 to 4 all behave the same; any other kind
 * throws NullPointerException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpLambda2 extends Lambda<Object> implements Function0<Object> {
    /**
     * Declaration order does not follow kind: FOURTH holds 3 and is declared before SECOND and
     * THIRD, so match constants to kinds by the constructor argument, not by position.
     */
    public static final NoOpLambda2 FIRST = new NoOpLambda2(0);
    public static final NoOpLambda2 FOURTH = new NoOpLambda2(3);
    public static final NoOpLambda2 SECOND = new NoOpLambda2(1);
    public static final NoOpLambda2 THIRD = new NoOpLambda2(2);
    public static final NoOpLambda2 FIFTH = new NoOpLambda2(4);
    public final int kind;

    /**
     * super(0) records an arity of zero for the Kotlin function base.
     */
    public NoOpLambda2(int kind) {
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
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}

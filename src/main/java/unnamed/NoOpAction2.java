/*
 * Three shared zero-argument callbacks that do nothing and return Unit.INSTANCE, whichever of ids
 * 0 to 2 they hold.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction2 extends Lambda implements Function0 {

    public static final NoOpAction2 FIRST = new NoOpAction2(0);
    public static final NoOpAction2 SECOND = new NoOpAction2(1);
    public static final NoOpAction2 THIRD = new NoOpAction2(2);
    public final int id;

    public NoOpAction2(int id) {
        super(0);
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            default:
                // Only instances built with another id through the public constructor reach this
                // and throw NullPointerException.
                throw null;
        }
    }
}

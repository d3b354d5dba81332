/*
 * Two shared zero-argument callbacks, FIRST and SECOND, each returning Unit.INSTANCE with no side
 * effect.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpUnitAction extends Lambda implements Function0 {

    public static final NoOpUnitAction FIRST = new NoOpUnitAction(0);
    public static final NoOpUnitAction SECOND = new NoOpUnitAction(1);
    public final int id;

    public NoOpUnitAction(int id) {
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
            default:
                // An id other than 0 or 1 can only come from the public constructor, and it throws
                // NullPointerException here.
                throw null;
        }
    }
}

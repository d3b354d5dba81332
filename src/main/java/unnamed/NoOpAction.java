/*
 * Zero-argument function with three shared instances, FIRST, SECOND and THIRD, for kinds 0 to 2.
 * Every kind returns Unit and does nothing else.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction
        extends Lambda
        implements Function0 {

    public static final NoOpAction FIRST = new NoOpAction(0);
    public static final NoOpAction SECOND = new NoOpAction(1);
    public static final NoOpAction THIRD = new NoOpAction(2);

    // Selects which of the merged lambda bodies this instance runs
    public final int kind;


    public NoOpAction(final int kind) {
        super(0);
        this.kind = kind;
    }


    @Override
    public final Object invoke() {
        switch(kind) {
            case 0: {
                return Unit.INSTANCE;
            }
            case 1: {
                return Unit.INSTANCE;
            }
            case 2: {
                return Unit.INSTANCE;
            }
        }
        // Only a kind outside 0 to 2, which can come only from the public constructor, reaches
        // this line, and it raises a NullPointerException.
        throw null;
    }

}

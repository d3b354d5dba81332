/*
 * Zero-argument function with two shared instances, FIRST for kind 0 and SECOND for kind 1; both
 * simply return Unit with no other effect.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction
        extends Lambda
        implements Function0 {

    public static final EmptyAction FIRST = new EmptyAction(0);
    public static final EmptyAction SECOND = new EmptyAction(1);

    // Selects which of the merged lambda bodies this instance runs
    public final int kind;


    public EmptyAction(final int kind) {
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
        }
        // A kind outside 0 and 1 can come only from the public constructor and raises a
        // NullPointerException here.
        throw null;
    }

}

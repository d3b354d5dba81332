/*
 * A shared singleton two-argument callback that only checks its arguments. The first must be a
 * List and the second a Function1. It returns Unit and never calls the given callback.
 */
package app.feedback.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpListCallback extends Lambda implements Function2 {
    public static final NoOpListCallback INSTANCE = new NoOpListCallback();

    public NoOpListCallback() {
        super(2);
    }

    @Override
    public Object invoke(Object first, Object second) {
        // An argument of the wrong type fails these casts with ClassCastException before the null
        // checks run.
        List list = (List) first;
        Function1 callback = (Function1) second;
        // The first argument is checked first, so if both are null the error names parameter 0.
        if (list == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
            throw null;
        }

        if (callback == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 1>");
            throw null;
        }
        return Unit.INSTANCE;
    }
}

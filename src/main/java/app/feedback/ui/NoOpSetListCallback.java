/*
 * A shared singleton two-argument callback that expects a Set and then a List. It rejects nulls
 * and otherwise does nothing but return Unit.
 */
package app.feedback.ui;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpSetListCallback extends Lambda implements Function2 {
    public static final NoOpSetListCallback INSTANCE = new NoOpSetListCallback();

    public NoOpSetListCallback() {
        super(2);
    }

    @Override
    public Object invoke(Object first, Object second) {
        // An argument of the wrong type throws ClassCastException at these casts.
        Set set = (Set) first;
        List list = (List) second;
        // The set is checked first, so if both are null the error names parameter 0.
        if (set == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
            throw null;
        } else if (list == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 1>");
            throw null;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Shared predicate over DataWithStatus that returns true for every non-null argument; a null
 * argument makes Intrinsics.checkNotNullParameter throw instead of returning.
 */
package app.chat.queue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTrueFilter extends Lambda implements Function1 {
    public static final AlwaysTrueFilter INSTANCE = new AlwaysTrueFilter();

    public AlwaysTrueFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        if (((DataWithStatus) o) == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        return true;
    }
}

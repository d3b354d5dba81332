package app.chat.queue;

import n1.w.b.Function1;
import n1.w.c.Intrinsics;
import n1.w.c.Lambda;

/**
 * Accepts every non-null item. A null item throws instead of returning false.
 */
public final class AlwaysTrueFilter extends Lambda implements Function1 {
    public static final AlwaysTrueFilter INSTANCE = new AlwaysTrueFilter();

    public AlwaysTrueFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        if (((DataWithStatus) o) == null) {
            Intrinsics.a("it");
            throw null;
        }
        return true;
    }
}

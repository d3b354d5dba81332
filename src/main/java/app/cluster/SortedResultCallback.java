/*
 * Wraps a callback so it receives the list sorted by DistanceComparator, smallest distance first
 * and missing ones last. sortedWith returns a new list, leaving the input unchanged and keeping
 * entries with equal distances in their original order. A null list fails through
 * checkNotNullParameter.
 */
package app.cluster;

import java.util.List;

public final class SortedResultCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1 callback;

    public SortedResultCallback(kotlin.jvm.functions.Function1 callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object value) {
        List list = (List) value;
        if (list != null) {
            List sorted = kotlin.collections.CollectionsKt.sortedWith(list, new DistanceComparator());
            this.callback.invoke(sorted);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "result");
        throw null;
    }
}

package app.cluster;

import java.util.List;

/**
 * Sorts results with DistanceComparator before passing them on. A null result throws instead.
 */
public final class SortedResultCallback extends n1.w.c.l implements n1.w.b.b {
    public final n1.w.b.b callback;

    public SortedResultCallback(n1.w.b.b function1) {
        super(1);
        this.callback = function1;
    }

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        if (list != null) {
            List sorted = n1.r.i.a(list, new DistanceComparator());
            this.callback.invoke(sorted);
            return n1.o.a;
        }
        n1.w.c.k.a("result");
        throw null;
    }
}

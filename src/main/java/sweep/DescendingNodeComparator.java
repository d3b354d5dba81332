/*
 * Orders PointNode values by point.y from largest to smallest, ignoring x; the shared INSTANCE
 * holds no state.
 */
package sweep;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class DescendingNodeComparator implements Comparator<PointNode> {
    public static final DescendingNodeComparator INSTANCE = new DescendingNodeComparator();

    @Override
    public int compare(PointNode node1, PointNode node2) {
        if (node1 == null) {
            Intrinsics.checkNotNullParameter(null, "node1");
            throw null;
        }
        if (node2 == null) {
            Intrinsics.checkNotNullParameter(null, "node2");
            throw null;
        }
        // Example: node1.y 5 and node2.y 2 give -3, so -1 puts node1 first; equal y values give 0.
        long y1 = node2.point.y - node1.point.y;
        if (y1 > 0) {
            return 1;
        }
        if (y1 < 0) {
            return -1;
        }
        return 0;
    }
}

package sweep;

/**
 * A point where the sweep found two edges crossing; DescendingNodeComparator orders them by y.
 */
public final class PointNode {
    public final LongPoint point;

    public PointNode(LongPoint point) {
        this.point = point;
    }
}

/*
 * A mutable record linked to other events in four ways (next and prev, left and right, above and
 * below, and sibling) and carrying a tag, role, depth, weight, winding, orientation and count. Its
 * four points are final, so they are updated field by field rather than replaced.
 */
package sweep;

import kotlin.jvm.internal.Intrinsics;

public final class SweepEvent {
    public Presenter tag;
    public int depth;
    public double weight;
    public PolygonRole role;
    public int winding;
    public int orientation;
    public SweepEvent left;
    public SweepEvent right;
    public SweepEvent next;
    public SweepEvent prev;
    public SweepEvent above;
    public SweepEvent below;
    public SweepEvent sibling;
    public final LongPoint startPoint = new LongPoint(0L, 0L, 3);
    public final LongPoint endPoint = new LongPoint(0L, 0L, 3);
    public final LongPoint tangent = new LongPoint(0L, 0L, 3);
    public final LongPoint control = new LongPoint(0L, 0L, 3);
    public int count;

    public SweepEvent() {
    }

    /**
     * Throws UninitializedPropertyAccessException while next is still null, whereas reading the
     * public field directly yields null.
     */
    public final SweepEvent getNext() {
        SweepEvent event = this.next;
        if (event != null) {
            return event;
        }
        Intrinsics.throwUninitializedPropertyAccessException("next");
        throw null;
    }

    /**
     * Null is rejected, so this setter can only relink, never clear.
     */
    public final void setNext(SweepEvent event) {
        if (event != null) {
            this.next = event;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final SweepEvent getPrev() {
        SweepEvent event = this.prev;
        if (event != null) {
            return event;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prev");
        throw null;
    }

    public final void setPrev(SweepEvent event) {
        if (event != null) {
            this.prev = event;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }
}

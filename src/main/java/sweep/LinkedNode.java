/*
 * A node of a doubly linked chain carrying a depth and its own copy of a point's coordinates. next
 * and prev start null; the getters throw UninitializedPropertyAccessException until the setters
 * have linked the node, and the setters refuse null.
 */
package sweep;

import kotlin.jvm.internal.Intrinsics;

public final class LinkedNode {
    public final LongPoint extent;
    public int depth;
    public LinkedNode next;
    public LinkedNode prev;

    public LinkedNode(int depth, LongPoint point) {
        // A null point is rejected by Intrinsics before any field is set.
        if (point == null) {
            Intrinsics.checkNotNullParameter(null, "pt");
            throw null;
        }
        // Copies x and y into a fresh point, so later changes to the argument do not reach extent.
        this.extent = new LongPoint(0L, 0L, 3);
        this.depth = depth;
        LongPoint copy = this.extent;
        copy.x = point.x;
        copy.y = point.y;
    }

    public final LinkedNode getNext() {
        LinkedNode linkedNode = this.next;
        if (linkedNode != null) {
            return linkedNode;
        }
        Intrinsics.throwUninitializedPropertyAccessException("next");
        throw null;
    }

    public final void setNext(LinkedNode linkedNode) {
        if (linkedNode != null) {
            this.next = linkedNode;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final LinkedNode getPrev() {
        LinkedNode linkedNode = this.prev;
        if (linkedNode != null) {
            return linkedNode;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prev");
        throw null;
    }

    public final void setPrev(LinkedNode linkedNode) {
        if (linkedNode != null) {
            this.prev = linkedNode;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }
}

/*
 * Singly linked node holding a timestamp; the constructor sets its successor.
 */
package sweep;

public final class TimedNode {
    public TimedNode next;
    public long timestamp;

    public TimedNode(long timestamp, TimedNode loop) {
        this.timestamp = timestamp;
        this.next = loop;
    }
}

/*
 * Immutable start time and priority parsed from stat. EMPTY marks a failed parse and, with no
 * equals override, matches only by identity.
 */
package app.metrics.process;

public final class ProcessStat {
    public static final ProcessStat EMPTY = new ProcessStat(-1L, -1);
    public final long startTime;
    public final int priority;

    public ProcessStat(long startTime, int priority) {
        this.startTime = startTime;
        this.priority = priority;
    }
}

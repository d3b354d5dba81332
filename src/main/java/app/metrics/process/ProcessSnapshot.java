package app.metrics.process;

/**
 * What one sampling pass read for a process: CPU time in clock ticks (utime + stime), thread count
 * and private memory in bytes; -1 (Long.MIN_VALUE for memory) when unread.
 */
public final class ProcessSnapshot {
    public final long cpuTime;
    public final int threadCount;
    public final long privateMemory;

    public ProcessSnapshot(long cpuTime, int threadCount, long privateMemory) {
        this.cpuTime = cpuTime;
        this.threadCount = threadCount;
        this.privateMemory = privateMemory;
    }
}

/*
 * Immutable pair of byte counts parsed from statm. EMPTY marks a failed parse, and because equals
 * is not overridden it matches only itself.
 */
package app.metrics.process;

public final class ProcessMemory {
    public static final ProcessMemory EMPTY = new ProcessMemory(-1L, -1L);
    public final long virtualBytes;
    public final long residentBytes;

    public ProcessMemory(long virtualBytes, long residentBytes) {
        this.virtualBytes = virtualBytes;
        this.residentBytes = residentBytes;
    }
}

package app.pulse.reporting;

import android.system.Os;
import android.system.OsConstants;

/**
 * Kernel constants for reading /proc: clock ticks per second (CPU times in stat) and the page
 * size (statm).
 */
public class SystemInfo {

    public static long getClockTicksPerSecond() {
        return Os.sysconf(OsConstants._SC_CLK_TCK);
    }

    public static long getPageSize() {
        return Os.sysconf(OsConstants._SC_PAGESIZE);
    }
}

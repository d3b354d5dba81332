/*
 * While the phrase spotter runs, a background thread samples this process's CPU ticks and the
 * battery current once every five minutes and reports them to the SpeechKit event logger.
 * onPhraseSpotterStarted and onPhraseSpotterStopped are synchronized and start at most one
 * sampling thread. Stopping interrupts that thread, which takes one final sample before it exits.
 * The first sample of each thread only sets a baseline, so the first report comes one period after
 * start.
 */
package ru.yandex.speechkit.internal;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ru.yandex.speechkit.SpeechKit;

/**
 * To writing periodically energy usage stats
 */
public class EnergyStats {

    /**
     * The process id is read once, when the class loads.
     */
    private static final String PROC_STAT_FILE_NAME =
            String.format(Locale.getDefault(), "/proc/%d/stat", android.os.Process.myPid());
    // The count of milliseconds execution to period logging
    private static final long PERIOD_MILLISECONDS = TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES);

    private Thread thread;

    public static final class InstanceHolder {
        static final EnergyStats INSTANCE = new EnergyStats();

        private InstanceHolder() {}
    }

    public static EnergyStats getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public synchronized void onPhraseSpotterStarted() {
        SKLog.logMethod();
        // A start call made while a thread is already running does nothing.
        if (thread == null) {
            thread = new Thread(new StatThread());
            thread.start();
        }
    }

    public synchronized void onPhraseSpotterStopped() {
        SKLog.logMethod();
        if (thread != null) {
            // The interrupt wakes the thread from its sleep, which makes it take a last sample and
            // end.
            thread.interrupt();
            thread = null;
        }
    }

    /**
     * Returns the battery current scaled down by 1000, or 0 if it can't be read.
     */
    private static long getCurrent() {
        long currentMilliAmperes;
        String currentMicroAmperesStr =
                readLineFromFile("/sys/class/power_supply/battery/current_now");

        try {
            // Reads the first line of the file. Example: "-350000" gives 350000, and the method
            // returns 350. An unreadable or empty file yields "" or null, parsing then throws, and
            // the method returns 0.
            currentMilliAmperes = Math.abs(Long.parseLong(currentMicroAmperesStr));
        } catch (Throwable e) {
            SKLog.e(e.getMessage());
            return 0;
        }
        return (long) (0.001 * currentMilliAmperes);
    }

    private static long getMyPidTickCount()
    {
        long myPidTickCount;
        try {
            String procStatCpuTimeInfo = readLineFromFile(PROC_STAT_FILE_NAME);
            // The limit of 18 keeps fields 0 to 16 separate. Fields 13 to 16 are utime, stime,
            // cutime and cstime in clock ticks, so the sum is the CPU time of this process and its
            // waited-for children. Any failure gives 0.
            String[] procStatCpuTimes = procStatCpuTimeInfo.split("[ ]+", 18);

            myPidTickCount = Long.parseLong(procStatCpuTimes[13])
                    + Long.parseLong(procStatCpuTimes[14])
                    + Long.parseLong(procStatCpuTimes[15])
                    + Long.parseLong(procStatCpuTimes[16]);
        } catch (Exception e) {
            SKLog.e(e.getMessage());
            return 0;
        }
        return myPidTickCount;
    }

    private static String readLineFromFile(String toRead) {
        // Returns "" when the file can't be opened or read, and null when the file is empty.
        String readString = "";
        try (BufferedReader braFile = new BufferedReader(new FileReader(toRead))) {
            readString = braFile.readLine();
        } catch (Throwable e) {
            SKLog.e(e.getMessage());
        }
        return readString;
    }

    /**
     * Used as the Runnable of a plain Thread created in onPhraseSpotterStarted, so only its run
     * method matters.
     */
    public class StatThread extends Thread {
        private long prevTickCount = 0;
        private long prevNowMillis = 0;

        private StatThread() {}

        private void processStats() {
            SKLog.logMethod();
            long currentTickCount = getMyPidTickCount();
            long nowMillis = System.currentTimeMillis();

            // A previous count of zero means there is no baseline yet, so this call only stores
            // one.
            if (prevTickCount > 0) {
                // Divides the tick delta by the elapsed minutes. Example: 600 ticks over 300000 ms
                // is 600 / 5 = 120 ticks per minute.
                long currentTickCountInPeriod = (long) ((double) (currentTickCount - prevTickCount) /
                        (((double) (nowMillis - prevNowMillis) / 1000.0) / 60.0));

                trySendStats(currentTickCountInPeriod, getCurrent());
            }

            prevNowMillis = nowMillis;
            prevTickCount = currentTickCount;
        }

        private void trySendStats(long currentTickCountInPeriod, long currentMilliAmperes) {
            SKLog.logMethod();

            Map<String, Object> logAttrs = new HashMap<>();

            // Zero values are left out, and an event is sent only if at least one value is
            // present.
            if (currentTickCountInPeriod > 0) {
                logAttrs.put("ysk_pse_ticks_per_minute", currentTickCountInPeriod);
            }

            if (currentMilliAmperes > 0) {
                logAttrs.put("ysk_pse_current", currentMilliAmperes);
            }

            if (!logAttrs.isEmpty()) {
                SpeechKit.getInstance().getEventLogger().reportEvent("ysk_ps_energe_stat", logAttrs);
            }
        }

        @Override
        public void run() {
            SKLog.d("Begin StatThread");
            // Thread.interrupted clears the flag as it checks it.
            while (!Thread.interrupted()) {
                processStats();
                try {
                    Thread.sleep(PERIOD_MILLISECONDS);
                } catch (InterruptedException e) {
                    // The final sample covers only the partial period since the last one.
                    processStats();
                    break;
                }
            }
            SKLog.d("End StatThread");
        }
    }
}

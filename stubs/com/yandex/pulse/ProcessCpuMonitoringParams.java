package com.yandex.pulse;

import java.util.Map;

/**
 * Stand-in for the maker's Pulse SDK settings of process monitoring (app.metrics.process): which
 * processes to sample, under which histogram base name, and how often in foreground and
 * background.
 */
public class ProcessCpuMonitoringParams {
    public final Map<String, String> processToHistogramBaseName;
    public final long foregroundIntervalMilliseconds;
    public final long backgroundIntervalMilliseconds;

    public ProcessCpuMonitoringParams(Map<String, String> processToHistogramBaseName,
                                      long foregroundIntervalMilliseconds, long backgroundIntervalMilliseconds) {
        this.processToHistogramBaseName = processToHistogramBaseName;
        this.foregroundIntervalMilliseconds = foregroundIntervalMilliseconds;
        this.backgroundIntervalMilliseconds = backgroundIntervalMilliseconds;
    }
}

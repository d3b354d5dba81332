/*
 * Keeps the maxReportsInDatabaseCount setting of four config types between 100 and 10000 before
 * the facades activate with it. Each limit method returns the same object when the count is
 * absent. Otherwise it starts a builder from the original config, sets the clamped count and
 * builds a new config. The shared clamp logs a warning through the logger for that config's api
 * key whenever it changes the value.
 */
package com.yandex.metrica.impl.core;

import com.yandex.metrica.ReporterConfig;
import com.yandex.metrica.ReporterInternalConfig;
import com.yandex.metrica.YandexMetricaConfig;
import com.yandex.metrica.YandexMetricaInternalConfig;

public class ConfigLimiter {

    // Keeps the value within [100, 10000], logging a warning when it is out of range
    private int clampReportCount(Integer count, String apiKey) {
        // Example: 50 logs a warning and returns 100; 100 itself fails this test and passes
        // through unchanged.
        if (count.intValue() < 100) {
            Logger.getInstance(apiKey).logFormatted("Value passed as maxReportsInDatabaseCount is invalid. Should be greater than or equal to %d, but was: %d. Default value (%d) will be used",
                    Integer.valueOf(100), count, Integer.valueOf(100));
            return 100;
        }
        // Example: 20000 logs a warning and returns 10000; exactly 10000 is kept.
        if (count.intValue() > 10000) {
            Logger.getInstance(apiKey).logFormatted("Value passed as maxReportsInDatabaseCount is invalid. Should be less than or equal to %d, but was: %d. Default value (%d) will be used",
                    Integer.valueOf(10000), count, Integer.valueOf(10000));
            return 10000;
        }
        // In-range values such as 500 come back unchanged and nothing is logged.
        return count.intValue();
    }

    /**
     * Returns the caller's object as is when no count is set; otherwise it returns a new
     * ReporterConfig that differs in the count.
     */
    public ReporterConfig limitReporterConfig(ReporterConfig reporterConfig) {
        // The count is unboxed in clampReportCount, so this guard keeps an absent value from
        // reaching it.
        if (!IoUtils.isNotNull(reporterConfig.maxReportsInDatabaseCount)) {
            return reporterConfig;
        }
        // The warning, if any, goes to the logger for this reporter's own api key.
        return ReporterConfig.createBuilderFromConfig(reporterConfig).withMaxReportsInDatabaseCount(clampReportCount(reporterConfig.maxReportsInDatabaseCount, reporterConfig.apiKey)).build();
    }

    /**
     * Same rule as limitReporterConfig, applied to the internal reporter config that
     * MainReporterFacade.activateReporter passes in.
     */
    public ReporterInternalConfig limitInternalReporterConfig(ReporterInternalConfig reporterInternalConfig) {
        if (!IoUtils.isNotNull(reporterInternalConfig.maxReportsInDatabaseCount)) {
            return reporterInternalConfig;
        }
        return ReporterInternalConfig.createBuilderFromConfig(reporterInternalConfig).withMaxReportsInDatabaseCount(clampReportCount(
                reporterInternalConfig.maxReportsInDatabaseCount, reporterInternalConfig.apiKey)).build();
    }

    /**
     * Same rule for the public main config; ReporterFacade.activateMain calls it inside its queued
     * task.
     */
    public YandexMetricaConfig limitMainConfig(YandexMetricaConfig yandexMetricaConfig) {
        if (!IoUtils.isNotNull(yandexMetricaConfig.maxReportsInDatabaseCount)) {
            return yandexMetricaConfig;
        }
        return YandexMetricaConfig.createBuilderFromConfig(yandexMetricaConfig).withMaxReportsInDatabaseCount(clampReportCount(
                yandexMetricaConfig.maxReportsInDatabaseCount, yandexMetricaConfig.apiKey)).build();
    }

    /**
     * Same rule for the internal main config; MainReporterFacade.activateMain calls it inside its
     * queued task.
     */
    public YandexMetricaInternalConfig limitMainInternalConfig(YandexMetricaInternalConfig yandexMetricaInternalConfig) {
        if (!IoUtils.isNotNull(yandexMetricaInternalConfig.maxReportsInDatabaseCount)) {
            return yandexMetricaInternalConfig;
        }
        return YandexMetricaInternalConfig.createBuilderFromConfig(yandexMetricaInternalConfig).withMaxReportsInDatabaseCount(clampReportCount(
                yandexMetricaInternalConfig.maxReportsInDatabaseCount, yandexMetricaInternalConfig.apiKey)).build();
    }
}

package com.yandex.runtime.i18n;

/**
 * Predefined locale-specific units of measurement (e.g. metres/yards).
 */
public enum SystemOfMeasurement {
    /**
     * Use system default measurement settings
     */
    DEFAULT,

    /**
     * Metric system of units (SI)
     */
    METRIC,

    /**
     * Imperial system of units
     */
    IMPERIAL
}

package com.yandex.runtime.i18n;

/**
 * Predefined locale-specific format for time (AM/PM or 24h depending on locale).
 */
public enum TimeFormat {
    /**
     * Use system default time format settings
     */
    DEFAULT,

    /**
     * 24h format
     */
    H24,

    /**
     * 12h AM/PM format
     */
    H12
}

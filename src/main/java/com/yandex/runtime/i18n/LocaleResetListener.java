package com.yandex.runtime.i18n;

import com.yandex.runtime.Error;

/**
 * Locale reset listener.
 */
public interface LocaleResetListener {
    /**
     * Called when the locale has been reset.
     */
    void onLocaleReset();

    /**
     * Called if an error has occurred while resetting locale.
     *
     * @param error The object containing the error info.
     */
    void onLocaleResetError(Error error);
}

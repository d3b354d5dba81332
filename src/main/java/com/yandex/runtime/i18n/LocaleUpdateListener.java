package com.yandex.runtime.i18n;

import com.yandex.runtime.Error;

/**
 * Locale update listener.
 */
public interface LocaleUpdateListener {
    /**
     * Called when the locale has been updated.
     */
    void onLocaleUpdated();

    /**
     * Called if an error has occurred while updating locale.
     *
     * @param error The object containing the error info.
     */
    void onLocaleUpdateError(Error error);
}

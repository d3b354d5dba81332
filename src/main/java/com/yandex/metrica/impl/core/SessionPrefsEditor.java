/*
 * Chained setters for one session's stored start time, enabled flag, last event time and session
 * count; each returns SessionPreferences, and commit() ends the chain.
 */
package com.yandex.metrica.impl.core;

import androidx.annotation.NonNull;

public interface SessionPrefsEditor {

    @NonNull
    SessionPreferences putStartTime(long startTime);

    @NonNull
    SessionPreferences putEnabled(boolean enabled);

    @NonNull
    SessionPreferences putLastEventTime(long lastEventTime);

    @NonNull
    SessionPreferences putSessionCount(long sessionCount);

    void commit();
}

package com.yandex.metrica.impl.core;

import android.content.SharedPreferences;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): one session kind's stored state (prefixed keys); puts are written on commit. */
public class SessionPreferences implements SessionPrefsEditor {
    private final SharedPreferences prefs;
    private final String prefix;
    private SharedPreferences.Editor pending;

    public SessionPreferences(SharedPreferences prefs, String prefix) {
        this.prefs = prefs;
        this.prefix = prefix + "_";
    }

    private synchronized SharedPreferences.Editor editor() {
        if (pending == null) {
            pending = prefs.edit();
        }
        return pending;
    }

    @Override
    public SessionPreferences putStartTime(long startTime) {
        editor().putLong(prefix + "start_time", startTime);
        return this;
    }

    @Override
    public SessionPreferences putEnabled(boolean enabled) {
        editor().putBoolean(prefix + "enabled", enabled);
        return this;
    }

    @Override
    public SessionPreferences putLastEventTime(long lastEventTime) {
        editor().putLong(prefix + "last_event_time", lastEventTime);
        return this;
    }

    @Override
    public SessionPreferences putSessionCount(long sessionCount) {
        editor().putLong(prefix + "session_id", sessionCount);
        return this;
    }

    @Override
    public synchronized void commit() {
        if (pending != null) {
            pending.commit();
            pending = null;
        }
    }

    public boolean isEnabled() {
        return prefs.getBoolean(prefix + "enabled", false);
    }

    public long getStartTime() {
        return prefs.getLong(prefix + "start_time", 0L);
    }

    public long getLastEventTime() {
        return prefs.getLong(prefix + "last_event_time", 0L);
    }

    public long getSessionId() {
        return prefs.getLong(prefix + "session_id", -1L);
    }
}

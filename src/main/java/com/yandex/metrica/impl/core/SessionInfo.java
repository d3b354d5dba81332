/*
 * Plain mutable snapshot of one session's id, type, start time and last event time, filled through
 * chained setters that each return this.
 */
package com.yandex.metrica.impl.core;

import androidx.annotation.NonNull;

public class SessionInfo {

    /**
     * The numeric fields are 0 and the type is null until the matching setter runs.
     */
    public long id;
    public SessionType type;
    public long startTime;
    public long lastEventTime;

    public long getId() {
        return id;
    }

    @NonNull
    public SessionInfo setId(long id) {
        this.id = id;
        return this;
    }

    @NonNull
    public SessionInfo setType(SessionType type) {
        this.type = type;
        return this;
    }

    @NonNull
    public SessionInfo setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    @NonNull
    public SessionType getType() {
        return type;
    }

    public long getStartTime() {
        return startTime;
    }

    @NonNull
    public SessionInfo setLastEventTime(long lastEventTime) {
        this.lastEventTime = lastEventTime;
        return this;
    }

    public long getLastEventTime() {
        return lastEventTime;
    }
}

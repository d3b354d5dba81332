package com.yandex.metrica.impl.core;

import java.util.concurrent.TimeUnit;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): one session (times in elapsed-realtime ms); it lapses after its gap without events. */
public class Session2 {
    private final long id;
    private final SessionType type;
    private final long startTime;
    private final long gapMs;
    private final SessionPreferences preferences;
    private long lastEventTime;
    private boolean endReportNeeded = true;
    private boolean stopped;

    public Session2(long id, SessionType type, long startTime, long lastEventTime, long gapSeconds, SessionPreferences preferences) {
        this.id = id;
        this.type = type;
        this.startTime = startTime;
        this.lastEventTime = lastEventTime;
        this.gapMs = TimeUnit.SECONDS.toMillis(gapSeconds);
        this.preferences = preferences;
    }

    public long getId() {
        return id;
    }

    public SessionType getType() {
        return type;
    }

    public long getStartTime() {
        return startTime;
    }

    public synchronized long getLastEventTime() {
        return lastEventTime;
    }

    /** Last event time as seen at the given time: that time, when it is later. */
    public synchronized long getLastEventTimeAt(long elapsedTime) {
        return Math.max(lastEventTime, elapsedTime);
    }

    public synchronized long peekLastEventTime() {
        return lastEventTime;
    }

    public synchronized boolean isValid(long elapsedTime) {
        return !stopped && elapsedTime >= startTime && elapsedTime - lastEventTime <= gapMs;
    }

    public synchronized void updateLastEventTime(long elapsedTime) {
        lastEventTime = Math.max(lastEventTime, elapsedTime);
        preferences.putLastEventTime(lastEventTime).commit();
    }

    public synchronized boolean isEndReportNeeded() {
        return endReportNeeded;
    }

    public synchronized void setEndReportNeeded(boolean needed) {
        endReportNeeded = needed;
    }

    public synchronized void stop() {
        stopped = true;
        preferences.putEnabled(false).commit();
    }
}

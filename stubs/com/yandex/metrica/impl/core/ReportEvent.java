package com.yandex.metrica.impl.core;

import android.os.Bundle;
import android.os.SystemClock;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): one reported event as the service handles it (kind, name, value, times, sender). */
public class ReportEvent {
    public String packageName;
    public String psid;
    public int pid;
    public String name;
    public String value;
    public int type;
    public long timestamp;
    public long elapsedTime;
    public boolean internal;

    public ReportEvent(String packageName, String psid, int pid) {
        this.packageName = packageName;
        this.psid = psid;
        this.pid = pid;
        this.type = EventTypes.Type.EVENT_TYPE_REGULAR.getTypeId();
        this.timestamp = System.currentTimeMillis();
        this.elapsedTime = SystemClock.elapsedRealtime();
    }

    public ReportEvent(int type, String name, String value) {
        this(null, null, 0);
        this.type = type;
        this.name = name;
        this.value = value;
    }

    private ReportEvent copyAs(int newType) {
        ReportEvent copy = new ReportEvent(packageName, psid, pid);
        copy.type = newType;
        copy.timestamp = timestamp;
        copy.elapsedTime = elapsedTime;
        copy.internal = internal;
        return copy;
    }

    public static ReportEvent createSessionStart(ReportEvent trigger) {
        return trigger.copyAs(EventTypes.Type.EVENT_TYPE_START.getTypeId());
    }

    public static ReportEvent createSessionEnd(ReportEvent closing) {
        return closing.copyAs(EventTypes.Type.EVENT_TYPE_SESSION_END.getTypeId());
    }

    /** The event a client put in a bundle; null fields when absent. */
    public static ReportEvent fromBundle(Bundle bundle) {
        ReportEvent event = new ReportEvent(
                bundle == null ? null : bundle.getString("package_name"),
                bundle == null ? null : bundle.getString("psid"),
                bundle == null ? 0 : bundle.getInt("pid"));
        if (bundle != null) {
            event.type = bundle.getInt("event_type", event.type);
            event.name = bundle.getString("event_name");
            event.value = bundle.getString("event_value");
            event.timestamp = bundle.getLong("event_timestamp", event.timestamp);
            event.internal = bundle.getBoolean("event_internal", false);
        }
        return event;
    }

    public int getType() {
        return type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public boolean isInternal() {
        return internal;
    }

    /** No sender package: the bundle did not carry an event. */
    public boolean isMalformed() {
        return packageName == null;
    }
}

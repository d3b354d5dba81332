package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): makes the service-side events for identifiers, user info and stored report files. */
public final class RequestState {
    private RequestState() {
    }

    public static ReportEvent createIdentifier(String identifier, int type) {
        return new ReportEvent(type, "identifier", identifier);
    }

    public static ReportEvent createUserInfo(String userInfo, int type) {
        return new ReportEvent(type, "user_info", userInfo);
    }

    public static ReportEvent fromFile(String name, int eventId, String value, long timestamp, int libraryVersion) {
        ReportEvent event = new ReportEvent(eventId, name, value);
        event.timestamp = timestamp;
        return event;
    }
}

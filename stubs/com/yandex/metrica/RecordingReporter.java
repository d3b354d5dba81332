package com.yandex.metrica;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the maker's Metrica reporter of one API key: every report goes to ReportedEvents. */
final class RecordingReporter implements IReporterInternal {
    private final String apiKey;
    private final Map<String, String> appEnvironment = new LinkedHashMap<>();
    private UserInfo userInfo;
    private boolean sessionActive;

    RecordingReporter(String apiKey) {
        this.apiKey = apiKey;
    }

    private void add(String kind, String name, String value, Map<String, Object> attributes, Throwable error) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("Event name must not be empty");
        }
        ReportedEvents.add(apiKey, kind, name, value, attributes, error);
    }

    @Override
    public void reportEvent(String eventName) {
        add("event", eventName, null, null, null);
    }

    @Override
    public void reportEvent(String eventName, String jsonValue) {
        add("event", eventName, jsonValue, null, null);
    }

    @Override
    public void reportEvent(String eventName, Map<String, Object> attributes) {
        add("event", eventName, null, attributes, null);
    }

    @Override
    public void reportError(String message, Throwable error) {
        add("error", message, null, null, error);
    }

    @Override
    public void reportUnhandledException(Throwable exception) {
        add("crash", exception.getClass().getName(), exception.getMessage(), null, exception);
    }

    @Override
    public synchronized void resumeSession() {
        if (!sessionActive) {
            sessionActive = true;
            add("session", "resume", null, null, null);
        }
    }

    @Override
    public synchronized void pauseSession() {
        if (sessionActive) {
            sessionActive = false;
            add("session", "pause", null, null, null);
        }
    }

    @Override
    public synchronized void clearAppEnvironment() {
        appEnvironment.clear();
    }

    /**
     * The environment kept here is never attached to recorded events in this stub, unlike the SDK,
     * which sends its app environment with the events reported after it.
     */
    @Override
    public synchronized void putAppEnvironmentValue(String key, String value) {
        if (value == null) {
            appEnvironment.remove(key);
        } else {
            appEnvironment.put(key, value);
        }
    }

    @Override
    public void reportDiagnosticEvent(String key, String value) {
        add("diagnostic", key, value, null, null);
    }

    @Override
    public void reportDiagnosticEvent(String key, Map<String, Object> value) {
        add("diagnostic", key, null, value, null);
    }

    @Override
    public void reportDiagnosticStatboxEvent(String key, String value) {
        add("diagnostic_statbox", key, value, null, null);
    }

    @Override
    public void reportStatboxEvent(String key, String value) {
        add("statbox", key, value, null, null);
    }

    @Override
    public void reportStatboxEvent(String key, Map<String, Object> value) {
        add("statbox", key, null, value, null);
    }

    @Override
    public void reportUserInfoEvent(UserInfo userInfo) {
        add("user_info", "user_info", String.valueOf(userInfo), null, null);
    }

    /** Nothing is buffered: every report is already in ReportedEvents. */
    @Override
    public void sendEventsBuffer() {
    }

    @Override
    public synchronized void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}

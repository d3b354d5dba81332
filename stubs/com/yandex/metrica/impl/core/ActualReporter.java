package com.yandex.metrica.impl.core;

import com.yandex.metrica.IReporterInternal;
import com.yandex.metrica.ReportedEvents;
import com.yandex.metrica.UserInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the reporter of one API key that does the work (on the SDK's executor): it keeps what is reported with the reported events. */
public class ActualReporter implements IReporterInternal, ReporterDelegate {
    private final String apiKey;
    private final Map<String, String> appEnvironment = new LinkedHashMap<>();
    private UserInfo userInfo;

    public ActualReporter(String apiKey) {
        this.apiKey = apiKey;
    }

    private void add(String kind, String name, String value, Map<String, Object> attributes, Throwable error) {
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
    public void resumeSession() {
        add("session", "resume", null, null, null);
    }

    @Override
    public void pauseSession() {
        add("session", "pause", null, null, null);
    }

    @Override
    public synchronized void clearAppEnvironment() {
        appEnvironment.clear();
    }

    /**
     * The pairs are kept only in this map and are added to no report, unlike the Metrica library's
     * reporter, which sends its app environment along with the events reported after it is set.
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
    public void reportUserInfoEvent(UserInfo info) {
        add("user_info", "user_info", String.valueOf(info), null, null);
    }

    /** Every report is already kept: nothing is buffered. */
    @Override
    public void sendEventsBuffer() {
    }

    @Override
    public synchronized void setUserInfo(UserInfo info) {
        this.userInfo = info;
    }

    @Override
    public void reportSessionEvent(SessionEvent event) {
        add("session_state", "threads", String.valueOf(event.threads), null, null);
    }

    @Override
    public void reportScreenEvent(ScreenEvent event) {
        add("crash", event.throwable.getClass().getName(), event.throwable.getMessage(), null, event.throwable);
    }

    /** Every report is already kept: nothing is buffered. */
    @Override
    public void flush() {
    }
}

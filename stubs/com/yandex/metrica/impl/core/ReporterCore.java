package com.yandex.metrica.impl.core;

import com.yandex.metrica.UserInfo;

import java.util.Map;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the checks a reporter call passes on the caller's thread before its work is queued. */
public class ReporterCore {
    protected static void requireKey(String key, String what) {
        if (key == null || key.trim().isEmpty()) {
            throw new IllegalArgumentException(what + " should not be empty.");
        }
    }

    public void reportEvent(String eventName) {
        requireKey(eventName, "Event name");
    }

    public void reportError(String message, Throwable error) {
        requireKey(message, "Error message");
    }

    public void reportUnhandledException(Throwable exception) {
        if (exception == null) {
            throw new IllegalArgumentException("Exception should not be null.");
        }
    }

    public void clearAppEnvironment() {
    }

    public void putAppEnvironmentValue(String key, String value) {
        requireKey(key, "Environment key");
    }

    public void reportDiagnosticEvent(String key, String value) {
        requireKey(key, "Diagnostic event name");
    }

    public void reportDiagnosticEvent(String key, Map<String, Object> value) {
        requireKey(key, "Diagnostic event name");
    }

    public void reportDiagnosticStatboxEvent(String key, String value) {
        requireKey(key, "Diagnostic statbox event name");
    }

    public void reportStatboxEvent(String key, String value) {
        requireKey(key, "Statbox event name");
    }

    public void reportStatboxEvent(String key, Map<String, Object> value) {
        requireKey(key, "Statbox event name");
    }

    public void reportUserInfoEvent(UserInfo userInfo) {
        if (userInfo == null) {
            throw new IllegalArgumentException("User info should not be null.");
        }
    }

    public void sendEventsBuffer() {
    }

    public void setUserInfo(UserInfo userInfo) {
    }
}

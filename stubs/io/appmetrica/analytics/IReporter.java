package io.appmetrica.analytics;

import java.util.Map;

/** Stand-in for the maker's AppMetrica reporter: the calls the project makes on one. */
public interface IReporter {
    void reportEvent(String eventName);

    void reportEvent(String eventName, Map<String, Object> attributes);

    void reportError(String message, Throwable error);
}

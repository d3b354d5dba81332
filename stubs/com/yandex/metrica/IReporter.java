package com.yandex.metrica;

import java.util.Map;

/** Stand-in for the maker's Metrica reporter: the calls the project makes on one. */
public interface IReporter {
    void reportEvent(String eventName);

    void reportEvent(String eventName, String jsonValue);

    void reportEvent(String eventName, Map<String, Object> attributes);

    void reportError(String message, Throwable error);

    void reportUnhandledException(Throwable exception);

    void resumeSession();

    void pauseSession();
}

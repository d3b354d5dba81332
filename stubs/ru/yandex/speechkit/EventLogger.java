package ru.yandex.speechkit;

import java.util.Map;

/** Stand-in for the maker's SpeechKit event sink (missing from the checkout). */
public interface EventLogger {
    void reportEvent(String eventName);

    void reportEvent(String eventName, Map<String, Object> attributes);
}

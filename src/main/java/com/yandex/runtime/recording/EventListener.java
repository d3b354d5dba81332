/*
 * Receives named numeric values and named events carrying string attribute maps.
 */
package com.yandex.runtime.recording;

import java.util.Map;

public interface EventListener {
    void onValue(String key, double value);
    void onEvent(String key, Map<String, String> attributes);
}

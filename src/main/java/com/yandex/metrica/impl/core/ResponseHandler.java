/*
 * Receives a response's code, raw body and multi-valued headers, and returns a boolean.
 */
package com.yandex.metrica.impl.core;

import java.util.List;
import java.util.Map;

public interface ResponseHandler {
    boolean handleResponse(int responseCode, byte[] body, Map<String, List<String>> headers);
}

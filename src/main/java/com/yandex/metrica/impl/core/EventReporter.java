/*
 * Declares a sink for named analytics events, their optional string or int values, and errors.
 */
package com.yandex.metrica.impl.core;

public interface EventReporter {

    void reportEvent(String eventName);

    void reportStringEvent(String eventName, String value);

    void reportIntEvent(String eventName, int value);

    void reportError(String eventName, Throwable e);
}

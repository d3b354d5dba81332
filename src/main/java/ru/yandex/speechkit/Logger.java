/*
 * Receives a log message together with its level.
 */
package ru.yandex.speechkit;

public interface Logger {

    void log(LogLevel level, String message);
}

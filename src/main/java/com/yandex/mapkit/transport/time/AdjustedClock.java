/*
 * Clock contract with a validity check, current reading, pause and resume.
 */
package com.yandex.mapkit.transport.time;

public interface AdjustedClock {
    boolean isValid();

    long now();

    void pause();

    void resume();
}

package com.yandex.strannik.internal;

public class TimeUtils {
    /**
     * Returns current time in seconds.
     * @return current time in seconds since the beginning of epoch 1970
     */
    public static int currentTimeSeconds() {
        // Integer division truncates, so 1999 ms yields 1 second.
        return (int) (System.currentTimeMillis() / 1000L);
    }
}

/*
 * Each constant equals one day in seconds, 86400, computed through TimeUnit.
 */
package com.yandex.metrica.impl.core;

import java.util.concurrent.TimeUnit;

public final class SessionTimeConstants {
    public static final long firstSessionGapSeconds = TimeUnit.DAYS.toSeconds(1);
    public static final long backgroundGapSeconds = TimeUnit.DAYS.toSeconds(1);
    public static final long foregroundGapSeconds = TimeUnit.DAYS.toSeconds(1);
}

/*
 * TimeSource anchored to the session's server time. It records a start time and the
 * elapsed-realtime clock at construction, then adds the monotonic time that has passed since.
 */
package app.accounts;

import android.os.SystemClock;

import com.yandex.mobile.drive.model.entity.Session;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class ServerTimeSource implements TimeSource {
    public final long startMillis;
    public final long startElapsed;

    @Override
    public long getCurrentTime() {
        // Math.max keeps the offset from going negative. For example, a server time of 1000 s
        // gives startMillis 1,000,000, and 2.5 s later getCurrentTime returns 1,002,500.
        return startMillis + Math.max(0, SystemClock.elapsedRealtime() - startElapsed);
    }

    public ServerTimeSource(Session session) {
        if (session != null) {
            // Without a server time, the device wall clock becomes the anchor.
            long millis = session.serverTime != null
                    ? TimeUnit.SECONDS.toMillis(session.serverTime.longValue())
                    : System.currentTimeMillis();
            startMillis = millis;
            startElapsed = SystemClock.elapsedRealtime();
        } else {
            Intrinsics.checkNotNullParameter(null, "session");
            throw null;
        }
    }
}

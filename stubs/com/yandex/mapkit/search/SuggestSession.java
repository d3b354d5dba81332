package com.yandex.mapkit.search;

import android.os.Handler;
import android.os.Looper;
import com.yandex.mapkit.geometry.BoundingBox;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the maker's MapKit: suggestions for typed text. The suggest service is remote and
 * holds the geodata; this stand-in has none, so every request is answered, on the main thread,
 * with no suggestions. reset drops a request not answered yet.
 */
public final class SuggestSession {
    public interface SuggestListener {
        void onResponse(List<SuggestItem> items);

        void onError(com.yandex.runtime.Error error);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void suggest(String text, BoundingBox window, SuggestOptions options, SuggestListener listener) {
        reset();
        handler.post(() -> listener.onResponse(Collections.<SuggestItem>emptyList()));
    }

    public void reset() {
        handler.removeCallbacksAndMessages(null);
    }
}

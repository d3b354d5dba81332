/*
 * Sends every event both to an AppMetrica reporter, created on the first report, and to an
 * optional logger set by the app. Helper methods add attributes before forwarding: the current
 * screen name, the uuid and version, or a fixed UI timing map. The screen name last passed to
 * setAndLogScreenName is kept, so later button events carry it and repeated screen events are
 * suppressed.
 */
package ru.yandex.speechkit.internal;

import android.os.Handler;

import androidx.annotation.Nullable;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.IReporter;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.speechkit.EventLogger;
import ru.yandex.speechkit.SpeechKit;

public class EventLoggerImpl implements EventLogger {
    private boolean logUiTimings;
    private IReporter metricaReporter;
    private EventLogger externalLogger;
    private String curScreenName = "";
    /**
     * Holds one key with an empty value, and every UI timing event sends this same map.
     */
    private final Map<String, Object> uiTimingsMap = new HashMap<String, Object>() {
        {
            put("ysk_ui_timing_key", "");
        }
    };
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this logger, and
     * that thread must have one.
     */
    private Handler handler = new Handler();

    @Override
    public void reportEvent(String eventName) {
        // The external logger receives the event even if AppMetrica returns no reporter.
        initMetricaLogger();
        if (metricaReporter != null) {
            metricaReporter.reportEvent(eventName);
        }

        if (externalLogger != null) {
            externalLogger.reportEvent(eventName);
        }
    }

    public void reportEventWithUuidAndVersion(String eventName) {
        reportEventWithUuidAndVersion(eventName, new HashMap<String, Object>());
    }

    /**
     * The map must be mutable. Any uuid or version keys already in it are overwritten.
     */
    public void reportEventWithUuidAndVersion(String eventName, Map<String, Object> attributes) {
        attributes.put("uuid", SpeechKit.getInstance().getUuid());
        attributes.put("version", SpeechKit.getVersion());
        reportEvent(eventName, attributes);
    }

    @Override
    public void reportEvent(String eventName, Map<String, Object> attributes) {
        initMetricaLogger();
        if (metricaReporter != null) {
            metricaReporter.reportEvent(eventName, attributes);
        }

        if (externalLogger != null) {
            externalLogger.reportEvent(eventName, attributes);
        }
    }

    private void initMetricaLogger() {
        // Requests the reporter only until one has been obtained.
        if (metricaReporter == null) {
            metricaReporter = AppMetrica.getReporter(SpeechKit.getInstance().getContext(), "YOUR_APPMETRICA_API_KEY");
        }
    }

    private static void reportEventInternal(final String eventName, final Map<String, Object> eventArgs) {
        EventLoggerImpl eventLogger = SpeechKit.getInstance().getEventLogger();
        // Posting moves the reporting onto the handler's thread.
        eventLogger.handler.post(new Runnable() {
            @Override
            public void run() {
                SpeechKit.getInstance().getEventLogger().reportEvent(eventName, eventArgs);
            }
        });
    }

    public void logButtonPressed(String buttonName, @Nullable Map<String, Object> attributes) {
        if (attributes == null) {
            attributes = new HashMap<>();
        }
        // The caller's map is modified in place whenever one is given.
        attributes.put("screen_name", curScreenName);
        reportEvent(buttonName, attributes);
    }

    public void logUiTimingsEvent(String eventName) {
        if (logUiTimings)
            reportEvent(eventName, uiTimingsMap);
    }

    public void setAndLogScreenName(String screenName, @Nullable Map<String, Object> attributes) {
        // Example: two calls with "main" in a row log only once, so a screen is reported again
        // only after a different one.
        if (curScreenName.equals(screenName)) {
            return;
        }

        curScreenName = screenName;
        if (attributes == null) {
            attributes = new HashMap<>();
        }
        attributes.put("screen_name", screenName);
        reportEvent("ysk_gui_screen_shown", attributes);
    }

    public void setExternalLogger(EventLogger logger) {
        this.externalLogger = logger;
    }

    public void setLogUiTimings(boolean logUiTimings) {
        this.logUiTimings = logUiTimings;
    }
}

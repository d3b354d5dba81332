/*
 * Each report, app open and session resume or pause goes to ReportedEvents in the app, where the
 * real AppMetrica sends it to its service.
 */
package io.appmetrica.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.metrica.ReportedEvents;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the maker's AppMetrica entry point (the newer SDK generation): reporters per API key
 * that keep what is reported in memory (com.yandex.metrica.ReportedEvents, kind "appmetrica_*"), the
 * app's sessions and app-opens, and the device identifiers, made once per installation and kept in
 * the app's preferences (the same ones as com.yandex.metrica.YandexMetricaInternal's).
 */
public final class AppMetrica {
    private static final String PREFS = "metrica_identifiers_stand_in";
    private static final Map<String, IReporterYandex> reporters = new HashMap<>();

    private AppMetrica() {
    }

    public static synchronized IReporterYandex getReporter(Context context, final String apiKey) {
        if (apiKey == null || apiKey.isEmpty()) {
            throw new IllegalArgumentException("API key must not be empty");
        }
        IReporterYandex reporter = reporters.get(apiKey);
        if (reporter == null) {
            reporter = new IReporterYandex() {
                @Override
                public void reportEvent(String eventName) {
                    ReportedEvents.add(apiKey, "appmetrica_event", eventName, null, null, null);
                }

                @Override
                public void reportEvent(String eventName, Map<String, Object> attributes) {
                    ReportedEvents.add(apiKey, "appmetrica_event", eventName, null, attributes, null);
                }

                @Override
                public void reportError(String message, Throwable error) {
                    ReportedEvents.add(apiKey, "appmetrica_error", message, null, null, error);
                }
            };
            reporters.put(apiKey, reporter);
        }
        return reporter;
    }

    public static void reportAppOpen(Activity activity) {
        String data = activity.getIntent() != null && activity.getIntent().getData() != null
                ? activity.getIntent().getData().toString() : null;
        ReportedEvents.add(null, "appmetrica_app_open", activity.getClass().getName(), data, null, null);
    }

    public static void resumeSession(Activity activity) {
        ReportedEvents.add(null, "appmetrica_session", "resume", activity.getClass().getName(), null, null);
    }

    public static void pauseSession(Activity activity) {
        ReportedEvents.add(null, "appmetrica_session", "pause", activity.getClass().getName(), null, null);
    }

    public static String getDeviceId(Context context) {
        return identifier(context, "yandex_mobile_metrica_device_id");
    }

    public static String getUuid(Context context) {
        return identifier(context, "yandex_mobile_metrica_uuid");
    }

    /**
     * Identifiers are made here as random UUIDs without dashes and kept in the app's preferences,
     * unlike the real SDK, which gets the device ID from its service.
     */
    private static synchronized String identifier(Context context, String key) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String value = prefs.getString(key, null);
        if (value == null) {
            value = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, value).apply();
        }
        return value;
    }
}

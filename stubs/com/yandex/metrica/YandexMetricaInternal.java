package com.yandex.metrica;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the maker's Metrica SDK-internal entry point: one reporter per API key, and the
 * startup identifiers (uuid, device id) the SDK would get from its startup server. They are made
 * once per installation and kept in the app's preferences; the callback hears of them on the main
 * thread, as after the request.
 */
public final class YandexMetricaInternal {
    private static final Map<String, RecordingReporter> reporters = new HashMap<>();
    private static final String PREFS = "metrica_identifiers_stand_in";

    private YandexMetricaInternal() {
    }

    static synchronized RecordingReporter reporterFor(String apiKey) {
        if (apiKey == null || apiKey.isEmpty()) {
            throw new IllegalArgumentException("API key must not be empty");
        }
        RecordingReporter reporter = reporters.get(apiKey);
        if (reporter == null) {
            reporter = new RecordingReporter(apiKey);
            reporters.put(apiKey, reporter);
        }
        return reporter;
    }

    public static IReporterInternal getReporter(Context context, String apiKey) {
        return reporterFor(apiKey);
    }

    public static void requestStartupIdentifiers(Context context, final IIdentifierCallback callback, List<String> keys) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString("yandex_mobile_metrica_uuid", null);
        String deviceId = prefs.getString("yandex_mobile_metrica_device_id", null);
        if (uuid == null || deviceId == null) {
            uuid = UUID.randomUUID().toString().replace("-", "");
            deviceId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit()
                    .putString("yandex_mobile_metrica_uuid", uuid)
                    .putString("yandex_mobile_metrica_device_id", deviceId)
                    .apply();
        }
        Map<String, String> all = new HashMap<>();
        all.put("yandex_mobile_metrica_uuid", uuid);
        all.put("yandex_mobile_metrica_device_id", deviceId);
        final Map<String, String> answer = new LinkedHashMap<>();
        for (String key : keys) {
            if (all.containsKey(key)) {
                answer.put(key, all.get(key));
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onReceive(answer);
            }
        });
    }
}

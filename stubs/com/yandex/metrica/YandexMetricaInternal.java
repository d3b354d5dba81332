// Stand-in for the analytics SDK's entry point (com.yandex.metrica.YandexMetricaInternal), missing from this
// checkout. No analytics service is reached: a reporter writes its events to the log.
package com.yandex.metrica;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class YandexMetricaInternal {
    private YandexMetricaInternal() {
    }

    public static IReporterInternal getReporter(Context context, final String apiKey) {
        return new IReporterInternal() {
            @Override
            public void reportEvent(String eventName, Map<String, Object> attributes) {
                Log.d("Metrica", eventName + " " + attributes);
            }
        };
    }
}

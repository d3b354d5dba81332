/*
 * Logs an error under its analytics event name, then sends it to the Metrica reporter obtained for
 * the context with a fixed API key.
 */
package com.yandex.strannik.internal;

import android.content.Context;

import com.yandex.metrica.YandexMetricaInternal;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;

public class MetricaErrorReporter {
    public static void reportError(Context context, AnalyticsEvents.EventName eventName, Exception exc) {
        Logger.debug("ag", "sendErrorToMetrica: " + eventName, exc);
        YandexMetricaInternal.getReporter(context, "YOUR_METRICA_API_KEY").reportError(eventName.name, exc);
    }
}

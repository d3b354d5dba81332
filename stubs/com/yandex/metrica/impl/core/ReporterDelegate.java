package com.yandex.metrica.impl.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;

import com.yandex.metrica.AppMetricaDeviceIDListener;
import com.yandex.metrica.DeferredDeeplinkParametersListener;
import com.yandex.metrica.ReporterConfig;
import com.yandex.metrica.YandexMetricaConfig;

import java.util.Map;

/**
 * Stand-in for the maker's Metrica SDK internal (missing from the checkout). Two parts of the SDK
 * use it: the public reporter facade, whose calls it checks on the caller's thread before their
 * work is queued (the default methods), and the reporter that also reports crash state
 * (reportSessionEvent, reportScreenEvent, flush).
 */
public interface ReporterDelegate {
    default void reportSessionEvent(SessionEvent event) {
    }

    default void reportScreenEvent(ScreenEvent event) {
    }

    default void flush() {
    }

    static void require(boolean ok, String message) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }

    default void getReporter(Context context, String apiKey) {
        require(context != null, "Context should not be null.");
        require(apiKey != null && !apiKey.isEmpty(), "API key should not be empty.");
    }

    default void activateReporter(Context context, ReporterConfig config) {
        require(context != null, "Context should not be null.");
        require(config != null, "Reporter config should not be null.");
    }

    default void activateMain(Context context, YandexMetricaConfig config) {
        require(context != null, "Context should not be null.");
        require(config != null, "Config should not be null.");
    }

    default void resumeSession() {
    }

    default void pauseSession() {
    }

    default void initApplication(Application application) {
        require(application != null, "Application should not be null.");
    }

    default void reportAppOpen(Activity activity) {
        require(activity != null, "Activity should not be null.");
    }

    default void setDataSendingEnabled(Context context, boolean enabled) {
        require(context != null, "Context should not be null.");
    }

    default void setCrashReportingEnabled(Context context, boolean enabled) {
        require(context != null, "Context should not be null.");
    }

    default void reportEvent(String eventName) {
        require(eventName != null && !eventName.trim().isEmpty(), "Event name should not be empty.");
    }

    default void reportEvent(String eventName, String value) {
        reportEvent(eventName);
    }

    default void reportEvent(String eventName, Map<String, Object> attributes) {
        reportEvent(eventName);
    }

    default void reportLegacyEvent(String eventName) {
        reportEvent(eventName);
    }

    default void reportError(String message, Throwable error) {
        require(message != null && !message.trim().isEmpty(), "Error message should not be empty.");
    }

    default void reportUnhandledException(Throwable exception) {
        require(exception != null, "Exception should not be null.");
    }

    default void sendEventsBuffer() {
    }

    default void setLocation(Location location) {
    }

    default void setTrackLocationEnabled(boolean enabled) {
    }

    default void setUserProfileIdOrClear(String id) {
    }

    default void setUserProfileID(String id) {
    }

    default void reportUserProfile(com.yandex.metrica.f.a profile) {
        require(profile != null, "User profile should not be null.");
    }

    default void reportRevenue(com.yandex.metrica.d_2 revenue) {
        require(revenue != null, "Revenue should not be null.");
    }

    default void setStatboxValue(String value) {
    }

    default void setDeeplinkListener(DeferredDeeplinkParametersListener listener) {
        require(listener != null, "Deeplink listener should not be null.");
    }

    default void setDeviceIdListener(AppMetricaDeviceIDListener listener) {
        require(listener != null, "Device id listener should not be null.");
    }
}

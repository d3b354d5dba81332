package com.yandex.metrica.impl.core;

import android.app.Activity;
import android.app.Application;

import com.yandex.metrica.PulseConfig;
import com.yandex.metrica.ReportedEvents;
import com.yandex.metrica.UserInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the main reporter of the activated SDK (run on its executor); what is reported is kept with the reported events under the main API key. */
public class SessionController {
    private final String apiKey;
    private final Map<String, String> statboxValues = new HashMap<>();
    private PulseConfig pulseConfig;
    private UserInfo userInfo;
    private String userProfileId;
    private boolean sessionActive;
    private Application application;

    public SessionController(String apiKey) {
        this.apiKey = apiKey;
    }

    private void add(String kind, String name, String value, Map<String, Object> attributes, Throwable error) {
        ReportedEvents.add(apiKey, kind, name, value, attributes, error);
    }

    public synchronized void initApplication(Application application, TaskExecutor executor) {
        if (this.application == null) {
            this.application = application;
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this, executor));
        }
    }

    public synchronized void resumeSession(Activity activity) {
        if (!sessionActive) {
            sessionActive = true;
            add("session", "resume", activity == null ? null : activity.getClass().getName(), null, null);
        }
    }

    public synchronized void pauseSession(Activity activity) {
        if (sessionActive) {
            sessionActive = false;
            add("session", "pause", activity == null ? null : activity.getClass().getName(), null, null);
        }
    }

    public synchronized void resetSession() {
        sessionActive = false;
        add("session", "reset", null, null, null);
    }

    public void reportAppOpen(Activity activity) {
        String data = activity.getIntent() != null && activity.getIntent().getData() != null ? activity.getIntent().getData().toString() : null;
        add("app_open", activity.getClass().getName(), data, null, null);
    }

    public void reportCustomEvent(int eventType, String eventName, String eventValue, Map<String, String> extras) {
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("type", eventType);
        if (extras != null) {
            attributes.putAll(extras);
        }
        add("custom", eventName, eventValue, attributes, null);
    }

    public void reportEvent(String eventName) {
        add("event", eventName, null, null, null);
    }

    public void reportEvent(String eventName, String value) {
        add("event", eventName, value, null, null);
    }

    public void reportEvent(String eventName, Map<String, Object> attributes) {
        add("event", eventName, null, attributes, null);
    }

    public void reportLegacyEvent(String eventName) {
        add("legacy_event", eventName, null, null, null);
    }

    public void reportError(String message, Throwable error) {
        add("error", message, null, null, error);
    }

    public void reportUnhandledException(Throwable exception) {
        add("crash", exception.getClass().getName(), exception.getMessage(), null, exception);
    }

    public void reportDiagnosticEvent(String name, String value) {
        add("diagnostic", name, value, null, null);
    }

    public void reportDiagnosticEvent(String name, Map<String, Object> value) {
        add("diagnostic", name, null, value, null);
    }

    public void reportDiagnosticStatboxEvent(String name, String value) {
        add("diagnostic_statbox", name, value, null, null);
    }

    public void reportStatboxEvent(String name, String value) {
        add("statbox", name, value, null, null);
    }

    public void reportStatboxEvent(String name, Map<String, Object> value) {
        add("statbox", name, null, value, null);
    }

    public void reportRevenue(com.yandex.metrica.d_2 revenue) {
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("price_micros", revenue.priceMicros);
        attributes.put("currency", revenue.currency);
        attributes.put("product_id", revenue.productId);
        add("revenue", "revenue", null, attributes, null);
    }

    public void reportUserProfile(com.yandex.metrica.f.a profile) {
        add("user_profile", "user_profile", null, profile == null ? null : profile.attributes, null);
    }

    public void reportUserInfoEvent(UserInfo info) {
        add("user_info", "user_info", String.valueOf(info), null, null);
    }

    /** Every report is already kept: nothing is buffered. */
    public void sendEventsBuffer() {
    }

    public synchronized void setPulseConfig(PulseConfig config) {
        this.pulseConfig = config;
    }

    public synchronized void setStatboxValue(String value) {
        statboxValues.put("default", value);
    }

    public synchronized void setUserInfo(UserInfo info) {
        this.userInfo = info;
    }

    public synchronized void setUserProfileID(String id) {
        this.userProfileId = id;
    }

    public synchronized void setUserProfileIdOrClear(String id) {
        this.userProfileId = id == null || id.isEmpty() ? null : id;
    }
}

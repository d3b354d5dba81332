package com.yandex.metrica.impl.core;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.yandex.metrica.AppMetricaDeviceIDListener;
import com.yandex.metrica.DeferredDeeplinkParametersListener;
import com.yandex.metrica.IIdentifierCallback;
import com.yandex.metrica.IParamsCallback;
import com.yandex.metrica.YandexMetricaInternalConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the maker's Metrica SDK internal (missing from the checkout): the SDK core of the app
 * process. It keeps the activation config, the app environment, the location settings and the
 * startup identifiers (made once per installation and kept in the app's preferences, shared with
 * com.yandex.metrica.YandexMetricaInternal); there is no startup server.
 */
public class MetricaCore {
    private static final String PREFS = "metrica_identifiers_stand_in";
    private static MetricaCore instance;
    private static YandexMetricaInternalConfig config;
    private static SessionController reporterApi;
    private static final Map<String, String> appEnvironment = new LinkedHashMap<>();
    private static final Map<String, String> statboxValues = new HashMap<>();
    private static boolean trackLocationEnabled;
    private static Location location;

    private final Context context;
    private boolean crashReportingEnabled = true;
    private boolean dataSendingEnabled = true;
    private DeferredDeeplinkParametersListener deeplinkListener;

    private MetricaCore(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized MetricaCore getInstance() {
        return instance;
    }

    public static synchronized MetricaCore getCurrentInstance() {
        return instance;
    }

    public static synchronized MetricaCore getInstanceFor(Context context) {
        if (instance == null) {
            instance = new MetricaCore(context);
        }
        return instance;
    }

    public static synchronized void initialize(Context context, YandexMetricaInternalConfig newConfig) {
        getInstanceFor(context);
        if (config == null) {
            config = newConfig;
            reporterApi = new SessionController(newConfig.apiKey);
        }
    }

    public static synchronized boolean isInitialized() {
        return config != null;
    }

    /** The main reporter; activation must come first. */
    public static synchronized SessionController getReporterApi() {
        if (reporterApi == null) {
            throw new IllegalStateException("Metrica is not activated: call activate first.");
        }
        return reporterApi;
    }

    public static synchronized void resetInstance() {
        instance = null;
        config = null;
        reporterApi = null;
    }

    public static synchronized void clearAppEnvironment() {
        appEnvironment.clear();
    }

    public static synchronized void setAppEnvironmentValue(String key, String value) {
        if (value == null) {
            appEnvironment.remove(key);
        } else {
            appEnvironment.put(key, value);
        }
    }

    public static synchronized void setStatboxValue(String group, String value) {
        statboxValues.put(group, value);
    }

    public static synchronized void setTrackLocationEnabled(boolean enabled) {
        trackLocationEnabled = enabled;
    }

    public static synchronized void setLocation(Location newLocation) {
        location = newLocation;
    }

    public Map<String, String> getAppEnvironment() {
        synchronized (MetricaCore.class) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(appEnvironment));
        }
    }

    public synchronized void setCrashReportingEnabled(boolean enabled) {
        this.crashReportingEnabled = enabled;
    }

    public synchronized void setDataSendingEnabled(boolean enabled) {
        this.dataSendingEnabled = enabled;
    }

    private synchronized Map<String, String> identifiers() {
        android.content.SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString("yandex_mobile_metrica_uuid", null);
        String deviceId = prefs.getString("yandex_mobile_metrica_device_id", null);
        if (uuid == null || deviceId == null) {
            uuid = uuid != null ? uuid : UUID.randomUUID().toString().replace("-", "");
            deviceId = deviceId != null ? deviceId : UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("yandex_mobile_metrica_uuid", uuid).putString("yandex_mobile_metrica_device_id", deviceId).apply();
        }
        Map<String, String> result = new HashMap<>();
        result.put("yandex_mobile_metrica_uuid", uuid);
        result.put("yandex_mobile_metrica_device_id", deviceId);
        return result;
    }

    public String getUuid() {
        return identifiers().get("yandex_mobile_metrica_uuid");
    }

    public String getDeviceId() {
        return identifiers().get("yandex_mobile_metrica_device_id");
    }

    private Map<String, String> pick(List<String> keys) {
        Map<String, String> all = identifiers();
        Map<String, String> answer = new LinkedHashMap<>();
        for (String key : keys) {
            if (all.containsKey(key)) {
                answer.put(key, all.get(key));
            }
        }
        return answer;
    }

    public void requestIdentifiers(final IIdentifierCallback callback, List<String> keys) {
        final Map<String, String> answer = pick(keys);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onReceive(answer);
            }
        });
    }

    public void requestStartupParams(final IParamsCallback callback, List<String> keys) {
        final ParamsCallbackWrapper wrapper = new ParamsCallbackWrapper(callback);
        final Map<String, String> answer = pick(keys);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                wrapper.onReceive(answer);
            }
        });
    }

    public synchronized void setDeeplinkListener(DeferredDeeplinkParametersListener listener) {
        this.deeplinkListener = listener;
    }

    public void setDeviceIdListener(final AppMetricaDeviceIDListener listener) {
        final String deviceId = getDeviceId();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLoaded(deviceId);
            }
        });
    }
}

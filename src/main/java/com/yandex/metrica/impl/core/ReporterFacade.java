/*
 * Serves the public reporter API and follows the same shape as MainReporterFacade. Each method
 * passes its arguments to a ReporterDelegate hook on the caller's thread, then queues the real
 * call on the shared executor. Calls that report data or change session state call
 * getComponentFactory().checkActivated() first; reporter lookup, activation, location,
 * data-sending and crash-reporting switches do not. Configs are clamped through ConfigLimiter
 * before use. The default registry gives each api key a BaseReporter wrapping its own
 * ReporterImpl. Map event arguments have their entries copied before queuing.
 */
package com.yandex.metrica.impl.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;

import com.yandex.metrica.AppMetricaDeviceIDListener;
import com.yandex.metrica.DeferredDeeplinkParametersListener;
import com.yandex.metrica.IReporter;
import com.yandex.metrica.ReporterConfig;
import com.yandex.metrica.YandexMetricaConfig;
import com.yandex.metrica.YandexMetricaInternalConfig;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReporterFacade extends ReporterComponents<BaseReporter<ReporterImpl>> {
    public final ConfigLimiter configLimiter;
    public final ReporterDelegate reporterDelegate;

    /**
     * The default delegate is an anonymous ReporterDelegate that overrides nothing, so its hooks
     * behave as the base type defines them.
     */
    public ReporterFacade(TaskExecutor taskExecutor) {
        // Each requested api key gets its own BaseReporter with a new ReporterImpl inside.
        this(new SdkFacade(), taskExecutor, new ReporterRegistry<BaseReporter<ReporterImpl>>(taskExecutor) {
            @Override
            public BaseReporter<ReporterImpl> createReporter(TaskExecutor taskExecutor, Context context, String apiKey) {
                return new BaseReporter<>(taskExecutor, context, apiKey, new ReporterImpl());
            }
        }, new ReporterDelegate() { }, new ConfigLimiter());
    }

    public ReporterFacade(SdkFacade sdkFacade, TaskExecutor taskExecutor, ReporterRegistry<BaseReporter<ReporterImpl>> reporterRegistry, ReporterDelegate reporterDelegate, ConfigLimiter configLimiter) {
        this(sdkFacade, taskExecutor, reporterRegistry, reporterDelegate, configLimiter, new ComponentFactory(sdkFacade));
    }

    public ReporterFacade(SdkFacade sdkFacade, TaskExecutor taskExecutor, ReporterRegistry<BaseReporter<ReporterImpl>> reporterRegistry, ReporterDelegate reporterDelegate, ConfigLimiter configLimiter, ComponentFactory componentFactory) {
        super(sdkFacade, taskExecutor, reporterRegistry, componentFactory);
        this.configLimiter = configLimiter;
        this.reporterDelegate = reporterDelegate;
    }

    /**
     * The delegate hook runs first, then the reporter comes back synchronously from the registry.
     */
    public IReporter getReporter(Context context, String apiKey) {
        this.reporterDelegate.getReporter(context, apiKey);
        return getReporterFactory().getReporter(context, apiKey);
    }

    /**
     * The reporter returned for the clamped config is dropped; the call is made for the registry's
     * handling of that config.
     */
    public void activateReporter(Context context, ReporterConfig reporterConfig) {
        this.reporterDelegate.activateReporter(context, reporterConfig);
        getReporterFactory().getReporter(context, this.configLimiter.limitReporterConfig(reporterConfig));
    }

    /**
     * The activity reference is held by the task until the executor runs it, then passed to the
     * reporter API.
     */
    public void resumeSession(final Activity activity) {
        getComponentFactory().checkActivated();
        this.reporterDelegate.resumeSession();
        getExecutor().execute(new Runnable() {
            public void run() {
                getSettings().getReporterApi().resumeSession(activity);
            }
        });
    }

    public void pauseSession(final Activity activity) {
        getComponentFactory().checkActivated();
        this.reporterDelegate.pauseSession();
        getExecutor().execute(new Runnable() {
            public void run() {
                getSettings().getReporterApi().pauseSession(activity);
            }
        });
    }

    /**
     * Clamping and the conversion to an internal config both happen inside the queued task, after
     * the delegate hook has run on the caller's thread.
     */
    public void activateMain(final Context context, YandexMetricaConfig yandexMetricaConfig) {
        this.reporterDelegate.activateMain(context, yandexMetricaConfig);
        getExecutor().execute(new Runnable() {
            public void run() {
                getSettings().initialize(context, YandexMetricaInternalConfig.from(configLimiter.limitMainConfig(yandexMetricaConfig)));
            }
        });
        // Runs on the caller's thread right after queuing, so it does not wait for initialize.
        getSettings().clearAppEnvironment();
    }

    public void initApplication(final Application application) {
        getComponentFactory().checkActivated();
        this.reporterDelegate.initApplication(application);
        getExecutor().execute(new Runnable() {
            public void run() {
                // The facade's own executor is handed to the reporter API together with the
                // application.
                getSettings().getReporterApi().initApplication(application, getExecutor());
            }
        });
    }

    public void reportAppOpen(final Activity activity) {
        getComponentFactory().checkActivated();
        this.reporterDelegate.reportAppOpen(activity);
        getExecutor().execute(new Runnable() {
            public void run() {
                getSettings().getReporterApi().reportAppOpen(activity);
            }
        });
    }

    public void setDataSendingEnabled(final Context context, final boolean enabled) {
        this.reporterDelegate.setDataSendingEnabled(context, enabled);
        getExecutor().execute(new Runnable() {
            public void run() {
                getSettings().setDataSendingEnabled(context, enabled);
            }
        });
    }

    public void reportEvent2(final String eventName) {
        getComponentFactory().checkActivated();
        this.reporterDelegate.reportEvent(eventName);
        getExecutor().execute(new Runnable() {
            public void run() {
                getSettings().getReporterApi().reportEvent(eventName);
            }
        });
    }

    public void reportEventWithValue(final String eventName, final String value) {
        getComponentFactory().checkActivated();
        this.reporterDelegate.reportEvent(eventName, value);
        getExecutor().execute(new Runnable() {
            public void run() {
                getSettings().getReporterApi().reportEvent(eventName, value);
            }
        });
    }

    /**
     * Example: a map with entries a and b is copied here into two entries, and the task rebuilds a
     * map in that order; a null map yields a null list, and the task then reports an empty map.
     */
    public void reportEventWithMap(final String eventName, final Map<String, Object> map) {
        getComponentFactory().checkActivated();
        this.reporterDelegate.reportEvent(eventName, map);
        // The snapshot is taken on the caller's thread, so later structural changes to the
        // caller's map do not reach the task.
        final List entryList = map == null ? null : toEntryList(map);
        getExecutor().execute(new Runnable() {
            public void run() {
                // A LinkedHashMap keeps the snapshot's iteration order when the event is reported.
                Map linkedHashMap = new LinkedHashMap();
                if (entryList != null) {
                    for (Map.Entry entry : (List<Map.Entry>) entryList) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                getSettings().getReporterApi().reportEvent(eventName, linkedHashMap);
            }
        });
    }

    // Copies the entries on the calling thread so later changes to the map are not seen by the task
    private <K, V> List<Map.Entry<K, V>> toEntryList(Map<K, V> map) {
        // Each SimpleEntry copies the key and value references, so the keys and values themselves
        // are still shared with the caller; only the set of entries is fixed.
        List<Map.Entry<K, V>> arrayList = new ArrayList<>(map.size());
        for (Map.Entry<K, V> entry : map.entrySet()) {
            arrayList.add(new AbstractMap.SimpleEntry<>(entry));
        }
        return arrayList;
    }

    /**
     * No activation check; the location is captured and set when the task runs.
     */
    public void setLocation(final Location location) {
        this.reporterDelegate.setLocation(location);
        getExecutor().execute(new Runnable() {
            public void run() {
                getSettings().setLocation(location);
            }
        });
    }

    /**
     * Like setLocation, this switch can be queued without a checkActivated call.
     */
    public void setTrackLocationEnabled(final boolean enabled) {
        this.reporterDelegate.setTrackLocationEnabled(enabled);
        getExecutor().execute(new Runnable() {
            public void run() {
                getSettings().setTrackLocationEnabled(enabled);
            }
        });
    }

    /**
     * The message and the Throwable are captured together and reported unchanged by the task.
     */
    public void reportError2(final String message, final Throwable error) {
        getComponentFactory().checkActivated();
        this.reporterDelegate.reportError(message, error);
        getExecutor().execute(new Runnable() {
            public void run() {
                getSettings().getReporterApi().reportError(message, error);
            }
        });
    }

    public void reportUnhandledException2(final Throwable exception) {
        getComponentFactory().checkActivated();
        this.reporterDelegate.reportUnhandledException(exception);
        getExecutor().execute(new Runnable() {
            public void run() {
                getSettings().getReporterApi().reportUnhandledException(exception);
            }
        });
    }

    public void sendEventsBuffer4() {
        getComponentFactory().checkActivated();
        this.reporterDelegate.sendEventsBuffer();
        getExecutor().execute(new Runnable() {
            public void run() {
                getSettings().getReporterApi().sendEventsBuffer();
            }
        });
    }

    /**
     * The context is captured, so the switch applies to the instance resolved for that context
     * when the task runs.
     */
    public void setCrashReportingEnabled(final Context context, final boolean enabled) {
        this.reporterDelegate.setCrashReportingEnabled(context, enabled);
        getExecutor().execute(new Runnable() {
            public void run() {
                getSettings().setCrashReportingEnabled(context, enabled);
            }
        });
    }

    public void setUserProfileIdOrClear(final String id) {
        getComponentFactory().checkActivated();
        this.reporterDelegate.setUserProfileIdOrClear(id);
        getExecutor().execute(new Runnable() {
            public void run() {
                getSettings().getReporterApi().setUserProfileIdOrClear(id);
            }
        });
    }

    public void setUserProfileID2(final String id) {
        getComponentFactory().checkActivated();
        this.reporterDelegate.setUserProfileID(id);
        getExecutor().execute(new Runnable() {
            public void run() {
                getSettings().getReporterApi().setUserProfileID(id);
            }
        });
    }

    public void reportUserProfile2(final com.yandex.metrica.f.a userProfile) {
        getComponentFactory().checkActivated();
        this.reporterDelegate.reportUserProfile(userProfile);
        getExecutor().execute(new Runnable() {
            public void run() {
                getSettings().getReporterApi().reportUserProfile(userProfile);
            }
        });
    }

    public void reportRevenue2(final com.yandex.metrica.d_2 revenue) {
        getComponentFactory().checkActivated();
        this.reporterDelegate.reportRevenue(revenue);
        getExecutor().execute(new Runnable() {
            public void run() {
                getSettings().getReporterApi().reportRevenue(revenue);
            }
        });
    }

    /**
     * Unlike setStatboxValue in MainReporterFacade, this one checks activation and goes through
     * the reporter API with a single value.
     */
    public void setStatboxValue(final String value) {
        getComponentFactory().checkActivated();
        this.reporterDelegate.setStatboxValue(value);
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                getSettings().getReporterApi().setStatboxValue(value);
            }
        });
    }

    /**
     * The listener is set on the current instance rather than through the reporter API.
     */
    public void setDeeplinkListener(final DeferredDeeplinkParametersListener deferredDeeplinkParametersListener) {
        getComponentFactory().checkActivated();
        this.reporterDelegate.setDeeplinkListener(deferredDeeplinkParametersListener);
        getExecutor().execute(new Runnable() {
            public void run() {
                getSettings().getCurrentInstance().setDeeplinkListener(deferredDeeplinkParametersListener);
            }
        });
    }

    /**
     * Same as setDeeplinkListener: applied to the current instance when the task runs.
     */
    public void setDeviceIdListener(final AppMetricaDeviceIDListener appMetricaDeviceIDListener) {
        getComponentFactory().checkActivated();
        this.reporterDelegate.setDeviceIdListener(appMetricaDeviceIDListener);
        getExecutor().execute(new Runnable() {
            public void run() {
                getSettings().getCurrentInstance().setDeviceIdListener(appMetricaDeviceIDListener);
            }
        });
    }

    /**
     * Follows the same activation check, hook and queued call as the other reporting methods.
     */
    @Deprecated
    public void reportLegacyEvent(final String eventName) {
        getComponentFactory().checkActivated();
        this.reporterDelegate.reportLegacyEvent(eventName);
        getExecutor().execute(new Runnable() {
            public void run() {
                getSettings().getReporterApi().reportLegacyEvent(eventName);
            }
        });
    }
}

package com.yandex.metrica;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import java.util.Map;

/**
 * Stand-in for the maker's Metrica entry point. activate makes the main reporter of the config's API
 * key; reports before activation are dropped, as the SDK does not send them. Everything reported is
 * kept in memory (ReportedEvents); the last location given is kept for the reports.
 */
public final class YandexMetrica {
    private static RecordingReporter mainReporter;
    private static YandexMetricaConfig config;
    private static boolean locationTracking;
    private static Location location;
    private static boolean activityTracking;

    private YandexMetrica() {
    }

    public static synchronized void activate(Context context, YandexMetricaConfig config) {
        if (mainReporter == null) {
            YandexMetrica.config = config;
            mainReporter = YandexMetricaInternal.reporterFor(config.apiKey);
        }
    }

    /** Counts activity starts and stops as sessions of the main reporter. */
    public static synchronized void enableActivityAutoTracking(Application application) {
        if (activityTracking) {
            return;
        }
        activityTracking = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                RecordingReporter reporter = main();
                if (reporter != null) {
                    reporter.resumeSession();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                RecordingReporter reporter = main();
                if (reporter != null) {
                    reporter.pauseSession();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static synchronized void setLocationTracking(boolean enabled) {
        locationTracking = enabled;
    }

    public static synchronized void setLocation(Location newLocation) {
        location = newLocation;
    }

    /** The API level of this stand-in SDK (its databases have had one schema). */
    public static int getLibraryApiLevel() {
        return 1;
    }

    public static void reportEvent(String eventName) {
        RecordingReporter reporter = main();
        if (reporter != null) {
            reporter.reportEvent(eventName);
        }
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        RecordingReporter reporter = main();
        if (reporter != null) {
            reporter.reportEvent(eventName, attributes);
        }
    }

    public static void reportError(String message, Throwable error) {
        RecordingReporter reporter = main();
        if (reporter != null) {
            reporter.reportError(message, error);
        }
    }

    private static synchronized RecordingReporter main() {
        return mainReporter;
    }
}

package com.yandex.strannik.internal.analytics;

import com.yandex.metrica.IReporterInternal;
import com.yandex.strannik.internal.experiments.ExperimentsHolder;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the sign-in SDK's analytics tracker (the maker's MetricaLogger, missing from the
// checkout): sends the SDK's named events with their parameters to the analytics reporter.
public final class AuthEnvironment {
    public final IReporterInternal reporter;
    public final ExperimentsHolder experiments;

    public AuthEnvironment(IReporterInternal reporter, ExperimentsHolder experiments) {
        this.reporter = reporter;
        this.experiments = experiments;
    }

    public void reportEvent(String eventName, Map<String, String> params) {
        Map<String, Object> attributes = new HashMap<String, Object>(params == null ? new HashMap<String, String>() : params);
        reporter.reportEvent(eventName, attributes);
    }

    public void reportEvent(AnalyticsEvents.EventName event, Map<String, String> params) {
        reportEvent(event.name, params);
    }

    public void report(AnalyticsEvents.EventName event, Map<String, String> params) {
        reportEvent(event.name, params);
    }

    public void trackEvent(AnalyticsEvents.EventName event, Map<String, String> params) {
        reportEvent(event.name, params);
    }

    public void postEvent(AnalyticsEvents.EventName event, Map<String, String> params) {
        reportEvent(event.name, params);
    }

    public void reportError(String message, Throwable error) {
        reporter.reportError(message, error);
    }
}

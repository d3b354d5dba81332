/*
 * Forwards each call to a MetricaCore static method through an instance that the facades take in
 * their constructors, so a different SdkFacade can be passed in place of the default. Most methods
 * forward one to one. setCrashReportingEnabled and setDataSendingEnabled first resolve the
 * instance for the given context and call it.
 */
package com.yandex.metrica.impl.core;

import android.content.Context;
import android.location.Location;

import com.yandex.metrica.YandexMetricaInternalConfig;

public class SdkFacade {

    public MetricaCore getInstance() {
        return MetricaCore.getInstance();
    }

    /**
     * Resolves the instance tied to the given context, which the facades use for per-context
     * requests and getters.
     */
    public MetricaCore getInstanceFor(Context context) {
        return MetricaCore.getInstanceFor(context);
    }

    public SessionController getReporterApi() {
        return MetricaCore.getReporterApi();
    }

    /**
     * True when MetricaCore.getInstance returns non-null; this is a different lookup from
     * getCurrentInstance, which the main facade's getters use.
     */
    public boolean hasInstance() {
        return MetricaCore.getInstance() != null;
    }

    public boolean isInitialized() {
        return MetricaCore.isInitialized();
    }

    public void setStatboxValue(String group, String value) {
        MetricaCore.setStatboxValue(group, value);
    }

    /**
     * Applies to the instance resolved for this context, not to a static setting.
     */
    public void setCrashReportingEnabled(Context context, boolean enabled) {
        MetricaCore.getInstanceFor(context).setCrashReportingEnabled(enabled);
    }

    public void clearAppEnvironment() {
        MetricaCore.clearAppEnvironment();
    }

    public void setAppEnvironmentValue(String value, String extras) {
        MetricaCore.setAppEnvironmentValue(value, extras);
    }

    public void setTrackLocationEnabled(boolean enabled) {
        MetricaCore.setTrackLocationEnabled(enabled);
    }

    /**
     * Like setCrashReportingEnabled, this goes through the instance resolved for the context.
     */
    public void setDataSendingEnabled(Context context, boolean enabled) {
        MetricaCore.getInstanceFor(context).setDataSendingEnabled(enabled);
    }

    public void setLocation(Location location) {
        MetricaCore.setLocation(location);
    }

    public void resetInstance() {
        MetricaCore.resetInstance();
    }

    public void initialize(Context context, YandexMetricaInternalConfig yandexMetricaInternalConfig) {
        MetricaCore.initialize(context, yandexMetricaInternalConfig);
    }

    public MetricaCore getCurrentInstance() {
        return MetricaCore.getCurrentInstance();
    }

}

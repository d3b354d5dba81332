/*
 * Exposes device data, identifiers, custom events and config helpers, backed by an SdkFacade and a
 * TaskExecutor. Getters for device info, cellular info, location, app version, package name and
 * identifiers run synchronously after a not-null context check. Event reporting and identifier
 * requests are queued on the executor. The two Future methods also run on the executor and let the
 * caller wait for the value. The ComponentFactory held as sessionTracker is used here only for its
 * checkActivated call before queued reporting.
 */
package com.yandex.metrica.impl.core;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.yandex.metrica.IIdentifierCallback;
import com.yandex.metrica.YandexMetricaConfig;
import com.yandex.metrica.YandexMetricaInternalConfig;
import com.yandex.metrica.impl.ac.IdentifierStore;
import com.yandex.metrica.impl.interact.CellularNetworkInfo;
import com.yandex.metrica.impl.interact.DeviceInfo;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

public class MetricaFacade {

    /**
     * Builds the location source for getLocation: a SystemLocationSource around the given
     * LocationManager, with a LocationHolder over a new LocationProvider; another factory can be
     * given to the full constructor.
     */
    public static class LocationFactory {
        public LocationSource create(Context context, LocationManager locationManager) {
            return new SystemLocationSource(context, locationManager, new LocationHolder(new LocationProvider()));
        }
    }

    public final ComponentFactory sessionTracker;
    public final ConfigListener<Context> contextValidator;
    public final ConfigListener<String> eventNameValidator;
    public final LocationFactory locationFactory;
    public final SdkFacade sdkFacade;
    public final TaskExecutor taskExecutor;

    public MetricaFacade(TaskExecutor taskExecutor) {
        this(taskExecutor, new SdkFacade());
    }

    public MetricaFacade(TaskExecutor taskExecutor, SdkFacade sdkFacade) {
        // The default checks are not-null only, so an empty event name passes here, unlike the
        // non-empty rule in ApiArgumentValidator.
        this(taskExecutor, sdkFacade, new ComponentFactory(sdkFacade), new ConfigStorage(new NotNullValidator<>("Context")),
                new ConfigStorage(new NotNullValidator<>("Event name")), new LocationFactory());
    }

    public MetricaFacade(TaskExecutor taskExecutor, SdkFacade sdkFacade, ComponentFactory componentFactory, ConfigListener<Context> contextValidator, ConfigListener<String> eventNameValidator, LocationFactory locationFactory) {
        this.sdkFacade = sdkFacade;
        this.taskExecutor = taskExecutor;
        this.sessionTracker = componentFactory;
        this.contextValidator = contextValidator;
        this.eventNameValidator = eventNameValidator;
        this.locationFactory = locationFactory;
    }

    /**
     * Wraps the single host in a one-element immutable list and defers to withCustomHosts2.
     */
    public YandexMetricaConfig withCustomHost(YandexMetricaConfig config, String host) {
        return withCustomHosts2(config, Collections.singletonList(host));
    }

    /**
     * Builds an internal config from the public one, sets the host list, and returns the result
     * under the public config type.
     */
    public YandexMetricaConfig withCustomHosts2(YandexMetricaConfig yandexMetricaConfig, List<String> list) {
        return YandexMetricaInternalConfig.createBuilderFromPublicConfig(yandexMetricaConfig).withCustomHosts(list).build();
    }

    /**
     * Has an empty body, as does bindContext.
     */
    public void notifyContext(Context context, Object obj) {
    }

    public void bindContext(final Context context, Object obj) {
    }

    public DeviceInfo getDeviceInfo(Context context) {
        this.contextValidator.validate(context);
        return DeviceInfo.getInstance(context);
    }

    public String lookupName(int i) {
        return NameLookup.lookup(i);
    }

    public String lookupKey(String key) {
        return KeyLookup.lookup(key);
    }

    public String getCellularInfo(final Context context) {
        this.contextValidator.validate(context);
        return new CellularNetworkInfo(context).getCelluralInfo();
    }

    /**
     * The context is checked, but a failure to get the system service is swallowed and a null
     * LocationManager is still handed to the factory.
     */
    public Location getLocation(final Context context) {
        this.contextValidator.validate(context);
        LocationManager locationManager = null;
        try {
            // The service name "location" is the value of Context.LOCATION_SERVICE.
            locationManager = (LocationManager) context.getSystemService("location");
        } catch (Throwable th) {
        }
        return this.locationFactory.create(context, locationManager).getLocation();
    }

    public Integer getAppVersion(final Context context) {
        this.contextValidator.validate(context);
        return NetworkUtils.getAppVersion(context);
    }

    public String getPackageName(final Context context) {
        this.contextValidator.validate(context);
        return context.getPackageName();
    }

    /**
     * Activation and the event name are checked on the caller's thread; the four arguments are
     * captured and forwarded together when the task runs.
     */
    public void reportEvent(final int eventType, final String eventName, final String eventValue, final Map<String, String> extras) {
        this.sessionTracker.checkActivated();
        this.eventNameValidator.validate(eventName);
        this.taskExecutor.execute(new Task() {
            @Override
            public void perform() throws Exception {
                MetricaFacade.this.sdkFacade.getReporterApi().reportCustomEvent(eventType, eventName, eventValue, extras);
            }
        });
    }

    public void sendEventsBuffer2() {
        this.sessionTracker.checkActivated();
        this.taskExecutor.execute(new Task() {
            @Override
            public void perform() throws Exception {
                MetricaFacade.this.sdkFacade.getReporterApi().sendEventsBuffer();
            }
        });
    }

    /**
     * Only the context is checked; the callback and key list are passed through unchecked to the
     * per-context instance inside the task.
     */
    public void requestIdentifiers(final Context context, final IIdentifierCallback identifierCallback, final List<String> list) {
        this.contextValidator.validate(context);
        this.taskExecutor.execute(new Task() {
            @Override
            public void perform() throws Exception {
                com.yandex.metrica.impl.core.MetricaFacade.this.sdkFacade.getInstanceFor(context).requestIdentifiers(identifierCallback, list);
            }
        });
    }

    @Deprecated
    public void requestIdentifiersLegacy(final IIdentifierCallback identifierCallback, final List<String> list) {
        // Nothing is checked up front, and hasInstance is tested only when the task runs, so with
        // no instance at that moment the request is dropped and the callback is never called from
        // here.
        this.taskExecutor.execute(new Task() {
            @Override
            public void perform() throws Exception {
                if (com.yandex.metrica.impl.core.MetricaFacade.this.sdkFacade.hasInstance()) {
                    com.yandex.metrica.impl.core.MetricaFacade.this.sdkFacade.getInstance().requestIdentifiers(identifierCallback, list);
                }
            }
        });
    }

    public boolean isReady() {
        return this.sdkFacade.isInitialized();
    }

    @Deprecated
    public String getDeviceId() {
        // Returns null when there is no instance rather than creating one.
        return this.sdkFacade.hasInstance() ? this.sdkFacade.getInstance().getDeviceId() : null;
    }

    /**
     * Runs synchronously on the caller's thread, unlike requestIdentifiers, which queues its work.
     */
    public String getDeviceIdFor(final Context context) {
        this.contextValidator.validate(context);
        return this.sdkFacade.getInstanceFor(context).getDeviceId();
    }

    public String getUuidFor(final Context context) {
        this.contextValidator.validate(context);
        return this.sdkFacade.getInstanceFor(context).getUuid();
    }

    public Future<Boolean> getBooleanFlagFuture() {
        // The flag is read on the executor's thread; compute defers to getValue, and the Future
        // completes when the executor has run it.
        return this.taskExecutor.submit(new ResultTask() {
            public Boolean getValue() {
                return IdentifierStore.getInstance().getIdentifierFlag();
            }

            @Override
            public Object compute() throws Exception {
                return this.getValue();
            }
        });
    }

    public Future<String> getUuidFuture() {
        // Same as getBooleanFlagFuture, but the Future yields the stored identifier string.
        return this.taskExecutor.submit(new ResultTask() {
            public String getValue() {
                return IdentifierStore.getInstance().getIdentifier();
            }

            @Override
            public Object compute() throws Exception {
                return this.getValue();
            }
        });
    }
}

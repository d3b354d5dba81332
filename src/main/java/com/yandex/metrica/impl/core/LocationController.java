/*
 * Process-wide switch that turns location reporting on and off. Reporting runs only while enabled
 * is true and at least one listener is registered; addListener, removeListener and setEnabled
 * re-evaluate this under stateLock. On the first start a LocationComponent is built lazily and
 * kept. Starting resumes it, posts a refresh to the executor and arms a one-minute collect loop;
 * stopping pauses it and cancels the loop. Settings changes are stored under the lock and applied
 * to the component on the executor, and static helpers convert a Location to and from Parcel
 * bytes.
 */
package com.yandex.metrica.impl.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Parcel;

import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

public class LocationController implements LocationSource {
    @SuppressLint("StaticFieldLeak") // Application context is used
    public static volatile LocationController instance;

    public final Context context;
    /**
     * Keys are weak references and values are unused, so a listener nobody else holds can drop out
     * of the map. running is only re-evaluated inside addListener, removeListener and setEnabled.
     */
    public final WeakHashMap<Object, Object> listeners;
    /**
     * 60,000 ms between runs of the self-rescheduling collect task.
     */
    public static final long updateIntervalMs = TimeUnit.MINUTES.toMillis(1);
    public LocationSettings settings;
    public LocationConfig locationConfig;
    public boolean enabled = false;
    public final LocationStateHolder stateHolder = new LocationStateHolder();
    public final LocationPermissionPolicy dispatcher;
    /**
     * Read without a lock by the getters and by executor tasks; volatile makes a component set in
     * startReporting visible to them.
     */
    public volatile LocationComponent component;
    public ComponentFactory componentFactory;
    /**
     * True while the component is resumed; only updateReporting changes it, and it does so under
     * stateLock.
     */
    public boolean running = false;
    public LooperExecutor executor;
    public Runnable idleStopTask;
    /**
     * stateLock guards settings, enabled, listeners and running, while componentLock guards
     * creating and updating the component. startReporting takes componentLock while already
     * holding stateLock.
     */
    public final Object stateLock = new Object();
    public final Object componentLock = new Object();
    public static final Object instanceLock = new Object();
    public LocationStorage cache;
    public LbsStorage preferences;


    /**
     * Double-checked locking: the volatile read skips the lock once the instance is set, and the
     * second check under instanceLock stops two threads from building two instances. The
     * application context is stored rather than the caller's context.
     */
    public static LocationController getInstance(Context context) {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new LocationController(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public LocationController(Context context) {
        this(
                context,
                GlobalServices.getInstance().getExecutors().getLocationExecutor(),
                new ComponentFactory(),
                Dependencies.getInstance(context).getLocationStorage(),
                Dependencies.getInstance(context).getLbsStorage(),
                (LocationSettings) StorageRegistry.INSTANCE.get(LocationSettings.class).create(context).read()
        );
    }

    public LocationController(Context context, LooperExecutor executor, ComponentFactory componentFactory, LocationStorage cache, LbsStorage preferences, LocationSettings settings) {
        this.context = context;
        this.executor = executor;
        this.listeners = new WeakHashMap<>();
        this.componentFactory = componentFactory;
        this.cache = cache;
        this.preferences = preferences;
        this.settings = settings;
        // The permission policy starts from the holder's state at construction, before any
        // settings or enabled flag have been applied.
        dispatcher = new LocationPermissionPolicy(stateHolder.getState());
    }

    public void updateSettings(LocationSettings settings, LocationConfig locationConfig) {
        synchronized (stateLock) {
            this.settings = settings;
            this.locationConfig = locationConfig;
            stateHolder.setSettings(settings);
            dispatcher.updateState(stateHolder.getState());
        }
        // The task reads the fields when it runs, not the method arguments, so each queued run
        // applies the latest stored values. If no component exists yet, nothing happens;
        // startReporting later builds one from the stored settings.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (componentLock) {
                    if (component != null) {
                        component.updateSettings(LocationController.this.settings, LocationController.this.locationConfig);
                    }
                }
            }
        });
    }

    public void addListener(Object listener) {
        synchronized (stateLock) {
            // Adding a listener that is already present only replaces its null value, so a
            // duplicate counts once.
            listeners.put(listener, null);
            updateReporting();
        }
    }

    public void setEnabled(boolean enabled) {
        synchronized (stateLock) {
            // Passing the current value is a no-op and does not touch the policy or the reporting
            // state.
            if (this.enabled != enabled) {
                this.enabled = enabled;
                stateHolder.setEnabled(enabled);
                dispatcher.updateState(stateHolder.getState());
                updateReporting();
            }
        }
    }

    public Location getLastKnownLocation() {
        // Null until reporting has started once. After a stop the component is kept, so this still
        // answers from it.
        return component == null ? null : component.getLastKnownLocation();
    }

    public Location getLocation() {
        return component == null ? null : component.getRouterLocation();
    }

    public void removeListener(Object listener) {
        synchronized (stateLock) {
            listeners.remove(listener);
            updateReporting();
        }
    }

    /**
     * Two-state switch. For example, enabled true with one listener starts reporting, and removing
     * that listener (empty map) stops it. Calls that leave the outcome unchanged do nothing, so
     * start and stop never run twice in a row.
     */
    private void updateReporting() {
        if (running) {
            if (!enabled || listeners.isEmpty()) {
                stopReporting();
                running = false;
            }
        } else {
            if (enabled && !listeners.isEmpty()) {
                startReporting();
                running = true;
            }
        }
    }

    private void stopReporting() {
        // The component is paused but kept, so a later start resumes the same instance.
        if (component != null) {
            component.pause();
        }
        cancelIdleStop();
    }

    private void startReporting() {
        // Built once from the current settings and config. Afterwards the same instance is reused
        // and changed only through updateSettings.
        if (component == null) {
            synchronized (componentLock) {
                component = componentFactory.createComponent(
                        context,
                        executor,
                        settings,
                        locationConfig,
                        cache,
                        preferences,
                        dispatcher);
            }
        }
        component.resume();
        ensureIdleStopTask();
        // Posting the refresh runs the delivery of the last fix and the report write on the
        // executor thread rather than on the caller's thread.
        dispatchUpdate();
    }

    private void dispatchUpdate() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Any throwable from refresh is swallowed so it cannot escape into the executor.
                try {
                    if (component != null) {
                        component.refresh();
                    }
                } catch (Throwable ignored) {
                }
            }
        });
    }

    /**
     * The task collects and then re-arms itself every updateIntervalMs. It is created only while
     * idleStopTask is null and scheduled on every start.
     */
    private void ensureIdleStopTask() {
        if (idleStopTask == null) {
            idleStopTask = new Runnable() {
                @Override
                public void run() {
                    if (component != null) {
                        component.collect();
                    }
                    scheduleIdleStop();
                }
            };
        }
        scheduleIdleStop();
    }

    private void cancelIdleStop() {
        if (idleStopTask != null) {
            // Removal matches the same Runnable instance that was scheduled, which is why the task
            // is created once and reused.
            executor.remove(idleStopTask);
        }
    }

    private void scheduleIdleStop() {
        // Posts the task 60,000 ms ahead. Each run calls this again, so the loop continues until
        // cancelIdleStop removes it.
        executor.executeDelayed(idleStopTask, updateIntervalMs);
    }

    /**
     * Injected through the second constructor; the default builds a LocationComponent with its
     * convenience constructor.
     */
    public static class ComponentFactory {

        public LocationComponent createComponent(
                Context context,
                LooperExecutor executor,
                LocationSettings settings,
                LocationConfig locationConfig,
                LocationStorage cache,
                LbsStorage preferences,
                LocationPermissionPolicy platformDispatcher
        ) {
            return new LocationComponent(
                    context,
                    settings,
                    executor,
                    locationConfig,
                    cache,
                    preferences,
                    platformDispatcher
            );
        }
    }

    public static Location unmarshalLocation(byte[] location) {
        if (location != null) {
            Parcel localParcel = Parcel.obtain();
            try {
                localParcel.unmarshall(location, 0, location.length);
                // unmarshall leaves the read position at the end of the data, so it must be reset
                // to 0 before reading.
                localParcel.setDataPosition(0);
                // Pairs with writeValue in marshalLocation, which writes a type tag before the
                // Location.
                return (Location) localParcel.readValue(Location.class.getClassLoader());
            } catch (Throwable ignored) {
            } finally {
                // Recycling in finally returns the Parcel whether reading worked or not; any
                // failure makes the method return null.
                localParcel.recycle();
            }
        }
        return null;
    }

    public static byte[] marshalLocation(Location location) {
        if (location != null) {
            Parcel localParcel = Parcel.obtain();
            try {
                localParcel.writeValue(location);
                // A null input or any failure while writing yields null instead of bytes.
                return localParcel.marshall();
            } catch (Throwable ignored) {
            } finally {
                localParcel.recycle();
            }
        }
        return null;
    }
}

package com.yandex.metrica.impl.core;

import java.util.concurrent.Executor;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the service side's shared parts (executors, startup state). */
public final class AppComponents {
    private static final AppComponents INSTANCE = new AppComponents();

    /** The service side's executors. */
    public static final class Executors {
        private final TaskExecutor taskExecutor = new TaskExecutor("YMM-TE");
        private final SerialExecutor serialExecutor = new SerialExecutor();
        private final SerialExecutor backgroundExecutor = new SerialExecutor();

        public TaskExecutor getTaskExecutor() {
            return taskExecutor;
        }

        public Executor getSerialExecutor() {
            return serialExecutor;
        }

        public Executor getBackgroundExecutor() {
            return backgroundExecutor;
        }
    }

    /** Hands a startup state to the parts that wait for it. */
    public static final class StartupDispatcher {
        private volatile StartupState lastDispatched;

        public void dispatchStartup(StartupState state) {
            lastDispatched = state;
            EventBus.getInstance().post(new PackageEvent(null, state));
        }
    }

    /** Work started once, or repeatedly, with the service. */
    public static final class Tasks {
        private boolean started;

        public synchronized void start() {
            started = true;
        }
    }

    /** How long the service runs on without clients (ms). */
    public static final class LifecycleSettings {
        public final long idleTimeoutMs = 10_000L;
    }

    private final Executors executors = new Executors();
    private final StartupDispatcher startupDispatcher = new StartupDispatcher();
    private final Tasks startupTasks = new Tasks();
    private final Tasks periodicTasks = new Tasks();
    private final LifecycleSettings lifecycleSettings = new LifecycleSettings();
    private volatile StartupState startupInfo;

    private AppComponents() {
    }

    public static AppComponents getInstance() {
        return INSTANCE;
    }

    public Executors getExecutors() {
        return executors;
    }

    public StartupDispatcher getStartupDispatcher() {
        return startupDispatcher;
    }

    public void setStartupInfo(StartupState state) {
        this.startupInfo = state;
    }

    public LifecycleSettings getLifecycleSettings() {
        return lifecycleSettings;
    }

    public Tasks getStartupTasks() {
        return startupTasks;
    }

    public Tasks getPeriodicTasks() {
        return periodicTasks;
    }
}

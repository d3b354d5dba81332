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

    private final Executors executors = new Executors();

    private AppComponents() {
    }

    public static AppComponents getInstance() {
        return INSTANCE;
    }

    public Executors getExecutors() {
        return executors;
    }
}

package com.yandex.metrica.impl.ob;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the executors of the SDK's service side. */
public final class RuntimeSettings {
    public static final RuntimeSettings instance = new RuntimeSettings();

    /** The service side's executors. */
    public static final class Executors {
        private final TaskExecutor defaultExecutor = new TaskExecutor("YMM-RS");

        public TaskExecutor getDefaultExecutor() {
            return defaultExecutor;
        }
    }

    private final Executors executors = new Executors();

    private RuntimeSettings() {
    }

    public Executors getExecutors() {
        return executors;
    }
}

package com.yandex.metrica.impl.ob;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the executor the SDK's client side runs its fetches on. */
public final class ConfigProvider {
    private ConfigProvider() {
    }

    /** The one client-side executor. */
    public static final class Holder {
        private static final TaskExecutor INSTANCE = new TaskExecutor("YMM-CP");

        private Holder() {
        }

        public static TaskExecutor getInstance() {
            return INSTANCE;
        }
    }
}

package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the SDK's shared services (cell info, executors). */
public final class GlobalServices {
    private static GlobalServices instance;

    /** The SDK's executors. */
    public static final class Executors {
        private LooperExecutor locationExecutor;

        public synchronized LooperExecutor getLocationExecutor() {
            if (locationExecutor == null) {
                locationExecutor = new LooperExecutor("YMM-LOC");
            }
            return locationExecutor;
        }
    }

    private final Executors executors = new Executors();
    private CellInfoProvider cellInfoProvider;

    public static synchronized GlobalServices getInstance() {
        if (instance == null) {
            instance = new GlobalServices();
        }
        return instance;
    }

    public Executors getExecutors() {
        return executors;
    }

    public synchronized CellInfoProvider getCellInfoProvider() {
        if (cellInfoProvider == null) {
            cellInfoProvider = new CellInfoProvider(SystemServices.getInstance().getContext());
        }
        return cellInfoProvider;
    }
}

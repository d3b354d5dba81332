package com.yandex.metrica.impl.ac;

import android.content.Context;

/** Stand-in for the maker's Metrica counter settings (missing from the checkout): read from the app's manifest meta-data. */
public final class CounterConfigProvider {
    private static final CounterConfigProvider INSTANCE = new CounterConfigProvider();

    /** The counter settings of the app. */
    public static final class CounterConfig {
        public final String counterId;

        public CounterConfig(String counterId) {
            this.counterId = counterId;
        }
    }

    private CounterConfigProvider() {
    }

    public static CounterConfigProvider getInstance() {
        return INSTANCE;
    }

    public CounterConfig getCounterConfig(Context context) {
        String counterId = null;
        try {
            android.os.Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA).metaData;
            counterId = meta == null ? null : meta.getString("com.yandex.metrica.CounterId");
        } catch (Throwable ignored) {
            // no meta-data: no counter id
        }
        return new CounterConfig(counterId);
    }
}

package com.yandex.auth.wallet.ui;

/**
 * Each get() returns a new filter. INSTANCE itself holds no state.
 */
public final class CvvFilterProvider implements i1.c.c {
    public static final CvvFilterProvider INSTANCE = new CvvFilterProvider();

    public static CvvFilter create() {
        return new CvvFilter();
    }

    @Override
    public final Object get() {
        return new CvvFilter();
    }

    public static i1.c.c<CvvFilter> getProvider() {
        return INSTANCE;
    }
}

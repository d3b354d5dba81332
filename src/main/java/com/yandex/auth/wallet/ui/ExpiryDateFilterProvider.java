package com.yandex.auth.wallet.ui;

/**
 * Each get() returns a new filter. INSTANCE itself holds no state.
 */
public final class ExpiryDateFilterProvider implements i1.c.c {
    public static final ExpiryDateFilterProvider INSTANCE = new ExpiryDateFilterProvider();

    public static ExpiryDateFilter create() {
        return new ExpiryDateFilter();
    }

    @Override
    public final Object get() {
        return new ExpiryDateFilter();
    }

    public static i1.c.c<ExpiryDateFilter> getProvider() {
        return INSTANCE;
    }
}

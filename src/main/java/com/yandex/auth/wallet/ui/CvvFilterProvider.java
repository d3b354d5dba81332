/*
 * Factory whose static create and get both build a new CvvFilter each time; getProvider returns
 * the one shared factory.
 */
package com.yandex.auth.wallet.ui;

public final class CvvFilterProvider implements dagger.internal.Factory {
    public static final CvvFilterProvider INSTANCE = new CvvFilterProvider();

    public static CvvFilter create() {
        return new CvvFilter();
    }

    @Override
    public final Object get() {
        return new CvvFilter();
    }

    public static dagger.internal.Factory<CvvFilter> getProvider() {
        return INSTANCE;
    }
}

/*
 * Factory that builds a new ExpiryDateFilter on each create or get call, with getProvider exposing
 * the single shared factory.
 */
package com.yandex.auth.wallet.ui;

public final class ExpiryDateFilterProvider implements dagger.internal.Factory {
    public static final ExpiryDateFilterProvider INSTANCE = new ExpiryDateFilterProvider();

    public static ExpiryDateFilter create() {
        return new ExpiryDateFilter();
    }

    @Override
    public final Object get() {
        return new ExpiryDateFilter();
    }

    public static dagger.internal.Factory<ExpiryDateFilter> getProvider() {
        return INSTANCE;
    }
}

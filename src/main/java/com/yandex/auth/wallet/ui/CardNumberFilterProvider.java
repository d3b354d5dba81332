/*
 * Factory that hands out a new CardNumberFilter on every call, through the static methods or get;
 * only the factory object itself is a shared singleton.
 */
package com.yandex.auth.wallet.ui;

public final class CardNumberFilterProvider implements dagger.internal.Factory {
    public static final CardNumberFilterProvider INSTANCE = new CardNumberFilterProvider();

    public static CardNumberFilter create() {
        return new CardNumberFilter();
    }

    public static CardNumberFilter createAlternate() {
        return new CardNumberFilter();
    }

    @Override
    public final Object get() {
        return new CardNumberFilter();
    }

    public static dagger.internal.Factory<CardNumberFilter> getProvider() {
        return INSTANCE;
    }
}

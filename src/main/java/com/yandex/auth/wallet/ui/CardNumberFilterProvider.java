package com.yandex.auth.wallet.ui;

/**
 * All three creators return a new, separate filter. INSTANCE holds no state.
 */
public final class CardNumberFilterProvider implements i1.c.c {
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

    public static i1.c.c<CardNumberFilter> getProvider() {
        return INSTANCE;
    }
}

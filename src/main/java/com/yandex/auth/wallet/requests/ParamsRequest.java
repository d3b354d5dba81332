package com.yandex.auth.wallet.requests;

import d.i.c.d0.c;

/**
 * Wraps any request object in its single params field. Every WalletApi2 call takes this wrapper.
 */
public final class ParamsRequest<T> {
    @c("params")
    public final T params;

    public ParamsRequest(T params) {
        this.params = params;
    }
}

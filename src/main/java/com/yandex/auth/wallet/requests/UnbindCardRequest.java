package com.yandex.auth.wallet.requests;

import d.i.c.d0.c;

/**
 * Token plus card identifier, both stored as given without checks.
 */
public final class UnbindCardRequest {
    @c("token")
    public final String token;
    @c("card")
    public final String card;

    public UnbindCardRequest(String token, String card) {
        this.token = token;
        this.card = card;
    }
}

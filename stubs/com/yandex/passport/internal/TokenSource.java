// Stand-in for the sign-in SDK's client (id and secret) that asks for an account's token, missing from this
// checkout.
package com.yandex.passport.internal;

public final class TokenSource {
    public final String clientId;
    public final String clientSecret;

    public TokenSource(String clientId, String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }
}

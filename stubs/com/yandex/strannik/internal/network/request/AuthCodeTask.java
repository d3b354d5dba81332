package com.yandex.strannik.internal.network.request;

import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.network.ResponseParser;

import java.util.concurrent.Callable;

// Stand-in for the sign-in SDK's AuthCodeTask (the maker's request, missing from the checkout): signs in with an authorization code of a mail account.
public final class AuthCodeTask implements Callable<com.yandex.strannik.internal.OptionalString> {
    public final ApiRequester api;
    public final String clientId;
    public final String clientSecret;
    public final String trackId;
    public final String email;

    public AuthCodeTask(ApiRequester api, String clientId, String clientSecret, String trackId, String email) {
        this.api = api;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.trackId = trackId;
        this.email = email;
    }

    @Override
    public com.yandex.strannik.internal.OptionalString call() throws Exception {
        return ResponseParser.parseXToken(api.postForm("/1/bundle/auth/code/", "code_client_id", clientId, "track_id", trackId, "email", email));
    }
}

package com.yandex.strannik.internal.network.request;

import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.network.ResponseParser;

import java.util.concurrent.Callable;

// Stand-in for the sign-in SDK's PasswordAuthCall (the maker's request, missing from the checkout): signs in on a sign-in track by login and password.
public final class PasswordAuthCall implements Callable<com.yandex.strannik.internal.network.response.AuthSuccess> {
    public final ApiRequester api;
    public final String trackId;
    public final String login;
    public final String password;
    public final String clientId;

    public PasswordAuthCall(ApiRequester api, String trackId, String login, String password, String clientId) {
        this.api = api;
        this.trackId = trackId;
        this.login = login;
        this.password = password;
        this.clientId = clientId;
    }

    @Override
    public com.yandex.strannik.internal.network.response.AuthSuccess call() throws Exception {
        return ResponseParser.parseAuthResult(api.postForm("/1/standin/password_auth/track/", "track_id", trackId, "login", login, "password", password), null, clientId);
    }
}

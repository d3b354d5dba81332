package com.yandex.strannik.internal.network.request;

import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.network.ResponseParser;

import java.util.concurrent.Callable;

// Stand-in for the sign-in SDK's CredentialsAuthTask (the maker's request, missing from the checkout): signs in by login and password; the backend answers with the master token.
public final class CredentialsAuthTask implements Callable<com.yandex.strannik.internal.OptionalString> {
    public final ApiRequester api;
    public final String login;
    public final String password;

    public CredentialsAuthTask(ApiRequester api, String login, String password) {
        this.api = api;
        this.login = login;
        this.password = password;
    }

    @Override
    public com.yandex.strannik.internal.OptionalString call() throws Exception {
        return ResponseParser.parseXToken(api.postForm("/1/standin/password_auth/", "login", login, "password", password));
    }
}

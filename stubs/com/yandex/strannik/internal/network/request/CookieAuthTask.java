package com.yandex.strannik.internal.network.request;

import com.yandex.strannik.internal.Cookie;
import com.yandex.strannik.internal.OptionalString;
import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.network.ResponseParser;

import java.util.concurrent.Callable;

// Stand-in for the sign-in SDK's CookieAuthTask (the maker's request, missing from the checkout):
// signs in with the session cookies of a web sign-in; the backend answers with the master token.
public final class CookieAuthTask implements Callable<OptionalString> {
    public final ApiRequester api;
    public final Cookie cookie;

    public CookieAuthTask(ApiRequester api, Cookie cookie) {
        this.api = api;
        this.cookie = cookie;
    }

    @Override
    public OptionalString call() throws Exception {
        return ResponseParser.parseXToken(api.postForm("/1/bundle/auth/x_token/", "session_id", cookie.getSessionId(),
                "sslsession_id", cookie.getSslSessionId(), "host", cookie.getHost()));
    }
}

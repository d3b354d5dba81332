package com.yandex.strannik.internal.k.request;

import com.yandex.strannik.internal.network.ResponseParser;
import com.yandex.strannik.internal.network.response.AuthSuccess;

import java.util.concurrent.Callable;

// Stand-in for the sign-in SDK's RegistrationRequest (the maker's request, missing from the
// checkout): registers a new account on a confirmed track and signs it in.
public final class RegistrationRequest implements Callable<AuthSuccess> {
    public final ApiRequester api;
    public final String trackId;
    public final String login;
    public final String password;
    public final String firstName;
    public final String lastName;
    public final String deviceId;

    public RegistrationRequest(ApiRequester api, String trackId, String login, String password, String firstName,
                               String lastName, String deviceId) {
        this.api = api;
        this.trackId = trackId;
        this.login = login;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.deviceId = deviceId;
    }

    @Override
    public AuthSuccess call() throws Exception {
        return ResponseParser.parseAuthResult(api.postForm("/1/bundle/mobile/register/", "track_id", trackId,
                "login", login, "password", password, "firstname", firstName, "lastname", lastName,
                "device_id", deviceId), null, api.clientCredentials.clientId);
    }
}

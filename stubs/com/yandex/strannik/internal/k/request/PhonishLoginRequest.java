package com.yandex.strannik.internal.k.request;

import com.yandex.strannik.internal.network.ResponseParser;
import com.yandex.strannik.internal.network.response.AuthSuccess;

import java.util.concurrent.Callable;

// Stand-in for the sign-in SDK's PhonishLoginRequest (the maker's request, missing from the
// checkout): signs a confirmed phone number in as a phone-only account.
public final class PhonishLoginRequest implements Callable<AuthSuccess> {
    public final ApiRequester api;
    public final String trackId;
    public final String deviceId;

    public PhonishLoginRequest(ApiRequester api, String trackId, String deviceId) {
        this.api = api;
        this.trackId = trackId;
        this.deviceId = deviceId;
    }

    @Override
    public AuthSuccess call() throws Exception {
        return ResponseParser.parseAuthResult(api.postForm("/1/bundle/mobile/auth/phonish/", "track_id", trackId,
                "device_id", deviceId), null, api.clientCredentials.clientId);
    }
}

package com.yandex.strannik.internal.network.request;

import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.network.ResponseParser;

import java.util.concurrent.Callable;

// Stand-in for the sign-in SDK's DeviceCodeRequest (the maker's request, missing from the checkout): signs in with a code confirmed on another device.
public final class DeviceCodeRequest implements Callable<com.yandex.strannik.internal.network.response.AuthSuccess> {
    public final ApiRequester api;
    public final String code;

    public DeviceCodeRequest(ApiRequester api, String code) {
        this.api = api;
        this.code = code;
    }

    @Override
    public com.yandex.strannik.internal.network.response.AuthSuccess call() throws Exception {
        return ResponseParser.parseAuthResult(api.postForm("/1/bundle/auth/device_code/", "code", code), null, api.clientCredentials.clientId);
    }
}

package com.yandex.strannik.internal.network.request;

import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.network.ResponseParser;

import java.util.concurrent.Callable;

// Stand-in for the sign-in SDK's TotpAuthCall (the maker's request, missing from the checkout): signs in on a sign-in track by a one-time password.
public final class TotpAuthCall implements Callable<com.yandex.strannik.internal.network.response.AuthSuccess> {
    public final ApiRequester api;
    public final String trackId;
    public final String otp;
    public final String captchaAnswer;
    public final String clientId;

    public TotpAuthCall(ApiRequester api, String trackId, String otp, String captchaAnswer, String clientId) {
        this.api = api;
        this.trackId = trackId;
        this.otp = otp;
        this.captchaAnswer = captchaAnswer;
        this.clientId = clientId;
    }

    @Override
    public com.yandex.strannik.internal.network.response.AuthSuccess call() throws Exception {
        return ResponseParser.parseAuthResult(api.postForm("/1/bundle/mobile/auth/rfc_otp/", "track_id", trackId, "rfc_otp", otp, "captcha_answer", captchaAnswer), null, clientId);
    }
}

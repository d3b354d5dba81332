/*
 * Callable that submits a one-time password for an existing auth track to the mobile rfc_otp
 * endpoint and parses the reply into an auth result. Unlike the external auth tasks in this
 * package, it sends no client credentials or extra fields. It sends only the track id, the code
 * and the captcha answer.
 */
package com.yandex.strannik.internal.k.request;

import com.yandex.strannik.internal.network.ApiRequestBuilder;
import com.yandex.strannik.internal.network.ResponseParser;
import com.yandex.strannik.internal.k.error.ErrorCodeException;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.error.ServerException;


import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class RfcOtpTask implements Callable {


    public final String captchaAnswer;


    public final String extraParam;


    public final String otpCode;


    public final String trackId;


    public final ApiRequester api;

    /**
     * The arguments come as trackId, otpCode, captchaAnswer, extraParam; extraParam is never sent
     * to the server.
     */
    public RfcOtpTask(ApiRequester apiRequester, String trackId, String otpCode, String captchaAnswer, String extraParam) {
        this.api = apiRequester;
        this.trackId = trackId;
        this.otpCode = otpCode;
        this.captchaAnswer = captchaAnswer;
        this.extraParam = extraParam;
    }

    @Override
    public Object call() throws ErrorCodeException, ApiException, ServerException, IOException, JSONException {
        ApiRequester apiRequester = this.api;
        String trackId = this.trackId;
        String otpCode = this.otpCode;
        String captchaAnswer = this.captchaAnswer;
        String extraParam = this.extraParam;
        ApiRequestBuilder createRequest = apiRequester.apiUrl.createRequest();
        createRequest.addPathSegment("/1/bundle/mobile/auth/rfc_otp/");
        createRequest.addParam("track_id", trackId);
        // parseAuthResult gets the track id and extraParam along with the response, which lets the
        // result be built with both.
        return ResponseParser.parseAuthResult(apiRequester.execute(createRequest.addParam("rfc_otp", otpCode).addParam("captcha_answer", captchaAnswer).buildUrl()), trackId, extraParam);
    }
}

package com.yandex.auth.wallet.network;

import android.util.Log;

import com.yandex.auth.wallet.network.responses.ErrorResponse;

import d.i.c.k;
import d.i.c.l;
import d.i.c.y;

import p1.g0;

import r1.n;

public final class ErrorParser {
    public static final String logTag = "com.yandex.auth.wallet.e.c";

    /**
     * A missing body or a decode failure of type y is logged and gives an empty ErrorResponse
     * instead of null.
     */
    public static ErrorResponse parseError(n<?> response) {
        l jsonBuilder = new l();
        k decoder = jsonBuilder.a();

        g0 responseBody = response.c;

        if (responseBody == null) {
            Log.e(logTag, "Null response in Retrofit error body");
            return new ErrorResponse();
        }

        try {
            return decoder.a(responseBody.b(), ErrorResponse.class);
        } catch (y e) {
            Log.e(logTag, e.toString());
            return new ErrorResponse();
        }
    }
}

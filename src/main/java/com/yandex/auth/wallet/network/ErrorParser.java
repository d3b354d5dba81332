/*
 * Turns the error body of a Retrofit response into an ErrorResponse with Gson and never returns
 * null, so callers can read error fields without null checks.
 */
package com.yandex.auth.wallet.network;

import android.util.Log;

import com.yandex.auth.wallet.network.responses.ErrorResponse;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class ErrorParser {
    public static final String logTag = "com.yandex.auth.wallet.e.c";

    /**
     * A missing body or a decode failure (JsonSyntaxException) is logged and gives an empty ErrorResponse
     * instead of null.
     */
    public static ErrorResponse parseError(Response<?> response) {
        // A fresh default Gson is built on each call, with no custom adapters registered.
        GsonBuilder jsonBuilder = new GsonBuilder();
        Gson decoder = jsonBuilder.create();

        ResponseBody responseBody = response.errorBody();

        if (responseBody == null) {
            Log.e(logTag, "Null response in Retrofit error body");
            return new ErrorResponse();
        }

        try {
            ErrorResponse error = decoder.fromJson(responseBody.charStream(), ErrorResponse.class);
            // fromJson can return null, for example on an empty body, so that case also falls back
            // to an empty ErrorResponse.
            return error != null ? error : new ErrorResponse();
        } catch (JsonSyntaxException e) {
            Log.e(logTag, e.toString());
            return new ErrorResponse();
        }
    }
}

package com.yandex.strannik.internal.ui;

import com.yandex.strannik.internal.k.error.ApiException;

import java.io.IOException;

// Stand-in for the sign-in SDK class ErrorMapper (the maker's, missing from the checkout; never taken from a registry).
// Turns a failure of a sign-in step into the error a screen shows: the backend's error code, a network error, or
// an unknown error.
public class ErrorMapper {
    public static final String NETWORK_ERROR = "network error";
    public static final String UNKNOWN_ERROR = "unknown error";

    public EventError map(Throwable throwable) {
        if (throwable instanceof ApiException && throwable.getMessage() != null) {
            return new EventError(throwable.getMessage(), throwable);
        }
        if (throwable instanceof IOException) {
            return new EventError(NETWORK_ERROR, throwable);
        }
        return new EventError(UNKNOWN_ERROR, throwable);
    }

    /** The same mapping, under the name the sign-in tasks call it by. */
    public EventError mapException(Throwable throwable) {
        return map(throwable);
    }

    public EventError exceptionToErrorCode(Throwable throwable) {
        return map(throwable);
    }
}

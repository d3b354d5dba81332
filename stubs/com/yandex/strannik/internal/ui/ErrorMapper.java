package com.yandex.strannik.internal.ui;

import com.yandex.strannik.internal.k.error.ApiException;

import com.yandex.strannik.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

// Stand-in for the sign-in SDK class ErrorMapper (the maker's, missing from the checkout; never taken from a registry).
// Turns a failure of a sign-in step into the error a screen shows: the backend's error code, a network error, or
// an unknown error.
public class ErrorMapper {
    public static final String NETWORK_ERROR = "network error";
    public static final String UNKNOWN_ERROR = "unknown error";

    /** The message a screen shows for each error code; screens of one flow put their own messages in. */
    public final Map<String, Integer> errorToMessage = new HashMap<>();

    public ErrorMapper() {
        errorToMessage.put(NETWORK_ERROR, R.string.passport_error_network);
        errorToMessage.put(UNKNOWN_ERROR, R.string.passport_error_unknown);
    }

    /** The message for the error code; a code with no message of its own shows the unknown error's. */
    public int getMessageId(String errorCode) {
        Integer message = errorToMessage.get(errorCode);
        return message != null ? message : errorToMessage.get(UNKNOWN_ERROR);
    }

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

    public EventError toEventError(Throwable throwable) {
        return map(throwable);
    }

    public EventError exceptionToErrorCode(Throwable throwable) {
        return map(throwable);
    }
}

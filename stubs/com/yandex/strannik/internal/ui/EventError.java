package com.yandex.strannik.internal.ui;

// Stand-in for the sign-in SDK class EventError (the maker's, missing from the checkout; never taken from a registry).
// An error a sign-in screen shows: its error code and the exception it came from.
public class EventError {
    public final String errorCode;
    public final Throwable exception;

    public EventError(String errorCode, Throwable exception) {
        this.errorCode = errorCode;
        this.exception = exception;
    }

    /** An error the screen found itself (no exception behind it). */
    public EventError(String errorCode) {
        this(errorCode, new Exception(errorCode));
    }
}

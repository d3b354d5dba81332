package com.yandex.strannik.internal.ui;

// Stand-in for the sign-in SDK class EventError (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class EventError {
    public String errorCode;
    public Throwable exception;
    public EventError(String p0, com.yandex.strannik.internal.ui.social.gimap.GimapException p1) {}
    public EventError(String p0, java.io.IOException p1) {}
    public EventError(String p0) {}
    public EventError(String p0, Throwable p1) {}
    public EventError(String p0, Exception p1) {}
}

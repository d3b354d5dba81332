package com.yandex.strannik.internal.network.exception;

// Stand-in for the sign-in SDK class BackendClientException (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class BackendClientException extends Exception {
    public BackendClientException() { super(); }
    public BackendClientException(String p0) { super(p0); }
    public BackendClientException(Throwable p0) { super(p0); }
    public BackendClientException(String p0, Throwable p1) { super(p0, p1); }
}

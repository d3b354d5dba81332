package com.yandex.strannik.internal.network.error;

// Stand-in for the sign-in SDK class FailedResponseException (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class FailedResponseException extends Exception {
    public FailedResponseException() { super(); }
    public FailedResponseException(String p0) { super(p0); }
    public FailedResponseException(Throwable p0) { super(p0); }
    public FailedResponseException(String p0, Throwable p1) { super(p0, p1); }
}

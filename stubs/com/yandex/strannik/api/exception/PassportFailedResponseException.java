package com.yandex.strannik.api.exception;

// Stand-in for the sign-in SDK class PassportFailedResponseException (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class PassportFailedResponseException extends com.yandex.strannik.api.exception.PassportException {
    public PassportFailedResponseException() { super(); }
    public PassportFailedResponseException(String p0) { super(p0); }
    public PassportFailedResponseException(Throwable p0) { super(p0); }
    public PassportFailedResponseException(String p0, Throwable p1) { super(p0, p1); }
}

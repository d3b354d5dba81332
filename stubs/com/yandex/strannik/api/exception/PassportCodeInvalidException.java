package com.yandex.strannik.api.exception;

// Stand-in for the sign-in SDK class PassportCodeInvalidException (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class PassportCodeInvalidException extends com.yandex.strannik.api.exception.PassportException {
    public PassportCodeInvalidException() { super(); }
    public PassportCodeInvalidException(String p0) { super(p0); }
    public PassportCodeInvalidException(Throwable p0) { super(p0); }
    public PassportCodeInvalidException(String p0, Throwable p1) { super(p0, p1); }
}

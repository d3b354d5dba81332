package com.yandex.strannik.api.exception;

// Stand-in for the sign-in SDK class PassportException (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class PassportException extends Exception {
    public PassportException() { super(); }
    public PassportException(String p0) { super(p0); }
    public PassportException(Throwable p0) { super(p0); }
    public PassportException(String p0, Throwable p1) { super(p0, p1); }
}

package com.yandex.strannik.internal.network.exception;

// Stand-in for the sign-in SDK class InvalidTokenException (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class InvalidTokenException extends Exception {
    public InvalidTokenException() { super(); }
    public InvalidTokenException(String p0) { super(p0); }
    public InvalidTokenException(Throwable p0) { super(p0); }
    public InvalidTokenException(String p0, Throwable p1) { super(p0, p1); }
}

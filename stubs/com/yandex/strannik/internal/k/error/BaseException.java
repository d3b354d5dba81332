package com.yandex.strannik.internal.k.error;

// Stand-in for the sign-in SDK class BaseException (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class BaseException extends Exception {
    public BaseException() { super(); }
    public BaseException(String p0) { super(p0); }
    public BaseException(Throwable p0) { super(p0); }
    public BaseException(String p0, Throwable p1) { super(p0, p1); }
}

package com.yandex.strannik.api.exception;

// Stand-in for the sign-in SDK class PassportIOException (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class PassportIOException extends java.io.IOException {
    public PassportIOException() { super(); }
    public PassportIOException(String p0) { super(p0); }
    public PassportIOException(Throwable p0) { super(p0); }
    public PassportIOException(String p0, Throwable p1) { super(p0, p1); }
    public PassportIOException(Exception p0) { super((Throwable) p0); }
}

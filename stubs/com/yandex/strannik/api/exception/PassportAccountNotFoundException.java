package com.yandex.strannik.api.exception;

// Stand-in for the sign-in SDK class PassportAccountNotFoundException (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class PassportAccountNotFoundException extends com.yandex.strannik.api.exception.PassportException {
    public PassportAccountNotFoundException() { super(); }
    public PassportAccountNotFoundException(String p0) { super(p0); }
    public PassportAccountNotFoundException(Throwable p0) { super(p0); }
    public PassportAccountNotFoundException(String p0, Throwable p1) { super(p0, p1); }
    public PassportAccountNotFoundException(com.yandex.strannik.internal.Uid p0) { super(String.valueOf(p0)); }
}

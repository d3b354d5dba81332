package com.yandex.strannik.api.exception;

// Stand-in for the sign-in SDK class PassportCredentialsNotFoundException (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class PassportCredentialsNotFoundException extends com.yandex.strannik.api.exception.PassportException {
    public PassportCredentialsNotFoundException() { super(); }
    public PassportCredentialsNotFoundException(String p0) { super(p0); }
    public PassportCredentialsNotFoundException(Throwable p0) { super(p0); }
    public PassportCredentialsNotFoundException(String p0, Throwable p1) { super(p0, p1); }
    public PassportCredentialsNotFoundException(com.yandex.strannik.internal.Environment p0) { super(String.valueOf(p0)); }
}

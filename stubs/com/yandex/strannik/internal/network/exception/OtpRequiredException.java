package com.yandex.strannik.internal.network.exception;

// Stand-in for the sign-in SDK class OtpRequiredException (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class OtpRequiredException extends Exception {
    public OtpRequiredException() { super(); }
    public OtpRequiredException(String p0) { super(p0); }
    public OtpRequiredException(Throwable p0) { super(p0); }
    public OtpRequiredException(String p0, Throwable p1) { super(p0, p1); }
}

package com.yandex.strannik.internal.network.exception;

// Stand-in for the sign-in SDK class CaptchaRequiredException (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class CaptchaRequiredException extends Exception {
    public String captchaUrl;
    public CaptchaRequiredException() { super(); }
    public CaptchaRequiredException(String p0) { super(p0); }
    public CaptchaRequiredException(Throwable p0) { super(p0); }
    public CaptchaRequiredException(String p0, Throwable p1) { super(p0, p1); }
}

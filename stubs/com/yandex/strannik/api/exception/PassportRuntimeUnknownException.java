package com.yandex.strannik.api.exception;

// Stand-in for the sign-in SDK class PassportRuntimeUnknownException (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class PassportRuntimeUnknownException extends RuntimeException {
    public PassportRuntimeUnknownException() { super(); }
    public PassportRuntimeUnknownException(String p0) { super(p0); }
    public PassportRuntimeUnknownException(Throwable p0) { super(p0); }
    public PassportRuntimeUnknownException(String p0, Throwable p1) { super(p0, p1); }
    public PassportRuntimeUnknownException(com.yandex.strannik.internal.core.accounts.CoreException p0) { super((Throwable) p0); }
    public PassportRuntimeUnknownException(Exception p0) { super((Throwable) p0); }
    public PassportRuntimeUnknownException(org.json.JSONException p0) { super((Throwable) p0); }
}

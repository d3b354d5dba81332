package com.yandex.strannik.internal.core.accounts;

// Stand-in for the sign-in SDK class CoreException (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class CoreException extends Exception {
    public CoreException() { super(); }
    public CoreException(String p0) { super(p0); }
    public CoreException(Throwable p0) { super(p0); }
    public CoreException(String p0, Throwable p1) { super(p0, p1); }
}

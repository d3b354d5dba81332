package com.yandex.strannik.internal.k.error;

// Stand-in for the sign-in SDK class ApiNetworkException (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class ApiNetworkException extends Exception {
    public ApiNetworkException(String p0) {}
    public ApiNetworkException() {}
}

package com.yandex.strannik.internal.network.exception;

// Stand-in for the sign-in SDK class BackendClientException (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class BackendClientException extends Exception {
}

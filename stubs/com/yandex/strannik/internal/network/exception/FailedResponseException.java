package com.yandex.strannik.internal.network.exception;

// Stand-in for the sign-in SDK class FailedResponseException (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class FailedResponseException extends Exception {
}

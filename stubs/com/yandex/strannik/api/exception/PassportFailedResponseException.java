package com.yandex.strannik.api.exception;

// Stand-in for the sign-in SDK class PassportFailedResponseException (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class PassportFailedResponseException extends com.yandex.strannik.api.exception.PassportException {
    public PassportFailedResponseException(String p0) {}
}

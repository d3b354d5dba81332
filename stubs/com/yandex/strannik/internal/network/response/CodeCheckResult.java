package com.yandex.strannik.internal.network.response;

// Stand-in for the sign-in SDK class CodeCheckResult (the maker's, missing from the checkout; never taken from a registry).
// The backend's verdict on a confirmation code.
public enum CodeCheckResult {
    CORRECT, INCORRECT, CONFIRMATIONS_LIMIT_EXCEEDED
}

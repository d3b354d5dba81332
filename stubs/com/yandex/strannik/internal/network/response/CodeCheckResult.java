package com.yandex.strannik.internal.network.response;

// Stand-in for the sign-in SDK class CodeCheckResult (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class CodeCheckResult {
    public static com.yandex.strannik.internal.network.response.CodeCheckResult CONFIRMATIONS_LIMIT_EXCEEDED;
    public static com.yandex.strannik.internal.network.response.CodeCheckResult CORRECT;
    public static com.yandex.strannik.internal.network.response.CodeCheckResult INCORRECT;
}

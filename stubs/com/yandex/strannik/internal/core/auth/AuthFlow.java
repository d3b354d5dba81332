package com.yandex.strannik.internal.core.auth;

// Stand-in for the sign-in SDK class AuthFlow (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class AuthFlow {
    public AuthFlow(android.content.Context p0, com.yandex.strannik.internal.core.accounts.AccountsRetriever p1, com.yandex.strannik.internal.core.token.TokenProvider p2) {}
}

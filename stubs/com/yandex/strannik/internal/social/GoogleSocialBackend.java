package com.yandex.strannik.internal.social;

// Stand-in for the sign-in SDK class GoogleSocialBackend (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class GoogleSocialBackend {
    public GoogleSocialBackend(com.yandex.strannik.internal.analytics.EventReporter p0) {}
}

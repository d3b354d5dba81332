package com.yandex.strannik.internal.network.http;

// Stand-in for the sign-in SDK class RequestFactory (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class RequestFactory {
    public com.yandex.strannik.internal.network.ApiRequestBuilder newRequest() { throw new UnsupportedOperationException("newRequest"); }
}

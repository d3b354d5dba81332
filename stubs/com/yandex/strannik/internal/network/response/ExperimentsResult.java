package com.yandex.strannik.internal.network.response;

// Stand-in for the sign-in SDK class ExperimentsResult (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class ExperimentsResult {
    public ExperimentsResult(java.util.Map<String,String> p0) {}
    public static com.yandex.strannik.internal.network.response.ExperimentsResult empty() { throw new UnsupportedOperationException("empty"); }
}

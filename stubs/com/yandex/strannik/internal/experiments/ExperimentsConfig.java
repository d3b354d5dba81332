package com.yandex.strannik.internal.experiments;

// Stand-in for the sign-in SDK class ExperimentsConfig (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class ExperimentsConfig {
    public static Object TIMEOUT;
    public long getLastUpdatedTime() { throw new UnsupportedOperationException("getLastUpdatedTime"); }
    public Object refresh() { throw new UnsupportedOperationException("refresh"); }
}

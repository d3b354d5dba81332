package com.yandex.strannik.internal.util;

// Stand-in for the sign-in SDK class DebugInfoProvider (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class DebugInfoProvider {
    public String getDebugInfo() { throw new UnsupportedOperationException("getDebugInfo"); }
}

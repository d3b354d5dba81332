package com.yandex.strannik.internal;

// Stand-in for the sign-in SDK class LegacyAccountRecord (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class LegacyAccountRecord {
    public LegacyAccountRecord(String p0, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8) {}
}

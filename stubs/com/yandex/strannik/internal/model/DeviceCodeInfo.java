package com.yandex.strannik.internal.model;

// Stand-in for the sign-in SDK class DeviceCodeInfo (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class DeviceCodeInfo {
    public DeviceCodeInfo(String p0, String p1, String p2, int p3, int p4) {}
}

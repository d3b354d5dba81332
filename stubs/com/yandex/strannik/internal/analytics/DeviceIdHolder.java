package com.yandex.strannik.internal.analytics;

// Stand-in for the sign-in SDK class DeviceIdHolder (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class DeviceIdHolder {
    public DeviceIdHolder(android.content.Context p0, com.yandex.strannik.internal.AccountRequest p1) {}
    public Object getDeviceIdentifiers() { throw new UnsupportedOperationException("getDeviceIdentifiers"); }
}

package com.yandex.strannik.internal.device;

// Stand-in for the sign-in SDK class DeviceDataSender (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class DeviceDataSender {
    public DeviceDataSender(com.yandex.strannik.internal.core.accounts.AccountsRepository p0, com.yandex.strannik.internal.analytics.EventReporter p1, com.yandex.strannik.internal.analytics.DeviceIdHolder p2) {}
}

package com.yandex.strannik.internal.device;

// Stand-in for the sign-in SDK class DeviceDataSender (the maker's, missing from the checkout; never taken from a registry).
// What sending the device's data to the backend works with: the accounts, the reporter and the device ids.
public class DeviceDataSender {
    public final com.yandex.strannik.internal.core.accounts.AccountsRepository accounts;
    public final com.yandex.strannik.internal.analytics.EventReporter reporter;
    public final com.yandex.strannik.internal.analytics.DeviceIdHolder deviceIdHolder;

    public DeviceDataSender(com.yandex.strannik.internal.core.accounts.AccountsRepository accounts, com.yandex.strannik.internal.analytics.EventReporter reporter, com.yandex.strannik.internal.analytics.DeviceIdHolder deviceIdHolder) {
        this.accounts = accounts;
        this.reporter = reporter;
        this.deviceIdHolder = deviceIdHolder;
    }
}

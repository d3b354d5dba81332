package com.yandex.strannik.internal.model;

// Stand-in for the sign-in SDK class DeviceCodeInfo (the maker's, missing from the checkout; never taken from a registry).
// The backend's answer to a device sign-in request: the codes, where to enter them, how often to poll and for how long.
public class DeviceCodeInfo {
    public final String deviceCode;
    public final String userCode;
    public final String verificationUrl;
    public final int interval;
    public final int expiresIn;

    public DeviceCodeInfo(String deviceCode, String userCode, String verificationUrl, int interval, int expiresIn) {
        this.deviceCode = deviceCode;
        this.userCode = userCode;
        this.verificationUrl = verificationUrl;
        this.interval = interval;
        this.expiresIn = expiresIn;
    }
}

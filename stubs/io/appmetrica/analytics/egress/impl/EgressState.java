package io.appmetrica.analytics.egress.impl;

/** Stand-in for the maker's AppMetrica egress module: the settings last read or restored, shared by its parser and converter. */
public class EgressState {
    private SettingPayload payload;

    public synchronized SettingPayload getPayload() {
        return payload;
    }

    public synchronized void setPayload(SettingPayload payload) {
        this.payload = payload;
    }
}

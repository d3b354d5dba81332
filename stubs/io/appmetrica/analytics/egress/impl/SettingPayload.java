package io.appmetrica.analytics.egress.impl;

import org.json.JSONObject;

/** Stand-in for the maker's AppMetrica module settings: the module's block of the remote config, as JSON. */
public class SettingPayload {
    public final JSONObject block;

    public SettingPayload(JSONObject block) {
        this.block = block;
    }
}

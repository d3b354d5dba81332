package io.appmetrica.analytics.localsocket.impl;

import org.json.JSONObject;

/** Stand-in for the maker's AppMetrica module settings: the module's block of the remote config, as JSON. */
public class LocalSocketPayload {
    public final JSONObject block;

    public LocalSocketPayload(JSONObject block) {
        this.block = block;
    }
}

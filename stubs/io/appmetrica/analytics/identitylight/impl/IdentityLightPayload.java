package io.appmetrica.analytics.identitylight.impl;

import org.json.JSONObject;

/** Stand-in for the maker's AppMetrica module settings: the module's block of the remote config, as JSON. */
public class IdentityLightPayload {
    public final JSONObject block;

    public IdentityLightPayload(JSONObject block) {
        this.block = block;
    }
}

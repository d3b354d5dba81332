package io.appmetrica.analytics.identitylight.impl;

import io.appmetrica.analytics.coreapi.internal.data.JsonParser;

import org.json.JSONObject;

/** Stand-in for the maker's AppMetrica module parser: takes the module's block (feature "ilc") from the remote config JSON. */
public class IdentityLightJsonParser implements JsonParser<IdentityLightPayload> {
    @Override
    public IdentityLightPayload parse(JSONObject rawData) {
        JSONObject block = rawData.optJSONObject("ilc");
        IdentityLightPayload payload = new IdentityLightPayload(block != null ? block : new JSONObject());

        return payload;
    }
}

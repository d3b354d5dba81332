package io.appmetrica.analytics.localsocket.impl;

import io.appmetrica.analytics.coreapi.internal.data.JsonParser;

import org.json.JSONObject;

/** Stand-in for the maker's AppMetrica module parser: takes the module's block (feature "s") from the remote config JSON. */
public class LocalSocketJsonParser implements JsonParser<LocalSocketPayload> {
    @Override
    public LocalSocketPayload parse(JSONObject rawData) {
        JSONObject block = rawData.optJSONObject("s");
        LocalSocketPayload payload = new LocalSocketPayload(block != null ? block : new JSONObject());

        return payload;
    }
}

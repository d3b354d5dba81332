package io.appmetrica.analytics.egress.impl;

import io.appmetrica.analytics.coreapi.internal.data.JsonParser;

import org.json.JSONObject;

/** Stand-in for the maker's AppMetrica module parser: takes the module's block (feature "eg") from the remote config JSON. */
public class EgressJsonParser implements JsonParser<SettingPayload> {
    private final EgressState state;

    public EgressJsonParser(EgressState state) {
        this.state = state;
    }

    @Override
    public SettingPayload parse(JSONObject rawData) {
        JSONObject block = rawData.optJSONObject("eg");
        SettingPayload payload = new SettingPayload(block != null ? block : new JSONObject());
        state.setPayload(payload);
        return payload;
    }
}

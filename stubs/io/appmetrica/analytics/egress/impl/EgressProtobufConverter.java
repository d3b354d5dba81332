package io.appmetrica.analytics.egress.impl;

import io.appmetrica.analytics.coreapi.internal.data.Converter;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** Stand-in for the maker's AppMetrica module converter: stores the module's settings as the UTF-8 bytes of their JSON. */
public class EgressProtobufConverter implements Converter<SettingPayload, byte[]> {
    private final EgressState state;

    public EgressProtobufConverter(EgressState state) {
        this.state = state;
    }

    @Override
    public byte[] fromModel(SettingPayload value) {
        return value.block.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public SettingPayload toModel(byte[] value) {
        SettingPayload payload;
        try {
            payload = new SettingPayload(new JSONObject(new String(value, StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            payload = new SettingPayload(new JSONObject());
        }
        state.setPayload(payload);
        return payload;
    }
}

package io.appmetrica.analytics.localsocket.impl;

import io.appmetrica.analytics.coreapi.internal.data.Converter;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** Stand-in for the maker's AppMetrica module converter: stores the module's settings as the UTF-8 bytes of their JSON. */
public class LocalSocketProtobufConverter implements Converter<LocalSocketPayload, byte[]> {
    @Override
    public byte[] fromModel(LocalSocketPayload value) {
        return value.block.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public LocalSocketPayload toModel(byte[] value) {
        LocalSocketPayload payload;
        try {
            payload = new LocalSocketPayload(new JSONObject(new String(value, StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            payload = new LocalSocketPayload(new JSONObject());
        }
        return payload;
    }
}

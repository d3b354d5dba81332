package io.appmetrica.analytics.identitylight.impl;

import io.appmetrica.analytics.coreapi.internal.data.Converter;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** Stand-in for the maker's AppMetrica module converter: stores the module's settings as the UTF-8 bytes of their JSON. */
public class IdentityLightProtobufConverter implements Converter<IdentityLightPayload, byte[]> {
    @Override
    public byte[] fromModel(IdentityLightPayload value) {
        return value.block.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public IdentityLightPayload toModel(byte[] value) {
        IdentityLightPayload payload;
        try {
            payload = new IdentityLightPayload(new JSONObject(new String(value, StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            payload = new IdentityLightPayload(new JSONObject());
        }
        return payload;
    }
}

package io.appmetrica.analytics.coreapi.internal.data;

import org.json.JSONObject;

/** Stand-in for the maker's AppMetrica core API: reads a model from the remote config's JSON. */
public interface JsonParser<T> {
    T parse(JSONObject rawData);
}

package com.yandex.metrica.impl.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): a string map from its JSON text (empty when not JSON). */
public final class MapUtils {
    private MapUtils() {
    }

    public static Map<String, String> parseMap(String json) {
        Map<String, String> result = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                result.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            result.clear();
        }
        return result;
    }
}

package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the full startup key of a short identifier name (null for an unknown one). */
public final class KeyLookup {
    private KeyLookup() {
    }

    public static String lookup(String name) {
        switch (name == null ? "" : name) {
            case "uuid":
                return "yandex_mobile_metrica_uuid";
            case "device_id":
                return "yandex_mobile_metrica_device_id";
            case "device_id_hash":
                return "appmetrica_device_id_hash";
            case "clids":
                return "yandex_mobile_metrica_clids";
            default:
                return null;
        }
    }
}

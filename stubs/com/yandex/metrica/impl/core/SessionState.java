package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the identifiers a request is made with (from the startup answer). */
public class SessionState {
    public final String uuid;
    public final String advertisingId;
    public final String sessionKey;
    public final String yandexUuid;

    public SessionState(String uuid, String advertisingId, String sessionKey, String yandexUuid) {
        this.uuid = uuid;
        this.advertisingId = advertisingId;
        this.sessionKey = sessionKey;
        this.yandexUuid = yandexUuid;
    }
}

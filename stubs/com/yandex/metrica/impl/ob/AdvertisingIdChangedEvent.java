package com.yandex.metrica.impl.ob;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the advertising id was (re)read. */
public class AdvertisingIdChangedEvent {
    public final String advertisingId;

    public AdvertisingIdChangedEvent(String advertisingId) {
        this.advertisingId = advertisingId;
    }
}

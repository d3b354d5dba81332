package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the SDK settings changed (posted sticky on the EventBus). */
public class StateEvent {
    public final SdkSettings settings;

    public StateEvent(SdkSettings settings) {
        this.settings = settings;
    }
}

package com.yandex.metrica.impl.ob;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): a new startup state arrived. */
public class StartupEvent {
    public final StartupState startupState;

    public StartupEvent(StartupState startupState) {
        this.startupState = startupState;
    }
}

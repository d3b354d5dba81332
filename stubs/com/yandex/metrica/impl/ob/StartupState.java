package com.yandex.metrica.impl.ob;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): what the startup answer allows the client (the advertising id, restricted mode). */
public class StartupState {
    /** Feature flags of the startup answer. */
    public static final class Flags {
        public final boolean advertisingIdAllowed;

        public Flags(boolean advertisingIdAllowed) {
            this.advertisingIdAllowed = advertisingIdAllowed;
        }
    }

    public final Flags flags;
    public final boolean restricted;

    public StartupState(Flags flags, boolean restricted) {
        this.flags = flags;
        this.restricted = restricted;
    }
}

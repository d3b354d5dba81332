package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): shared constants of the reporting side. */
public final class Constants {
    private Constants() {
    }

    /** The event type of reports that carry no type of their own. */
    public static int getDefaultType() {
        return EventTypes.Type.EVENT_TYPE_CUSTOM.getTypeId();
    }
}

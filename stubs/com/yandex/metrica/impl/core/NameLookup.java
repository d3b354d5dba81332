package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the name of an event type id (null for an unknown id). */
public final class NameLookup {
    private NameLookup() {
    }

    public static String lookup(int typeId) {
        for (EventTypes.Type type : EventTypes.Type.values()) {
            if (type.getTypeId() == typeId) {
                return type.name();
            }
        }
        return null;
    }
}

package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the kinds of reported events and their numeric ids. */
public final class EventTypes {
    private EventTypes() {
    }

    public enum Type {
        EVENT_TYPE_INIT(1),
        EVENT_TYPE_REGULAR(4),
        EVENT_TYPE_START(2),
        EVENT_TYPE_SESSION_END(3),
        EVENT_TYPE_FIRST_ACTIVATION(13),
        EVENT_TYPE_CUSTOM(42);

        private final int typeId;

        Type(int typeId) {
            this.typeId = typeId;
        }

        public int getTypeId() {
            return typeId;
        }
    }
}

package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): how a report is written for sending. */
public class Serializer {
    /** Makes the serializer of a request. */
    public static class SerializerBuilder {
        public Serializer build() {
            return new Serializer();
        }
    }

    public String serialize(ReportEvent event) {
        return event.type + ":" + event.name + (event.value == null ? "" : "=" + event.value);
    }
}

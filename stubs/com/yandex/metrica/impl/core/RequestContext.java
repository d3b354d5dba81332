package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): what a report is handled with (its bundle, serializer, request builder). */
public class RequestContext {
    /** Builds the network request of a report. */
    public static class RequestBuilder {
    }

    public final Serializer.SerializerBuilder serializerBuilder;
    public final RequestBuilder requestBuilder;
    public final BundleWrapper wrapper;

    public RequestContext(Serializer.SerializerBuilder serializerBuilder, RequestBuilder requestBuilder, BundleWrapper wrapper) {
        this.serializerBuilder = serializerBuilder;
        this.requestBuilder = requestBuilder;
        this.wrapper = wrapper;
    }

    public RequestContext(BundleWrapper wrapper) {
        this(new Serializer.SerializerBuilder(), new RequestBuilder(), wrapper);
    }
}

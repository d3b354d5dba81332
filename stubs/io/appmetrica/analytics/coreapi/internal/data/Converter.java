package io.appmetrica.analytics.coreapi.internal.data;

/** Stand-in for the maker's AppMetrica core API: converts a model to its stored form and back. */
public interface Converter<S, P> {
    P fromModel(S value);

    S toModel(P value);
}

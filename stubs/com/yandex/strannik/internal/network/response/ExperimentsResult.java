package com.yandex.strannik.internal.network.response;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// Stand-in for the sign-in SDK class ExperimentsResult (the maker's, missing from the checkout; never taken from a registry).
// Written by hand: the experiment flags the backend answered, by name.
public class ExperimentsResult {
    public final Map<String, String> flags;

    public ExperimentsResult(Map<String, String> flags) {
        this.flags = Collections.unmodifiableMap(new HashMap<>(flags));
    }

    public static ExperimentsResult empty() {
        return new ExperimentsResult(Collections.<String, String>emptyMap());
    }
}

package com.yandex.metrica;

import java.util.Map;

/** Stand-in for the maker's Metrica listener of deferred deep-link parameters. */
public interface DeferredDeeplinkParametersListener {
    void onParametersLoaded(Map<String, String> parameters);

    void onError(String reason);
}

package com.yandex.metrica;

import java.util.Map;

/** Stand-in for the maker's Metrica callback of a startup-identifiers request. */
public interface IIdentifierCallback {
    enum Reason {
        UNKNOWN,
        NETWORK,
        INVALID_RESPONSE
    }

    void onReceive(Map<String, String> identifiers);

    void onRequestError(Reason reason);
}

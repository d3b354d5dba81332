package com.yandex.metrica.impl.core;

import com.yandex.metrica.IIdentifierCallback;

import java.util.Map;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): told of the answer to a startup request. */
public interface ResponseCallback {
    void onReceive(Map<String, String> params);

    void onRequestError(IIdentifierCallback.Reason reason, Map<String, String> params);
}

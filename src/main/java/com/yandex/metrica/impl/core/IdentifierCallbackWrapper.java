/*
 * Adapts an identifier callback to the response-callback interface so it fires at most once,
 * because the first result or error atomically swaps in a no-op callback.
 */
package com.yandex.metrica.impl.core;

import com.yandex.metrica.IIdentifierCallback;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class IdentifierCallbackWrapper implements ResponseCallback {

    public static final IIdentifierCallback EMPTY_CALLBACK = new IIdentifierCallback() {
        @Override
        public void onReceive(Map<String, String> parameters) {

        }

        @Override
        public void onRequestError(Reason reason) {

        }
    };
    public final AtomicReference<IIdentifierCallback> callbackRef;

    public IdentifierCallbackWrapper(IIdentifierCallback callback) {
        callbackRef = new AtomicReference<IIdentifierCallback>(callback);
    }

    @Override
    public void onRequestError(IIdentifierCallback.Reason reason, Map<String, String> params) {
        // getAndSet hands the stored callback to exactly one caller and leaves the no-op behind,
        // so later or concurrent responses are dropped.
        callbackRef.getAndSet(EMPTY_CALLBACK).onRequestError(reason);
    }

    @Override
    public void onReceive(Map<String, String> params) {
        callbackRef.getAndSet(EMPTY_CALLBACK).onReceive(params);
    }
}

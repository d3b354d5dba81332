package com.yandex.metrica.impl.core;

import androidx.annotation.NonNull;

public class SessionIdProvider {

    @NonNull
    public final PreferenceStorage storage;

    public SessionIdProvider(@NonNull PreferenceStorage storage) {
        this.storage = storage;
    }

    // Session ids start at 10000000000 and grow by one with each new session.
    public long nextSessionId() {
        final long previousSessionId = storage.getLastSessionId();
        // Any stored value below 10000000000 restarts the sequence at that base.
        long nextId = previousSessionId >= 10000000000L
                ? previousSessionId + 1L
                : 10000000000L;
        // The new id is committed before it is returned, so the next call continues from it.
        storage.putLastSessionId(nextId).commit();
        return nextId;
    }
}

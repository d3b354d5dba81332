package com.yandex.datasync.internal;

/** Stand-in for an error the native DataSync library would report: a message, valid as long as it is held. */
public class HostError implements com.yandex.runtime.Error {
    public final String message;

    public HostError(String message) {
        this.message = message;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public String toString() {
        return message;
    }
}

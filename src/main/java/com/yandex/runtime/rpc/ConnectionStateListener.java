/*
 * Callback pairing a validity check with notification of connected or disconnected state.
 */
package com.yandex.runtime.rpc;

public interface ConnectionStateListener {
    boolean isValid();
    void onConnectionStateChanged(boolean connected);
}

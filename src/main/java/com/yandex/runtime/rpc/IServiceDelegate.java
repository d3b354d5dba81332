/*
 * Declares one no-argument callback, onFirstConnect, with no return value.
 */
package com.yandex.runtime.rpc;

public interface IServiceDelegate {
    void onFirstConnect();
}

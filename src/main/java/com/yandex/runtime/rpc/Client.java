/*
 * Declares one method taking a request as a raw byte array.
 */
package com.yandex.runtime.rpc;

public interface Client {
    void handle(byte[] request);
}

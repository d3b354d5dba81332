/*
 * Test listener that passes a received MIID string to the native promise whose handle it was built
 * with; the error callback does nothing, so failures set no value.
 */
package com.yandex.runtime.init.tests;

import com.yandex.runtime.init.MiidListener;

public class MiidListenerTestImpl implements MiidListener {
    public long nativePromise;

    public MiidListenerTestImpl(long nativePromise) {
        this.nativePromise = nativePromise;
    }

    @Override
    public void onMiidReceived(String miid) {
        setPromiseValueNative(nativePromise, miid);
    }

    @Override
    public void onMiidError(com.yandex.runtime.Error error) {

    }

    native public static void setPromiseValueNative(long promise, String value);
}

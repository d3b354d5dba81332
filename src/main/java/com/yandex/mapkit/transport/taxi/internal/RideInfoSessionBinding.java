/*
 * Implements RideInfoSession with native methods only, over a NativeObject handle given at
 * construction.
 */
package com.yandex.mapkit.transport.taxi.internal;

import com.yandex.mapkit.transport.taxi.RideInfoSession;
import com.yandex.runtime.NativeObject;

public class RideInfoSessionBinding implements RideInfoSession {
    /**
     * Set once by the constructor; the Java code in this class never reads it.
     */
    private final NativeObject nativeObject;


    public RideInfoSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void retry(RideInfoListener listener);

    @Override
    public native void cancel();

}

/*
 * Binds AdjustedClock to native code: all four methods are native, and the Java side only keeps
 * the NativeObject passed to the constructor.
 */
package com.yandex.mapkit.transport.time.internal;

import com.yandex.mapkit.transport.time.AdjustedClock;
import com.yandex.runtime.NativeObject;

public class AdjustedClockBinding implements AdjustedClock {
    private final NativeObject nativeObject;


    public AdjustedClockBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    @Override
    public native long now();

    @Override
    public native void pause();

    @Override
    public native void resume();

}

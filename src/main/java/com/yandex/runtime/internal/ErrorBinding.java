/*
 * Error implementation wrapping a native object, with the validity check done in native code.
 */
package com.yandex.runtime.internal;

import com.yandex.runtime.NativeObject;

/**
 * @hide
 */
public class ErrorBinding implements com.yandex.runtime.Error {

    public final NativeObject nativeObject;

    public ErrorBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * @hide
     */
    @Override
    native public boolean isValid();
}

/*
 * Wraps a native error handle as an OutdatedError, leaving all behavior to ErrorBinding.
 */
package com.yandex.datasync.internal;

import com.yandex.datasync.OutdatedError;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.internal.ErrorBinding;

public class OutdatedErrorBinding extends ErrorBinding implements OutdatedError {
    public OutdatedErrorBinding(final NativeObject nativeObject) {
        super(nativeObject);
    }
}

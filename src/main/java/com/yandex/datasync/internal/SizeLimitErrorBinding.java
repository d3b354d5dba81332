/*
 * Wraps a native error handle as a SizeLimitError, leaving all behavior to ErrorBinding.
 */
package com.yandex.datasync.internal;

import com.yandex.datasync.SizeLimitError;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.internal.ErrorBinding;

public class SizeLimitErrorBinding extends ErrorBinding implements SizeLimitError {
    public SizeLimitErrorBinding(final NativeObject nativeObject) {
        super(nativeObject);
    }
}

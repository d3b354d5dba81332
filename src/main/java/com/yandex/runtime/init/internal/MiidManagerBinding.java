package com.yandex.runtime.init.internal;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.init.MiidListener;
import com.yandex.runtime.init.MiidManager;

/**
 * @hide
 */
public class MiidManagerBinding implements MiidManager {
    /**
     * Handle to the native counterpart; submit and isValid are implemented in native code against
     * it.
     */
    public final NativeObject nativeObject;

    public MiidManagerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * Asynchronously retrieve the device MIID
     *
     * @param listener a listener to receive the MIID
     */
    @Override
    native public void submit(MiidListener listener);

    /**
     * @hide
     */
    @Override
    native public boolean isValid();
}

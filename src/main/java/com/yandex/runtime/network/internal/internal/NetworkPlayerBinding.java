/*
 * Implements NetworkPlayer entirely with native methods for play, stop and isValid, where play
 * takes a file name and a FileOperationsListener callback. The Java object only carries the
 * NativeObject passed to its constructor, in a final public field.
 */
package com.yandex.runtime.network.internal.internal;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.network.internal.FileOperationsListener;
import com.yandex.runtime.network.internal.NetworkPlayer;

public class NetworkPlayerBinding implements NetworkPlayer {

    // CHECKSTYLE:OFF: MemberName
    public final NativeObject nativeObject;
    // CHECKSTYLE:ON: MemberName

    public NetworkPlayerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void play(String fileName, FileOperationsListener callback);

    @Override
    public native boolean isValid();

    @Override
    public native void stop();
}

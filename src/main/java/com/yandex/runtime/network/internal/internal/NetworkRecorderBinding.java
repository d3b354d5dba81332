/*
 * Implements NetworkRecorder entirely with native methods for start, stop, dump and isValid, where
 * dump takes a file name and reports through a FileOperationsListener. The Java object only
 * carries the NativeObject given to its constructor, in a final public field.
 */
package com.yandex.runtime.network.internal.internal;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.network.internal.FileOperationsListener;
import com.yandex.runtime.network.internal.NetworkRecorder;

public class NetworkRecorderBinding implements NetworkRecorder {

    // CHECKSTYLE:OFF: MemberName
    public final NativeObject nativeObject;
    // CHECKSTYLE:ON: MemberName

    public NetworkRecorderBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void start();

    @Override
    public native void stop();

    @Override
    public native void dump(String fileName, FileOperationsListener callback);

    @Override
    public native boolean isValid();
}

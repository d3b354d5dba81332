/*
 * Walks a sequence of records with the hasNext/next pair, both native calls on the held
 * NativeObject.
 */
package com.yandex.datasync.internal;

import com.yandex.datasync.Record;
import com.yandex.datasync.RecordIterator;
import com.yandex.runtime.NativeObject;

public class RecordIteratorBinding implements RecordIterator {
    public final NativeObject nativeObject;

    public RecordIteratorBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native Record next();

    @Override
    public native boolean hasNext();
}

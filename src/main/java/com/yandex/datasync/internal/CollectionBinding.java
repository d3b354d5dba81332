/*
 * Presents a collection as a thin binding. All its methods except the constructor are native calls
 * on the held NativeObject, and records and iterators come back as Record and RecordIterator.
 */
package com.yandex.datasync.internal;

import com.yandex.datasync.Collection;
import com.yandex.datasync.Record;
import com.yandex.datasync.RecordIterator;
import com.yandex.runtime.NativeObject;

public class CollectionBinding implements Collection {
    /**
     * This is the native handle every method acts on. Because it is final, the binding stays tied
     * to one native object.
     */
    public final NativeObject nativeObject;

    public CollectionBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native String getCollectionId();

    @Override
    public native RecordIterator records();

    @Override
    public native void deleteRecord(final String recordId);

    @Override
    public native boolean hasRecord(final String recordId);

    @Override
    public native Record insertRecord();

    @Override
    public native Record insertRecord(final String recordId);

    @Override
    public native Record record(final String recordId);

    @Override
    public native boolean isValid();
}

/*
 * Binds a database snapshot to native code through one held NativeObject. It returns collections
 * by id, a RecordIterator from sync, validity and close. An OutdatedListener is registered through
 * setOutdatedListener, and outdatedListenerSubscription converts Java listeners into native
 * objects with the static createOutdatedListener.
 */
package com.yandex.datasync.internal;

import com.yandex.datasync.Collection;
import com.yandex.datasync.OutdatedListener;
import com.yandex.datasync.RecordIterator;
import com.yandex.datasync.Snapshot;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class SnapshotBinding implements Snapshot {
    public final NativeObject nativeObject;

    public SnapshotBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void close();

    @Override
    public native boolean isValid();

    @Override
    public native Collection collection(final String collectionId);

    /**
     * This returns a RecordIterator, so its results are read with hasNext and next.
     */
    @Override
    public native RecordIterator sync();

    @Override
    public native void setOutdatedListener(final OutdatedListener nativeListener);

    /**
     * Per-instance subscription whose createNativeListener delegates to the static factory below,
     * giving each snapshot its own conversion object.
     */
    public Subscription<OutdatedListener> outdatedListenerSubscription =
            new Subscription<OutdatedListener>() {
                @Override
                public NativeObject createNativeListener(final OutdatedListener nativeListener) {
                    return SnapshotBinding.createOutdatedListener(nativeListener);
                }
            };

    public static native NativeObject createOutdatedListener(
            final OutdatedListener nativeListener);
}

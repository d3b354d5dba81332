/*
 * Exposes a synced database through native methods on one held NativeObject. These cover opening
 * snapshots, with blocking variants, sync, info and reset requests, the sync interval, per-path
 * resolution rules and closing. A Java DatabaseListener reaches the native side through
 * databaseListenerSubscription, which converts it with the static createDatabaseListener.
 */
package com.yandex.datasync.internal;

import com.yandex.datasync.Database;
import com.yandex.datasync.DatabaseListener;
import com.yandex.datasync.ResolutionRule;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class DatabaseBinding implements Database {
    public final NativeObject nativeObject;

    public DatabaseBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void openSnapshot();

    @Override
    public native void openSnapshotBlocking();

    @Override
    public native String getDatabaseId();

    @Override
    public native void setListener(final DatabaseListener listener);

    @Override
    public native void setSyncInterval(final long intervalSec);

    /**
     * The parameter name marks the path as an RFC 6901 JSON Pointer, paired with a collection id
     * and one ResolutionRule.
     */
    @Override
    public native void setResolutionRule(
            final String rfc6901Path, final String collectionId, final ResolutionRule rule);

    @Override
    public native void requestSync();

    @Override
    public native void requestInfo();

    @Override
    public native void requestReset();

    @Override
    public native void requestResetBlocking();

    @Override
    public native void close();

    @Override
    public native boolean isValid();

    /**
     * Each instance gets its own Subscription, whose only job here is converting a Java listener
     * into a native listener object through the static factory below.
     */
    public Subscription<DatabaseListener> databaseListenerSubscription =
            new Subscription<DatabaseListener>() {
                @Override
                public NativeObject createNativeListener(final DatabaseListener nativeListener) {
                    return DatabaseBinding.createDatabaseListener(nativeListener);
                }
            };

    /**
     * This is static, so the conversion needs no binding instance and can be called from the
     * subscription's anonymous class.
     */
    public static native NativeObject createDatabaseListener(
            final DatabaseListener nativeListener);
}

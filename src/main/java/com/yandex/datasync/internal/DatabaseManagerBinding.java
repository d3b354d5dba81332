/*
 * Binds the database manager entry point to native code through one held NativeObject. It covers
 * initialization with an API key and path, listing, opening and deleting databases per Account,
 * the list sync interval, a legacy-format flag with its getter, and pause/resume. A Java
 * ListListener becomes a native object through listListenerSubscription, which calls the static
 * createListListener.
 */
package com.yandex.datasync.internal;

import com.yandex.datasync.Database;
import com.yandex.datasync.DatabaseManager;
import com.yandex.datasync.ListListener;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.auth.Account;
import com.yandex.runtime.subscription.Subscription;

public class DatabaseManagerBinding implements DatabaseManager {
    public final NativeObject nativeObject;

    public DatabaseManagerBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void initialize(final String apiKey, final String path);

    /**
     * The result is not returned here; it has no return value, so any list data must reach the
     * caller through a listener.
     */
    @Override
    public native void requestDatabaseList(final Account account);

    @Override
    public native void setListListener(final ListListener nativeListener);

    @Override
    public native void setListSyncInterval(final long intervalSec, final Account account);

    /**
     * Both the database id and the Account select which Database handle comes back.
     */
    @Override
    public native Database openDatabase(final String databaseId, final Account account);

    /**
     * Completion of a delete is reported to the DeleteListener argument, not through a return
     * value.
     */
    @Override
    public native void deleteDatabase(
            final String databaseId,
            final DeleteListener deleteListener,
            final Account account
    );

    /**
     * This is paired with isForceLegacyFormat, which reads back the same flag.
     */
    @Override
    public native void setForceLegacyFormat(final boolean value);

    @Override
    public native boolean isForceLegacyFormat();

    @Override
    public native void onPause();

    @Override
    public native void onResume();

    @Override
    public native boolean isValid();

    /**
     * Per-instance subscription whose createNativeListener delegates to the static native factory.
     */
    public Subscription<ListListener> listListenerSubscription =
            new Subscription<ListListener>() {
        @Override
        public NativeObject createNativeListener(final ListListener nativeListener) {
            return DatabaseManagerBinding.createListListener(nativeListener);
        }
    };

    public static native NativeObject createListListener(final ListListener nativeListener);
}

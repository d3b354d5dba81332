package com.yandex.strannik.internal.core.sync;

// Stand-in for the sign-in SDK class SyncScheduler (the maker's, missing from the checkout; never taken from a registry).
// Where the SDK's periodic account sync is scheduled: the context and the sync adapter's content authority.
public class SyncScheduler {
    public final android.content.Context context;
    public final String authority;

    public SyncScheduler(android.content.Context context, String authority) {
        this.context = context;
        this.authority = authority;
    }
}

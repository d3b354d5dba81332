package com.yandex.strannik.internal.core.sync;

// Stand-in for the sign-in SDK class SyncScheduler (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class SyncScheduler {
    public android.content.Context context;
    public SyncScheduler(android.content.Context p0, String p1) {}
}

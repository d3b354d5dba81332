package com.yandex.strannik.internal.async;

// Stand-in for the sign-in SDK class CallbackTask (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class CallbackTask {
    public CallbackTask(com.yandex.strannik.internal.async.Task<android.graphics.Bitmap> p0, com.yandex.strannik.internal.async.Task<android.graphics.Bitmap> p1, com.yandex.strannik.internal.k.cache.BitmapCacheWriter p2) {}
}

package com.yandex.strannik.internal.core.announcing;

// Stand-in for the sign-in SDK class AccountChange (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class AccountChange {
    public static com.yandex.strannik.internal.Environment from(com.yandex.strannik.internal.AccountChanges p0) { throw new UnsupportedOperationException("from"); }
    public android.content.Intent toIntent() { throw new UnsupportedOperationException("toIntent"); }
}

package com.yandex.strannik.internal.tokens;

// Stand-in for the sign-in SDK class AccountPreferences (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class AccountPreferences {
    public android.content.SharedPreferences preferences;
    public AccountPreferences(android.content.Context p0) {}
    public com.yandex.strannik.internal.Uid getCurrentUid() { throw new UnsupportedOperationException("getCurrentUid"); }
    public static String getSyncHistoryKey(com.yandex.strannik.internal.Uid p0) { throw new UnsupportedOperationException("getSyncHistoryKey"); }
    public boolean isAutoLoginDisabled(com.yandex.strannik.internal.Uid p0) { throw new UnsupportedOperationException("isAutoLoginDisabled"); }
    public boolean isPresent(com.yandex.strannik.internal.Uid p0) { throw new UnsupportedOperationException("isPresent"); }
    public Object setAccountEnabled(com.yandex.strannik.internal.Uid p0, boolean p1) { throw new UnsupportedOperationException("setAccountEnabled"); }
    public Object setAutoLoginDisabled(com.yandex.strannik.internal.Uid p0, boolean p1) { throw new UnsupportedOperationException("setAutoLoginDisabled"); }
}

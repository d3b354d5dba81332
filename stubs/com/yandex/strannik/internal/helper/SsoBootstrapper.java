package com.yandex.strannik.internal.helper;

// Stand-in for the sign-in SDK class SsoBootstrapper (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class SsoBootstrapper {
    public com.yandex.strannik.internal.sso.SsoAccount getLastAction(com.yandex.strannik.internal.Uid p0) { throw new UnsupportedOperationException("getLastAction"); }
    public static Object getTimestamp(com.yandex.strannik.internal.AccountImpl p0) { throw new UnsupportedOperationException("getTimestamp"); }
    public Object updateLastAction(com.yandex.strannik.internal.AccountImpl p0) { throw new UnsupportedOperationException("updateLastAction"); }
}

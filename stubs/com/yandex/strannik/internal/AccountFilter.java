package com.yandex.strannik.internal;

// Stand-in for the sign-in SDK class AccountFilter (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class AccountFilter {
    public static Object CREATOR;
    public boolean allowSocial;
    public Object enabled;
    public com.yandex.strannik.internal.Environment environment;
    public boolean includeChild;
    public boolean includeLite;
    public boolean includeMailish;
    public boolean includePhonish;
    public boolean onlyPdd;
    public boolean onlyPhonish;
    public boolean phoneOnly;
    public com.yandex.strannik.internal.Environment primaryEnvironment;
    public Object registrationDisabled;
    public com.yandex.strannik.internal.Environment secondaryEnvironment;
    public Object socialOnly;
    public AccountFilter(com.yandex.strannik.internal.Environment p0, com.yandex.strannik.internal.Environment p1, boolean p2, boolean p3, boolean p4, boolean p5, boolean p6, boolean p7, boolean p8, boolean p9) {}
    public Object writeToParcel(android.os.Parcel p0, int p1) { throw new UnsupportedOperationException("writeToParcel"); }
}

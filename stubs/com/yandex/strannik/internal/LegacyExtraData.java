package com.yandex.strannik.internal;

// Stand-in for the sign-in SDK class LegacyExtraData (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class LegacyExtraData {
    public Object avatarEmpty;
    public String avatarUrl;
    public Object betaTester;
    public Object defaultEmail;
    public String diskPinCode;
    public Object displayLogin;
    public Object displayName;
    public String login;
    public String mailPinCode;
    public Object phoneVerified;
    public String pinCode;
    public String pinCode2;
    public Object registered;
    public Object socialFlag;
    public Object staff;
    public com.yandex.strannik.internal.Uid uid;
    public Object yandexoid;
    public LegacyExtraData(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8) {}
    public Object build() { throw new UnsupportedOperationException("build"); }
    public static com.yandex.strannik.internal.Environment from(Object p0) { throw new UnsupportedOperationException("from"); }
    public static com.yandex.strannik.internal.LegacyExtraData fromString(String p0) { throw new UnsupportedOperationException("fromString"); }
    public String serialize() { throw new UnsupportedOperationException("serialize"); }
}

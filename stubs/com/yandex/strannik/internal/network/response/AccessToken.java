package com.yandex.strannik.internal.network.response;

// Stand-in for the sign-in SDK class AccessToken (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class AccessToken {
    public Object code;
    public Object expiresIn;
    public Object type;
    public String value;
    public AccessToken(String p0, String p1, long p2) {}
    public AccessToken(String p0) {}
}

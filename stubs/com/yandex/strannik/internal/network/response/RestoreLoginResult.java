package com.yandex.strannik.internal.network.response;

// Stand-in for the sign-in SDK class RestoreLoginResult (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class RestoreLoginResult {
    public String avatarUrl;
    public String login;
    public RestoreLoginResult(String p0, String p1, String p2) {}
}

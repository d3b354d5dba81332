package com.yandex.strannik.internal.network.response;

// Stand-in for the sign-in SDK class ClientInfo (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class ClientInfo {
    public String clientId;
    public String iconUrl;
    public String requestId;
    public static Object scopes;
    public Object title;
}

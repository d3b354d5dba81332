package com.yandex.strannik.internal;

// Stand-in for the sign-in SDK class AccountRequest (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class AccountRequest {
    public CharSequence backendHost;
    public Object loginProperties;
    public String packageName;
    public String packageSignature;
    public com.yandex.strannik.internal.StringPair findPair(com.yandex.strannik.internal.Environment p0) { throw new UnsupportedOperationException("findPair"); }
    public com.yandex.strannik.internal.ClientCredentials getClientCredentials(com.yandex.strannik.internal.Environment p0) { throw new UnsupportedOperationException("getClientCredentials"); }
    public com.yandex.strannik.internal.ClientCredentials2 getCredentials(com.yandex.strannik.internal.Environment p0) { throw new UnsupportedOperationException("getCredentials"); }
    public okhttp3.OkHttpClient.Builder getOkHttpClientBuilder() { throw new UnsupportedOperationException("getOkHttpClientBuilder"); }
    public Object getPushTokenProvider() { throw new UnsupportedOperationException("getPushTokenProvider"); }
    public Object isPushNotificationsEnabled() { throw new UnsupportedOperationException("isPushNotificationsEnabled"); }
}

package com.yandex.strannik.internal;

// Stand-in for the sign-in SDK class SocialProvider (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class SocialProvider {
    public static Object Type;
    public java.util.Map<String,String> extraQueryParams;
    public String scope;
    public static Object type;
    public String getCode() { throw new UnsupportedOperationException("getCode"); }
    public String getProviderCode() { throw new UnsupportedOperationException("getProviderCode"); }
    public static Object getProviderId() { throw new UnsupportedOperationException("getProviderId"); }
}

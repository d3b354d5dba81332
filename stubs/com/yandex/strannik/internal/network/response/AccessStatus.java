package com.yandex.strannik.internal.network.response;

// Stand-in for the sign-in SDK class AccessStatus (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class AccessStatus {
    public static com.yandex.strannik.internal.network.response.AccessStatus ALLOWED;
    public static com.yandex.strannik.internal.network.response.AccessStatus DENIED;
    public static com.yandex.strannik.internal.network.response.AccessStatus LINKED;
    public static com.yandex.strannik.internal.network.response.AccessStatus UNKNOWN;
}

package com.yandex.strannik.internal.ui.authsdk;

// Stand-in for the sign-in SDK class ClientScope (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class ClientScope {
    public Object name;
    public Object permissions;
}

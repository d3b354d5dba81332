package com.yandex.strannik.internal.ui.authsdk;

// Stand-in for the sign-in SDK class PermissionsRequestStep (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class PermissionsRequestStep {
    public Object clientInfo;
    public Object masterAccount;
    public PermissionsRequestStep(com.yandex.strannik.internal.network.response.ClientInfo p0, com.yandex.strannik.internal.AccountInfo p1) {}
}

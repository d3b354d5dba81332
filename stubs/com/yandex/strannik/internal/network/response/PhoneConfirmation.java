package com.yandex.strannik.internal.network.response;

// Stand-in for the sign-in SDK class PhoneConfirmation (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class PhoneConfirmation {
    public PhoneConfirmation(String p0, long p1, String p2) {}
}

package com.yandex.strannik.internal.network.response;

// Stand-in for the sign-in SDK class PhoneConfirmationResult (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class PhoneConfirmationResult {
    public long denyResendUntil;
    public String phoneNumber;
    public String trackId;
}

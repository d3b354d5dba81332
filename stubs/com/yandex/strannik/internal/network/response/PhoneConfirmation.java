package com.yandex.strannik.internal.network.response;

// Stand-in for the sign-in SDK class PhoneConfirmation (the maker's, missing from the checkout; never taken from a registry).
// Written by hand: the backend's answer to a phone confirmation request.
public class PhoneConfirmation {
    public final String trackId;
    /** When a new SMS may be asked for, in client milliseconds. */
    public final long denyResendUntil;
    public final String phoneNumber;

    public PhoneConfirmation(String trackId, long denyResendUntil, String phoneNumber) {
        this.trackId = trackId;
        this.denyResendUntil = denyResendUntil;
        this.phoneNumber = phoneNumber;
    }
}

package com.yandex.strannik.internal.network.response;

// Stand-in for the sign-in SDK class SocialRegistrationResponse (the maker's, missing from the checkout; never taken from a registry).
// The backend's answer that opens a registration from a social account: the track and the person's names.
public class SocialRegistrationResponse {
    public final String trackId;
    public final String firstName;
    public final String lastName;
    public final String accountState;

    public SocialRegistrationResponse(String trackId, String firstName, String lastName, String accountState) {
        this.trackId = trackId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.accountState = accountState;
    }
}

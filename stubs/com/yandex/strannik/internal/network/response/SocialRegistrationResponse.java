package com.yandex.strannik.internal.network.response;

// Stand-in for the sign-in SDK class SocialRegistrationResponse (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class SocialRegistrationResponse {
    public Object accountState;
    public CharSequence firstName;
    public CharSequence lastName;
    public String trackId;
    public SocialRegistrationResponse(String p0, String p1, String p2, String p3) {}
}

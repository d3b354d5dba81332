package com.yandex.strannik.internal.network.response;

// Stand-in for the sign-in SDK class AuthStartResult (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class AuthStartResult {
    public java.util.List<String> errors;
    public String formattedPhoneNumber;
    public boolean success;
    public String trackId;
    public AuthStartResult(boolean p0, boolean p1, String p2, int p3, java.util.List<String> p4, java.util.List<String> p5, String p6, String p7) {}
}

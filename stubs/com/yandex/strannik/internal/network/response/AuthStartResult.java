package com.yandex.strannik.internal.network.response;

import java.util.List;

// Stand-in for the sign-in SDK class AuthStartResult (the maker's, missing from the checkout; never taken from a registry).
// The backend's answer that starts a sign-in: what the identifier allows, the track, and the errors if any.
public class AuthStartResult {
    public final boolean canAuthorize;
    public final boolean canRegister;
    public final String trackId;
    public final int primaryAliasType;
    public final List<String> authMethods;
    public final List<String> errors;
    public final String formattedPhoneNumber;
    public final String maskedLogin;
    /** The backend answered with no errors. */
    public final boolean success;

    public AuthStartResult(boolean canAuthorize, boolean canRegister, String trackId, int primaryAliasType, List<String> authMethods, List<String> errors, String formattedPhoneNumber, String maskedLogin) {
        this.canAuthorize = canAuthorize;
        this.canRegister = canRegister;
        this.trackId = trackId;
        this.primaryAliasType = primaryAliasType;
        this.authMethods = authMethods;
        this.errors = errors;
        this.formattedPhoneNumber = formattedPhoneNumber;
        this.maskedLogin = maskedLogin;
        this.success = errors == null || errors.isEmpty();
    }
}

package com.yandex.strannik.internal.network.response;

// Stand-in for the sign-in SDK's phone-confirmation result (the maker's class, missing from the
// checkout): whether the code was sent or the number validated, and when it may be sent again.
public final class RegistrationResult {
    public boolean success;
    public boolean validated;
    public boolean limitExceeded;
    public long denyResendUntil;
    public String error;
    public String validationError;
    public String phoneConfirmation;

    public RegistrationResult() {
    }
}

package com.yandex.strannik.internal.k.request;

// Stand-in for the sign-in SDK class RequestRunner (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class RequestRunner {
    public com.yandex.strannik.internal.network.response.AuthSuccess run(com.yandex.strannik.internal.k.request.PhonishLoginRequest p0, String p1, boolean p2) { throw new UnsupportedOperationException("run"); }
    public com.yandex.strannik.internal.network.response.AuthSuccess run(com.yandex.strannik.internal.k.request.RegistrationRequest p0, String p1, boolean p2) { throw new UnsupportedOperationException("run"); }
    public com.yandex.strannik.internal.OptionalString runForCode(com.yandex.strannik.internal.network.request.AuthCodeTask p0, String p1) { throw new UnsupportedOperationException("runForCode"); }
    public com.yandex.strannik.internal.OptionalString runForToken(com.yandex.strannik.internal.k.request.PasswordAuthTask p0, String p1) { throw new UnsupportedOperationException("runForToken"); }
    public com.yandex.strannik.internal.OptionalString runForToken(com.yandex.strannik.internal.k.request.PasswordExAuthTask p0, String p1) { throw new UnsupportedOperationException("runForToken"); }
    public com.yandex.strannik.internal.OptionalString runForToken(com.yandex.strannik.internal.network.request.CookieAuthTask p0, String p1, boolean p2) { throw new UnsupportedOperationException("runForToken"); }
    public com.yandex.strannik.internal.OptionalString runForToken(com.yandex.strannik.internal.network.request.CredentialsAuthTask p0, String p1, boolean p2) { throw new UnsupportedOperationException("runForToken"); }
}

package com.yandex.strannik.internal.ui.domik;

// Stand-in for the sign-in SDK interface RegistrationResult (the maker's, missing from the checkout; never taken from a registry).
// The outcome of the sign-in screens when they registered a new account.
public interface RegistrationResult extends DomikResult {
}

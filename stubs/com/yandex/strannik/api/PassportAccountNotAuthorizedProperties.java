package com.yandex.strannik.api;

// Stand-in for the sign-in SDK interface PassportAccountNotAuthorizedProperties (the maker's, missing from the checkout; never taken from a registry).
// The public face of the properties of the "account not authorized" screen, which AccountNotAuthorizedProperties
// implements.
public interface PassportAccountNotAuthorizedProperties {
}

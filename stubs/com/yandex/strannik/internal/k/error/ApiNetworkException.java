package com.yandex.strannik.internal.k.error;

// Stand-in for the sign-in SDK class ApiNetworkException (the maker's, missing from the checkout; never taken from a registry).
// The backend refused the token (it is invalid or expired); an optional message says why.
public class ApiNetworkException extends Exception {
    public ApiNetworkException() {
        super("Invalid token");
    }

    public ApiNetworkException(String message) {
        super(message);
    }
}

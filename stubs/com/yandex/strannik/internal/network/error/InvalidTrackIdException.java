package com.yandex.strannik.internal.network.error;

// Stand-in for the sign-in SDK class InvalidTrackIdException (the maker's, missing from the checkout; never taken from a registry).
// The backend no longer knows the track of a sign-in; the message is its error code.
public class InvalidTrackIdException extends com.yandex.strannik.internal.k.error.ApiException {
    public InvalidTrackIdException(String error) {
        super(error);
    }
}

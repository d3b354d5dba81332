package com.yandex.strannik.api.exception;

// Stand-in for the sign-in SDK class PassportInvalidTrackIdException (the maker's, missing from the checkout; never taken from a registry).
// The backend no longer knows the track; the message is the track id.
public class PassportInvalidTrackIdException extends PassportException {
    public PassportInvalidTrackIdException(String trackId) {
        super(trackId);
    }
}

package com.yandex.strannik.internal.network.error;

// Stand-in for the sign-in SDK class InvalidTrackIdException (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class InvalidTrackIdException extends Exception {
}

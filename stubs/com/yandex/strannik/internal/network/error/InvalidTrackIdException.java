package com.yandex.strannik.internal.network.error;

// Stand-in for the sign-in SDK class InvalidTrackIdException (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class InvalidTrackIdException extends com.yandex.strannik.internal.k.error.ApiException {
    public InvalidTrackIdException() { super(); }
    public InvalidTrackIdException(String p0) { super(p0); }
    public InvalidTrackIdException(Throwable p0) { super(p0); }
    public InvalidTrackIdException(String p0, Throwable p1) { super(p0, p1); }
}

package com.yandex.strannik.internal.auth;

// Stand-in for the sign-in SDK class PasswordAuthController (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class PasswordAuthController {
    public Object authorizeByPassword(com.yandex.strannik.internal.ui.domik.AuthTrack p0, Object p1, boolean p2) { throw new UnsupportedOperationException("authorizeByPassword"); }
}

package com.yandex.strannik.internal.ui.domik.identifier;

// Stand-in for the sign-in SDK class SocialAuthListener (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class SocialAuthListener {
    public Object onSocialAuthRequested(boolean p0, com.yandex.strannik.internal.SocialProvider p1, boolean p2, Object p3) { throw new UnsupportedOperationException("onSocialAuthRequested"); }
}

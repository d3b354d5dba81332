package com.yandex.strannik.internal.auth;

// Stand-in for the sign-in SDK class GimapAuthInteraction (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class GimapAuthInteraction {
    public Object loginWithGimap(com.yandex.strannik.internal.ui.social.gimap.GimapTrack p0) { throw new UnsupportedOperationException("loginWithGimap"); }
}

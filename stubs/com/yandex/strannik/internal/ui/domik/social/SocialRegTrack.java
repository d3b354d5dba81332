package com.yandex.strannik.internal.ui.domik.social;

// Stand-in for the sign-in SDK class SocialRegTrack (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class SocialRegTrack extends com.yandex.strannik.internal.ui.domik.DomikTrack {
    public Object country;
    public CharSequence firstName;
    public String language;
    public CharSequence lastName;
    public com.yandex.strannik.internal.Environment getEnvironment() { throw new UnsupportedOperationException("getEnvironment"); }
    public String requireTrackId() { throw new UnsupportedOperationException("requireTrackId"); }
    public com.yandex.strannik.internal.ui.domik.social.SocialRegTrack withSuggestedLogins(java.util.List<String> p0) { throw new UnsupportedOperationException("withSuggestedLogins"); }
}

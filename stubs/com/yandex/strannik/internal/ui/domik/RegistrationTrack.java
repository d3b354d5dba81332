package com.yandex.strannik.internal.ui.domik;

// Stand-in for the sign-in SDK class RegistrationTrack (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class RegistrationTrack extends com.yandex.strannik.internal.ui.domik.RegTrack {
    public Object countryCode;
    public Object isLoginFlow;
    public String language;
    public String login;
    public Object loginProperties;
    public String origin;
    public String password;
    public String phoneNumber;
    public String trackId;
    public RegistrationTrack(Object p0, Object p1, Object p2, Object p3, Object p4, String p5, String p6, Object p7, Object p8, Object p9, Object p10) {}
    public com.yandex.strannik.internal.ui.domik.AuthTrack2 withLogin(String p0) { throw new UnsupportedOperationException("withLogin"); }
}

package com.yandex.strannik.internal.ui.domik;

// Stand-in for the sign-in SDK class AuthTrack (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class AuthTrack extends com.yandex.strannik.internal.ui.domik.DomikTrack {
    public Object account;
    public Object analyticsFrom;
    public Object authMethods;
    public String displayLogin;
    public Object domikResult;
    public String identifier;
    public String login;
    public Object maskedLogin;
    public String origin;
    public String password;
    public String phoneNumber;
    public com.yandex.strannik.internal.LoginProperties properties;
    public String trackId;
    public AuthTrack(Object p0, Object p1, Object p2, Object p3, String p4, Object p5, Object p6, Object p7) {}
    public com.yandex.strannik.internal.ui.domik.AuthTrack copyWithSource(String p0) { throw new UnsupportedOperationException("copyWithSource"); }
    public static com.yandex.strannik.internal.AuthorizationResult create(com.yandex.strannik.internal.LoginProperties p0) { throw new UnsupportedOperationException("create"); }
    public com.yandex.strannik.internal.Environment getEnvironment() { throw new UnsupportedOperationException("getEnvironment"); }
    public String getLogin() { throw new UnsupportedOperationException("getLogin"); }
    public String requireTrackId() { throw new UnsupportedOperationException("requireTrackId"); }
    public Object withAnalyticsFrom(String p0) { throw new UnsupportedOperationException("withAnalyticsFrom"); }
    public com.yandex.strannik.internal.ui.domik.AuthTrack withPassword(String p0) { throw new UnsupportedOperationException("withPassword"); }
}

package com.yandex.strannik.internal.ui.domik;

// Stand-in for the sign-in SDK class RegTrack (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class RegTrack extends com.yandex.strannik.internal.ui.domik.DomikTrack {
    public static Object Factory;
    public Object country;
    public CharSequence firstName;
    public String language;
    public CharSequence lastName;
    public String login;
    public String password;
    public String phoneNumber;
    public com.yandex.strannik.internal.LoginProperties properties;
    public Object regOrigin;
    public String trackId;
    public com.yandex.strannik.internal.Uid uid;
    public RegTrack(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, boolean p9, Object p10) {}
    public RegTrack() {}
    public static com.yandex.strannik.internal.ui.domik.RegTrack from(com.yandex.strannik.internal.ui.domik.AuthTrack p0) { throw new UnsupportedOperationException("from"); }
    public com.yandex.strannik.internal.Environment getEnvironment() { throw new UnsupportedOperationException("getEnvironment"); }
    public String getFirstName() { throw new UnsupportedOperationException("getFirstName"); }
    public String getLastName() { throw new UnsupportedOperationException("getLastName"); }
    public String getLogin() { throw new UnsupportedOperationException("getLogin"); }
    public String getPassword() { throw new UnsupportedOperationException("getPassword"); }
    public String getPhoneNumber() { throw new UnsupportedOperationException("getPhoneNumber"); }
    public String requireTrackId() { throw new UnsupportedOperationException("requireTrackId"); }
}

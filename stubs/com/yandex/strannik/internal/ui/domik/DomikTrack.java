package com.yandex.strannik.internal.ui.domik;

// Stand-in for the sign-in SDK class DomikTrack (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class DomikTrack extends com.yandex.strannik.internal.ui.domik.BaseTrack {
    public DomikTrack(com.yandex.strannik.internal.LoginProperties p0, String p1, String p2, String p3, String p4) {}
    public DomikTrack() {}
    public com.yandex.strannik.internal.Environment getEnvironment() { throw new UnsupportedOperationException("getEnvironment"); }
    public String getFirstName() { throw new UnsupportedOperationException("getFirstName"); }
    public com.yandex.strannik.internal.LoginProperties getLoginProperties() { throw new UnsupportedOperationException("getLoginProperties"); }
    public String getLoginSource() { throw new UnsupportedOperationException("getLoginSource"); }
    public String getPhoneNumber() { throw new UnsupportedOperationException("getPhoneNumber"); }
    public com.yandex.strannik.internal.LoginProperties getProperties() { throw new UnsupportedOperationException("getProperties"); }
    public String getTrackId() { throw new UnsupportedOperationException("getTrackId"); }
    public String requireTrackId() { throw new UnsupportedOperationException("requireTrackId"); }
    public Object toBundle() { throw new UnsupportedOperationException("toBundle"); }
}

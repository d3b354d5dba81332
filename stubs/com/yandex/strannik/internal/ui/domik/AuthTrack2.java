package com.yandex.strannik.internal.ui.domik;

// Stand-in for the sign-in SDK class AuthTrack2 (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class AuthTrack2 extends com.yandex.strannik.internal.ui.domik.RegTrack {
    public Object country;
    public Object forcePhonish;
    public boolean fromLoginRepair;
    public String language;
    public Object loginProperties;
    public String phoneNumber;
    public String trackId;
    public String getConfirmationCode() { throw new UnsupportedOperationException("getConfirmationCode"); }
    public com.yandex.strannik.internal.Environment getEnvironment() { throw new UnsupportedOperationException("getEnvironment"); }
    public String getFirstName() { throw new UnsupportedOperationException("getFirstName"); }
    public String getLastName() { throw new UnsupportedOperationException("getLastName"); }
    public String requireTrackId() { throw new UnsupportedOperationException("requireTrackId"); }
    public com.yandex.strannik.internal.ui.domik.AuthTrack2 withLogin(@org.jetbrains.annotations.NotNull String p0) { throw new UnsupportedOperationException("withLogin"); }
    public com.yandex.strannik.internal.ui.domik.AuthTrack2 withPassword(@org.jetbrains.annotations.NotNull String p0) { throw new UnsupportedOperationException("withPassword"); }
    public Object withPhoneNumber(String p0) { throw new UnsupportedOperationException("withPhoneNumber"); }
    public com.yandex.strannik.internal.ui.domik.AuthTrack2 withTrackId(String p0) { throw new UnsupportedOperationException("withTrackId"); }
}

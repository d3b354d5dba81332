package com.yandex.strannik.internal.ui.domik;

import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.LoginProperties;

// Stand-in for the sign-in SDK class BaseTrack (the maker's, missing from the checkout; never taken from a registry).
// Written by hand: what every sign-in flow carries from screen to screen (the login properties, the backend's
// track id, the login, password and phone number entered so far).
public abstract class BaseTrack {
    public final LoginProperties baseProperties;
    public final String baseTrackId;
    public final String baseLogin;
    public final String basePassword;
    public final String basePhoneNumber;

    public BaseTrack(LoginProperties properties, String trackId, String login, String password, String phoneNumber) {
        this.baseProperties = properties;
        this.baseTrackId = trackId;
        this.baseLogin = login;
        this.basePassword = password;
        this.basePhoneNumber = phoneNumber;
    }

    public BaseTrack() {
        this(null, null, null, null, null);
    }

    public LoginProperties getProperties() {
        return baseProperties;
    }

    public LoginProperties getLoginProperties() {
        return getProperties();
    }

    public String getTrackId() {
        return baseTrackId;
    }

    /** The track id, which the flow must have by now. */
    public String requireTrackId() {
        String trackId = getTrackId();
        if (trackId == null) {
            throw new IllegalStateException("track id is missing");
        }
        return trackId;
    }

    public String getPhoneNumber() {
        return basePhoneNumber;
    }

    public Environment getEnvironment() {
        return getProperties().filter.primaryEnvironment;
    }
}

// Stand-in for the sign-in SDK's state of one sign-in flow (login, password, track id ...), missing from this
// checkout.
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.properties.LoginProperties;

public class AuthTrack implements AuthTrackState {
    public static final int TRACK_TYPE_AUTH = 1;

    public final LoginProperties properties;
    public String login;
    public String password;
    public String trackId;
    public String phoneNumber;
    public String magicLinkEmail;
    public String accountType;
    public boolean unsubscribeMailing;
    public boolean nativeToBrowserAuthRequested;

    public AuthTrack(LoginProperties properties) {
        this.properties = properties;
    }

    /** A new track of a flow on these screen properties. */
    public static AuthTrack create(LoginProperties properties) {
        return new AuthTrack(properties);
    }

    public AuthTrack withTrackId(String trackId) {
        this.trackId = trackId;
        return this;
    }

    public AuthTrack withLogin(String login) {
        this.login = login;
        return this;
    }

    public AuthTrack withPassword(String password) {
        this.password = password;
        return this;
    }

    public AuthTrack withPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    /** Whether the user asked to go on in the browser instead of the native screens. */
    public AuthTrack withNativeToBrowserAuthRequested(boolean requested) {
        this.nativeToBrowserAuthRequested = requested;
        return this;
    }

    @Override
    public LoginProperties getProperties() {
        return properties;
    }

    @Override
    public int getTrackType() {
        return TRACK_TYPE_AUTH;
    }
}

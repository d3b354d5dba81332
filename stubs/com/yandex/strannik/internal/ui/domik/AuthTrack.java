package com.yandex.strannik.internal.ui.domik;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.LoginProperties;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the sign-in SDK class AuthTrack (the maker's, missing from the checkout; never taken from a registry).
// Written from its callers: the track of signing in to an existing account, handed from screen to screen under
// "track". Each with... call returns a new track with one value changed; the track itself never changes.
public class AuthTrack extends DomikTrack implements Parcelable {
    public static final String KEY_TRACK = "track";

    public final LoginProperties properties;
    public final String trackId;
    public final String login;
    public final String password;
    public final String phoneNumber;
    /** The login the backend shows for a phone number, hidden in part. */
    public final String maskedLogin;
    public final List<String> authMethods;
    public final String analyticsFrom;
    /** Where the sign-in was started from, sent with the password. */
    public final String origin;
    /** The account signed in again; null when a new account signs in. */
    public final AccountInfo account;
    /** What the user typed to be found: the login, or else the phone number. */
    public final String identifier;
    /** The login shown on the password screen when the user was found by phone. */
    public final String displayLogin;

    public AuthTrack(LoginProperties properties, String trackId, String login, String password, String phoneNumber,
                     String maskedLogin, List<String> authMethods, String analyticsFrom) {
        this(properties, trackId, login, password, phoneNumber, maskedLogin, authMethods, analyticsFrom, null, null);
    }

    public AuthTrack(LoginProperties properties, String trackId, String login, String password, String phoneNumber,
                     String maskedLogin, List<String> authMethods, String analyticsFrom, String origin,
                     AccountInfo account) {
        super(properties, trackId, login, password, phoneNumber);
        this.properties = properties;
        this.trackId = trackId;
        this.login = login;
        this.password = password;
        this.phoneNumber = phoneNumber;
        this.maskedLogin = maskedLogin;
        this.authMethods = authMethods;
        this.analyticsFrom = analyticsFrom;
        this.origin = origin;
        this.account = account;
        this.identifier = login != null ? login : phoneNumber;
        this.displayLogin = maskedLogin;
    }

    public static AuthTrack create(LoginProperties properties) {
        return new AuthTrack(properties, null, null, null, null, null, new ArrayList<>(), null);
    }

    @Override
    public AccountInfo getAccount() {
        return account;
    }

    public String getLogin() {
        return login;
    }

    public AuthTrack withLogin(String login) {
        return new AuthTrack(properties, trackId, login, password, phoneNumber, maskedLogin, authMethods, analyticsFrom,
                origin, account);
    }

    public AuthTrack withPassword(String password) {
        return new AuthTrack(properties, trackId, login, password, phoneNumber, maskedLogin, authMethods, analyticsFrom,
                origin, account);
    }

    public AuthTrack withAnalyticsFrom(String analyticsFrom) {
        return new AuthTrack(properties, trackId, login, password, phoneNumber, maskedLogin, authMethods, analyticsFrom,
                origin, account);
    }

    public AuthTrack copyWithSource(String origin) {
        return new AuthTrack(properties, trackId, login, password, phoneNumber, maskedLogin, authMethods, analyticsFrom,
                origin, account);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_TRACK, this);
        return bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(properties, flags);
        parcel.writeString(trackId);
        parcel.writeString(login);
        parcel.writeString(password);
        parcel.writeString(phoneNumber);
        parcel.writeString(maskedLogin);
        parcel.writeStringList(authMethods);
        parcel.writeString(analyticsFrom);
        parcel.writeString(origin);
        // An account that can't be parcelled is left out; the track then signs in as a new account.
        parcel.writeValue(account instanceof Parcelable ? account : null);
    }

    public static final Parcelable.Creator<AuthTrack> CREATOR = new Parcelable.Creator<AuthTrack>() {
        @Override
        public AuthTrack createFromParcel(Parcel in) {
            ClassLoader loader = AuthTrack.class.getClassLoader();
            LoginProperties properties = in.readParcelable(loader);
            String trackId = in.readString();
            String login = in.readString();
            String password = in.readString();
            String phoneNumber = in.readString();
            String maskedLogin = in.readString();
            List<String> authMethods = new ArrayList<>();
            in.readStringList(authMethods);
            String analyticsFrom = in.readString();
            String origin = in.readString();
            AccountInfo account = (AccountInfo) in.readValue(loader);
            return new AuthTrack(properties, trackId, login, password, phoneNumber, maskedLogin, authMethods,
                    analyticsFrom, origin, account);
        }

        @Override
        public AuthTrack[] newArray(int size) {
            return new AuthTrack[size];
        }
    };
}

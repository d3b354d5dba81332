package com.yandex.strannik.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.strannik.api.PassportToken;

// Stand-in for the sign-in SDK's client token (the maker's ClientToken, missing from the checkout):
// an OAuth token of one account for one client (the app's client id), handed across the provider
// in a bundle.
public final class AuthorizationResult implements Parcelable, PassportToken {
    private static final String KEY = "passport-client-token";

    public static final Parcelable.Creator<AuthorizationResult> CREATOR = new Parcelable.Creator<AuthorizationResult>() {
        @Override
        public AuthorizationResult createFromParcel(Parcel in) {
            return new AuthorizationResult(in.readString(), in.readString());
        }

        @Override
        public AuthorizationResult[] newArray(int size) {
            return new AuthorizationResult[size];
        }
    };

    public final String value;
    public final String clientId;
    public final String token;

    public AuthorizationResult(String value, String clientId) {
        this.value = value;
        this.clientId = clientId;
        this.token = value;
    }

    public static AuthorizationResult create(String value, String clientId) {
        return new AuthorizationResult(value, clientId);
    }

    public static AuthorizationResult fromBundle(Bundle bundle) {
        bundle.setClassLoader(AuthorizationResult.class.getClassLoader());
        AuthorizationResult result = bundle.getParcelable(KEY);
        if (result == null) {
            throw new IllegalStateException("Bundle has no client token");
        }
        return result;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY, this);
        return bundle;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String getToken() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(value);
        parcel.writeString(clientId);
    }
}

package com.yandex.strannik.internal.network.response;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for the sign-in SDK class RestoreLoginResult (the maker's, missing from the checkout; never taken from a registry).
// One account the backend found for a forgotten login: its uid, login and picture. The suggestions screen keeps
// the list in its arguments, so it is parcelable.
public class RestoreLoginResult implements Parcelable {
    public final String uid;
    public final String login;
    public final String avatarUrl;

    public RestoreLoginResult(String uid, String login, String avatarUrl) {
        this.uid = uid;
        this.login = login;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(uid);
        parcel.writeString(login);
        parcel.writeString(avatarUrl);
    }

    public static final Parcelable.Creator<RestoreLoginResult> CREATOR = new Parcelable.Creator<RestoreLoginResult>() {
        @Override
        public RestoreLoginResult createFromParcel(Parcel in) {
            return new RestoreLoginResult(in.readString(), in.readString(), in.readString());
        }

        @Override
        public RestoreLoginResult[] newArray(int size) {
            return new RestoreLoginResult[size];
        }
    };
}

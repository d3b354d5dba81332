package com.yandex.strannik.internal.network.response;

// Stand-in for the sign-in SDK class AccessToken (the maker's, missing from the checkout; never taken from a registry).
// The backend's answer to a token request: a token with its type and lifetime, or else a code.
public class AccessToken implements android.os.Parcelable {
    public static final android.os.Parcelable.Creator<AccessToken> CREATOR = new android.os.Parcelable.Creator<AccessToken>() {
        @Override
        public AccessToken createFromParcel(android.os.Parcel in) {
            String value = in.readString();
            String type = in.readString();
            long expiresIn = in.readLong();
            String code = in.readString();
            return value == null && code != null ? new AccessToken(code) : new AccessToken(value, type, expiresIn);
        }

        @Override
        public AccessToken[] newArray(int size) {
            return new AccessToken[size];
        }
    };

    public final String value;
    public final String type;
    public final long expiresIn;
    public final String code;

    public AccessToken(String value, String type, long expiresIn) {
        this.value = value;
        this.type = type;
        this.expiresIn = expiresIn;
        this.code = null;
    }

    public AccessToken(String code) {
        this.value = null;
        this.type = null;
        this.expiresIn = 0;
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(type);
        dest.writeLong(expiresIn);
        dest.writeString(code);
    }
}

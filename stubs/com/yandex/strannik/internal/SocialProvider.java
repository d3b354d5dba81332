package com.yandex.strannik.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the sign-in SDK class SocialProvider (the maker's, missing from the checkout; never taken from a registry).
// A social network one can sign in with, known by its code (reports name it by the code), with the scope and the
// extra query parameters its web sign-in asks for; screens hand it on in their arguments.
public class SocialProvider implements Parcelable {
    public static final Parcelable.Creator<SocialProvider> CREATOR = new Parcelable.Creator<SocialProvider>() {
        @Override
        public SocialProvider createFromParcel(Parcel in) {
            String code = in.readString();
            String scope = in.readString();
            Bundle extras = in.readBundle(SocialProvider.class.getClassLoader());
            Map<String, String> extraQueryParams = null;
            if (extras != null) {
                extraQueryParams = new HashMap<>();
                for (String key : extras.keySet()) {
                    extraQueryParams.put(key, extras.getString(key));
                }
            }
            return new SocialProvider(code, scope, extraQueryParams);
        }

        @Override
        public SocialProvider[] newArray(int size) {
            return new SocialProvider[size];
        }
    };

    /** Whether the provider signs in to a social network or to a mail box (by OAuth or by password). */
    public enum Type {
        SOCIAL, MAIL_OAUTH, MAIL_PASSWORD
    }

    public final String code;
    public final Type type = Type.SOCIAL;
    public final String scope;
    public final Map<String, String> extraQueryParams;

    public SocialProvider(String code) {
        this(code, null, null);
    }

    public SocialProvider(String code, String scope, Map<String, String> extraQueryParams) {
        this.code = code;
        this.scope = scope;
        this.extraQueryParams = extraQueryParams;
    }

    /** The provider a social button names (by its code). */
    public static SocialProvider from(String code) {
        return new SocialProvider(code);
    }

    public String getProviderId() {
        return code;
    }

    public String getProviderCode() {
        return code;
    }

    @Override
    public String toString() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(scope);
        Bundle extras = null;
        if (extraQueryParams != null) {
            extras = new Bundle();
            for (Map.Entry<String, String> entry : extraQueryParams.entrySet()) {
                extras.putString(entry.getKey(), entry.getValue());
            }
        }
        dest.writeBundle(extras);
    }
}

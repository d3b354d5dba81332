package com.yandex.strannik.internal.network.response;

// Stand-in for the sign-in SDK class AccessToken (the maker's, missing from the checkout; never taken from a registry).
// The backend's answer to a token request: a token with its type and lifetime, or else a code.
public class AccessToken {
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
}

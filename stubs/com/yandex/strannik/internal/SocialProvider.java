package com.yandex.strannik.internal;

// Stand-in for the sign-in SDK class SocialProvider (the maker's, missing from the checkout; never taken from a registry).
// A social network one can sign in with, known by its code (reports name it by the code).
public class SocialProvider {
    public final String code;

    public SocialProvider(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}

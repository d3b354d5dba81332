package com.yandex.strannik.internal.country;

import android.util.Base64;

import java.security.SecureRandom;

// Stand-in for the sign-in SDK class CodeChallengeGenerator (the maker's, missing from the checkout; never taken from a registry).
// Written by hand: the random code verifier of a browser sign-in, and the preparation of the client credential
// strings a StringPair is made of. The SDK keeps those strings hidden; this stand-in decodes nothing and keeps
// them exactly as given.
public class CodeChallengeGenerator {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A fresh code verifier: 32 random bytes, URL-safe base64 without padding. */
    public static String generate() {
        byte[] bytes = new byte[32];
        RANDOM.nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public static String prepare(String value) {
        return value;
    }
}

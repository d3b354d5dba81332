package com.yandex.strannik.api.exception;

import com.yandex.strannik.internal.Environment;

// Stand-in for the sign-in SDK class PassportCredentialsNotFoundException (the maker's, missing from the checkout; never taken from a registry).
// The app gave no client credentials for the environment named in the message.
public class PassportCredentialsNotFoundException extends PassportException {
    public PassportCredentialsNotFoundException(Environment environment) {
        super("No client credentials for " + environment);
    }
}

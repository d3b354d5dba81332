package com.yandex.strannik.api.exception;

import com.yandex.strannik.internal.Uid;

// Stand-in for the sign-in SDK class PassportAccountNotFoundException (the maker's, missing from the checkout; never taken from a registry).
// No stored account has the given uid or name; the message names it.
public class PassportAccountNotFoundException extends PassportException {
    public PassportAccountNotFoundException(Uid uid) {
        super("Account not found: " + uid);
    }

    public PassportAccountNotFoundException(String accountName) {
        super("Account not found: " + accountName);
    }
}

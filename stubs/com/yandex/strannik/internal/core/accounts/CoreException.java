package com.yandex.strannik.internal.core.accounts;

// Stand-in for the sign-in SDK class CoreException (the maker's, missing from the checkout; never taken from a registry).
// The system account store refused to add an account.
public class CoreException extends Exception {
    public CoreException() {
        super("The account manager did not add the account");
    }
}
